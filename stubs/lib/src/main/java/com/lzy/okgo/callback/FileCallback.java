/* Stand-in for OkGo's FileCallback (com.lzy.okgo.callback), not served by any registry: a callback
 * that writes the response body to a file and hands that File to onSuccess. */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {
    private final String destDir;
    private final String fileName;

    /** Saves into the app's download folder under the last segment of the URL. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String fileName) {
        this(null, fileName);
    }

    /** A null destDir means the app's download folder; a null fileName the URL's last segment. */
    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        File dir = destDir != null ? new File(destDir) : defaultDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = fileName;
        if (name == null || name.isEmpty()) {
            var segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        File file = new File(dir, name);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static File defaultDir() throws IOException {
        Context ctx = OkGo.getInstance().getContext();
        if (ctx == null) throw new IOException("no destination folder: OkGo.getInstance().init(app) was not called");
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(ctx.getFilesDir(), "download");
    }
}
