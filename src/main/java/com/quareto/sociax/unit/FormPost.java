/*
 * Builds multipart form bodies from string fields and files and posts them with one shared OkHttp
 * client. post blocks the calling thread until the reply's body has been read. It builds its body
 * through body, which reads each file's stream fully into memory through read before adding the
 * file as a part.
 */
package com.quareto.sociax.unit;

import com.quareto.sociax.thinksnsbase.utils.FormFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart form posts.
 */
public class FormPost {

    /**
     * One client for all posts, so its connection pool and threads are reused.
     */
    private static OkHttpClient mClient = new OkHttpClient();

    /**
     * Posts the params and the file to the url on the calling thread and returns the reply's body.
     */
    public static String post(String url, Map<String, String> params, FormFile file) throws IOException {
        // try-with-resources closes the response, and with it its body, once the string is read. A
        // failed connection surfaces as an IOException from execute.
        try (Response response = mClient.newCall(new okhttp3.Request.Builder().url(url)
                .post(body(params, file)).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * The params (may be null) and the files, in order, as a multipart body; null files are left
     * out.
     */
    public static RequestBody body(Map<String, String> params, FormFile... files) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        // files is a varargs array. post passes a single file, which may be null, leaving a body
        // with the fields alone.
        for (FormFile file : files) {
            if (file != null) {
                body.addFormDataPart(file.getParameterName(), file.getFileName(),
                        RequestBody.create(MediaType.parse(file.getContentType()), read(file.getInStream())));
            }
        }
        return body.build();
    }

    /**
     * Reads the stream to its end in 8 KB chunks and closes it, so each FormFile's stream is used
     * up by one body.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
