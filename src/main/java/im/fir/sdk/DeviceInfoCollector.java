/*
 * Describes the device from the Build constants and the current locale. Each collect reads them
 * afresh, so a locale change shows in later reports; sdk is sent as a number and the other values
 * as strings.
 */
package im.fir.sdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device: maker, model and Android version.
 */
final class DeviceInfoCollector {
    private final Context context;

    DeviceInfoCollector(Context context) {
        this.context = context;
    }

    JSONObject collect() throws JSONException {
        return new JSONObject().put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL)
                .put("os_version", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT)
                .put("locale", context.getResources().getConfiguration().locale.toString());
    }
}
