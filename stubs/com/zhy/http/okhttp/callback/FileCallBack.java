/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp.callback.FileCallBack): writes the
 * response body to destFileDir/destFileName, reporting progress on the main thread, and hands on
 * the written File.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        int len;
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final long done = sum;
                // When the body's length is unknown (contentLength -1), progress stays 0 here,
                // where okhttputils divides by total regardless.
                OkHttpUtils.getInstance().runOnMain(() ->
                        inProgress(total > 0 ? done * 1.0f / total : 0f, total, id));
            }
            fos.flush();
        }
        return file;
    }
}
