package app.image;

import OooO0o0.OooO0O0.OooO00o.OooO0O0_2;
import OooO0o0.OooO0O0.OooO00o.OooOOOo.Oooo0O0.OooO0Oo.o0OOO0o;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.seldazo.shuzihuaxiaoyuan.R;

public class ImageLoader {

    public static void loadCircleImage( Context context, String url,  ImageView imageView, int placeholder) {
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> bitmapLoader = OooO0O0_2.OooOo00(context).OooOO0();
        bitmapLoader.o0ooOO0(url);
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> circleCropLoader = (OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap>) bitmapLoader.OooO00o(
                new OooO0o0.OooO0O0.OooO00o.OooOo00.OooO().OooO0Oo()
        );
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> placeholderLoader = (OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap>) circleCropLoader.OooO(placeholder);
        placeholderLoader.oo000o(imageView);
    }

    public static void loadRoundedImage( Context context, String url, ImageView imageView, int radius, int placeholder) {
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> bitmapLoader = OooO0O0_2.OooOo00(context).OooOO0();
        bitmapLoader.o0ooOO0(url);
        o0OOO0o transformation = new o0OOO0o(ConvertUtils.dp2px(radius));
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> roundedLoader = (OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap>) bitmapLoader.OooO(placeholder);
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> applyLoader = (OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap>) roundedLoader.OooO00o(
                new OooO0o0.OooO0O0.OooO00o.OooOo00.OooO().Oooooo0(transformation)
        );
        applyLoader.oo000o(imageView);
    }

    public static void loadPlaceholderImage( Context context, String url,  ImageView imageView) {
        ((OooO0o0.OooO0O0.OooO00o.OooOO0) OooO0O0_2.OooOo00(context).OooOOo0(url).OooO(R.mipmap.sjxy_home_tupian_def))
                .OooO00o(
                        new OooO0o0.OooO0O0.OooO00o.OooOo00.OooO().OooO0OO()
                ).oo000o(imageView);
    }

}
