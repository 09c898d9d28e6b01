// Stand-in for OkGo's FileCallback (com.lzy.okgo, not served by any registry): saves the response body to a file.
package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    /**
     * A null dir means the download folder of the external storage; a null name the last part of the URL.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = destFileDir != null ? new File(destFileDir)
                : new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        String name = destFileName;
        if (name == null) {
            java.util.List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        File file = new File(dir, name);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
