/*
 * Builds the reporter's address from the app's string-array resources and opens its two private
 * preference files. It must run before any request, since ResponseUtils builds every URL from
 * config.url.
 */
package im.fir.sdk;

import android.content.Context;

import me.sybebex.www.R;

/**
 * Points the config at the app's server, from the site_url and protocol settings, and opens the
 * settings kept between starts.
 */
final class ConfigInitializer {

    static void initialize(BugHdClient client) {
        Context context = client.reportSender.context;
        String[] site = context.getResources().getStringArray(R.array.site_url);
        String protocol = context.getResources().getStringArray(R.array.protocol)[0];
        client.config.url = protocol + "://" + site[0] + site[1] + "?mod=BugHd";
        client.config.appConfig = context.getSharedPreferences("bughd_app", Context.MODE_PRIVATE);
        client.config.userConfig = context.getSharedPreferences("bughd_user", Context.MODE_PRIVATE);
    }
}
