/*
 * Shared OkHttp client for the app's API. init reads the server's protocol and host from
 * resources, getApiUrl joins them, and send or execute run a request either asynchronously or on
 * the calling thread. The address and token fields are public statics set at startup and sign-in.
 */
package com.quareto.sociax.thinksnsbase.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import me.sybebex.www.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server address comes from the settings (arrays site_url and protocol); the tokens are the
 * signed-in user's, set at sign-in.
 */
public class ApiHttpClient {

    public static String PROTOCOL_FORMAT = "http://";
    public static String HOST = "";
    public static String TOKEN = "";
    public static String TOKEN_SECRET = "";

    private static OkHttpClient mClient = new OkHttpClient();

    /**
     * Called on the main thread.
     */
    public interface HttpResponseListener {
        void onSuccess(Object result);

        void onError(Object err);
    }

    public static void init(Context context) {
        // Only the first item of each array is used; the protocol item is given without its ://
        // separator.
        PROTOCOL_FORMAT = context.getResources().getStringArray(R.array.protocol)[0] + "://";
        HOST = context.getResources().getStringArray(R.array.site_url)[0];
    }

    public static String getApiUrl() {
        // No separator is added before api.php, so HOST must end with its own.
        return PROTOCOL_FORMAT + HOST + "api.php";
    }

    /**
     * Hands the response body to onSuccess; a failed connection or an HTTP error status goes to
     * onError with its message.
     */
    public static void send(Request request, final HttpResponseListener listener) {
        // OkHttp calls back on its own threads; posting to a main-looper handler puts the listener
        // on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // The body is read here, off the main thread, since reading it does network I/O;
                // an error status passes on the status message instead.
                final String body = ok ? response.body().string() : response.message();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess(body);
                        } else {
                            listener.onError(body);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the request on the calling thread and gives the response body; a failed connection
     * or an HTTP error status throws.
     */
    public static String execute(Request request) throws IOException {
        // Blocks, so call it off the main thread; try-with-resources closes the response even when
        // an error status throws.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(response.message());
            }
            return response.body().string();
        }
    }
}
