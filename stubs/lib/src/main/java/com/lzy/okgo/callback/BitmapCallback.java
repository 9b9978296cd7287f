/* Stand-in for OkGo's BitmapCallback (com.lzy.okgo.callback), not served by any registry: a
 * callback whose body is the response decoded with BitmapFactory. */
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        Bitmap bitmap;
        try (InputStream in = body.byteStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("response body is not a decodable image");
        return bitmap;
    }
}
