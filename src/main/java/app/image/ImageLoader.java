package app.image;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.seldazo.shuzihuaxiaoyuan.R;

public class ImageLoader {

    public static void loadCircleImage( Context context, String url,  ImageView imageView, int placeholder) {
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapLoader = Glide.with(context).asBitmap();
        bitmapLoader.load(url);
        com.bumptech.glide.RequestBuilder<Bitmap> circleCropLoader = (com.bumptech.glide.RequestBuilder<Bitmap>) bitmapLoader.apply(
                new com.bumptech.glide.request.RequestOptions().circleCrop()
        );
        com.bumptech.glide.RequestBuilder<Bitmap> placeholderLoader = (com.bumptech.glide.RequestBuilder<Bitmap>) circleCropLoader.placeholder(placeholder);
        placeholderLoader.into(imageView);
    }

    public static void loadRoundedImage( Context context, String url, ImageView imageView, int radius, int placeholder) {
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapLoader = Glide.with(context).asBitmap();
        bitmapLoader.load(url);
        RoundedCorners transformation = new RoundedCorners(ConvertUtils.dp2px(radius));
        com.bumptech.glide.RequestBuilder<Bitmap> roundedLoader = (com.bumptech.glide.RequestBuilder<Bitmap>) bitmapLoader.placeholder(placeholder);
        com.bumptech.glide.RequestBuilder<Bitmap> applyLoader = (com.bumptech.glide.RequestBuilder<Bitmap>) roundedLoader.apply(
                new com.bumptech.glide.request.RequestOptions().transform(transformation)
        );
        applyLoader.into(imageView);
    }

    public static void loadPlaceholderImage( Context context, String url,  ImageView imageView) {
        ((com.bumptech.glide.RequestBuilder) Glide.with(context).load(url).placeholder(R.mipmap.sjxy_home_tupian_def))
                .apply(
                        new com.bumptech.glide.request.RequestOptions().centerCrop()
                ).into(imageView);
    }

}
