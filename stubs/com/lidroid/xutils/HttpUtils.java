// Stand-in for xUtils 2's HttpUtils (not served): downloads a URL to a file on a worker thread, reporting progress.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * With autoResume, an existing partial file is continued by a Range request when the server
     * answers 206. Progress is reported only when the length is known. autoRename (naming the file from the response) is not done: target is kept.
     */
    public void download(final String url, final String target, final boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        main.post(callBack::onStart);
        // Each call starts a thread of its own and the method returns nothing, so unlike xUtils 2,
        // whose download returns an HttpHandler, there is nothing to cancel a running download
        // with.
        new Thread(() -> {
            File file = new File(target);
            try {
                long done = autoResume && file.exists() ? file.length() : 0;
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (done > 0) {
                    conn.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = conn.getResponseCode();
                if (code >= 300) {
                    throw new IOException("HTTP " + code);
                }
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                if (!append) {
                    done = 0;
                }
                long length = conn.getContentLengthLong();
                final long total = length < 0 ? -1 : length + done;
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    long lastReport = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (total > 0 && now - lastReport >= 300) {
                            lastReport = now;
                            final long current = done;
                            main.post(() -> callBack.onLoading(total, current, false));
                        }
                    }
                }
                final long current = done;
                main.post(() -> {
                    if (total > 0) {
                        callBack.onLoading(total, current, false);
                    }
                    callBack.onSuccess(new ResponseInfo<>(file));
                });
            } catch (final IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }
        }).start();
    }
}
