/*
 * Loads a URL into an ImageView through Glide in one of three styles. The first is a
 * circle-cropped bitmap. The second has rounded corners whose radius is given in dp. The third is
 * center-cropped and shows a fixed default image until the load finishes.
 */
package app.image;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.seldazo.shuzihuaxiaoyuan.R;

public class ImageLoader {

    public static void loadCircleImage( Context context, String url,  ImageView imageView, int placeholder) {
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().circleCrop())
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void loadRoundedImage( Context context, String url, ImageView imageView, int radius, int placeholder) {
        // The radius arrives in dp and dp2px scales it by screen density, so 8 dp on a density-2
        // screen gives 16-pixel corners.
        RoundedCorners transformation = new RoundedCorners(ConvertUtils.dp2px(radius));
        Glide.with(context).asBitmap().load(url)
                .placeholder(placeholder)
                .apply(new RequestOptions().transform(transformation))
                .into(imageView);
    }

    public static void loadPlaceholderImage( Context context, String url,  ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.sjxy_home_tupian_def)
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

}
