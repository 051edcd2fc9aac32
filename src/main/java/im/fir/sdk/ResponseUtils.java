/*
 * Does the HTTP work for every reporter request. request builds the URL, posts the form field data
 * if there is any, and waits for the status line; readBody then reads and unwraps the JSON
 * envelope. Keeping the two apart lets callers tell an unreachable server (SendFailedException
 * from request) from a refusal (BadResponseException from readBody).
 */
package im.fir.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the reporter's server and the reading of its replies {"status","msg","data"}.
 */
final class ResponseUtils {

    /**
     * Sends act with the app's key and the query's fields; posts data as the field data when it
     * isn't null.
     */
    static HttpURLConnection request(BugHdConfig config, String act, String query, String data) throws SendFailedException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.url + "&act=" + act
                    + "&key=" + URLEncoder.encode(config.key, "UTF-8") + query).openConnection();
            // Bounds the wait on a dead server to 5 s for connecting and 10 s for each read.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // With null data no body is written, so the connection stays a GET.
            if (data != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes("UTF-8"));
                }
            }
            // Forces the exchange here, so connection failures surface as SendFailedException
            // rather than later in readBody.
            connection.getResponseCode();
            return connection;
        } catch (IOException e) {
            throw new SendFailedException(e);
        }
    }

    /** The reply's data; a refusal or a reply of another form is a BadResponseException. */
    static String readBody(HttpURLConnection connection) throws BadResponseException {
        // For an HTTP error status getInputStream throws an IOException, which is turned into a
        // bad response below.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            // A missing status reads as 0. Example: {"status":0,"msg":"bad key"} throws
            // BadResponseException with the message bad key.
            if (reply.optInt("status") != 1) {
                throw new BadResponseException(reply.optString("msg"));
            }
            // Example: data {"a":1} gives the text {"a":1}. A missing or null data gives the text
            // null.
            return String.valueOf(reply.opt("data"));
        } catch (IOException | JSONException e) {
            throw new BadResponseException(String.valueOf(e));
        } finally {
            // Releases the connection whatever the outcome.
            connection.disconnect();
        }
    }
}
