/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves: a proxy on
 * 127.0.0.1 that fetches a video once into the app's cache folder, telling the listeners of its
 * url how much is there, and serves the cached bytes.
 */
package com.danikula.videocache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpProxyCacheServer {
    private final File mCacheDir;
    private final Map<String, List<CacheListener>> mListeners = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ServerSocket mSocket;

    public HttpProxyCacheServer(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /**
     * The proxy's address for the url.
     */
    public synchronized String getProxyUrl(String url) {
        try {
            if (mSocket == null) {
                mSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
                Thread accept = new Thread(this::accept, "video-cache");
                accept.setDaemon(true);
                accept.start();
            }
            // This is always the proxy address, even for a url already fully cached, where
            // AndroidVideoCache gives the cached file's own uri.
            return "http://127.0.0.1:" + mSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public void registerCacheListener(CacheListener listener, String url) {
        mListeners.computeIfAbsent(url, u -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> listeners : mListeners.values()) {
            listeners.remove(listener);
        }
    }

    public synchronized void shutdown() {
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ignored) {
        }
        mSocket = null;
    }

    private void accept() {
        ServerSocket socket = mSocket;
        while (socket != null && !socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String request = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream(),
                        StandardCharsets.ISO_8859_1)).readLine();
                // The whole video is fetched before any byte is sent, and Range headers are
                // ignored, so each request gets the full file from its start; AndroidVideoCache
                // streams while it caches and answers byte ranges.
                String url = URLDecoder.decode(request.split(" ")[1].substring(1), "UTF-8");
                File file = cached(url);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\nContent-Length: " + file.length()
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out, 0, null, null);
                }
            } catch (IOException ignored) {
                // a closed socket ends the loop; a failed fetch drops that request
            }
        }
    }

    /**
     * The url's cached file, fetched first when it isn't there yet.
     */
    private synchronized File cached(final String url) throws IOException {
        mCacheDir.mkdirs();
        // Named by the hex of the url's hashCode and never trimmed, whereas AndroidVideoCache
        // names files by the MD5 of the url and trims the folder to a size limit.
        final File file = new File(mCacheDir, Integer.toHexString(url.hashCode()));
        if (!file.exists()) {
            File part = new File(mCacheDir, file.getName() + ".download");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out, connection.getContentLength(), file, url);
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cache not written");
            }
        }
        notify(file, url, 100);
        return file;
    }

    private void copy(InputStream in, OutputStream out, int length, File file, String url) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            done += n;
            if (url != null && length > 0) {
                notify(file, url, (int) (done * 100 / length));
            }
        }
    }

    private void notify(final File file, final String url, final int percents) {
        final List<CacheListener> listeners = mListeners.get(url);
        if (listeners != null) {
            mHandler.post(() -> {
                for (CacheListener listener : listeners) {
                    listener.onCacheAvailable(file, url, percents);
                }
            });
        }
    }
}
