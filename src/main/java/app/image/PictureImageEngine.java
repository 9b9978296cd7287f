/*
 * Implements the picture selector's ImageEngine on top of Glide. It covers GIFs, folder covers
 * with rounded corners, 200-pixel grid thumbnails, plain images, and previews. The two preview
 * loaders decode a bitmap, ask MediaUtils.isLongImg whether its width and height make it a long
 * image, and show only one of two views: the subsampling view for long images, the ImageView
 * otherwise. The callback variant also reports when loading starts and ends. Callers share one
 * instance obtained through getInstance.
 */
package app.image;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class PictureImageEngine implements ImageEngine {

    /**
     * Stays null until the first getInstance call creates it.
     */
    public static PictureImageEngine instance;

    public static PictureImageEngine getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (PictureImageEngine.class) {
                if (null == instance) {
                    instance = new PictureImageEngine();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The 180x180 request is scaled by sizeMultiplier 0.5, so the bitmap is decoded and
        // center-cropped at about 90x90.
        Glide.with(context).asBitmap().load(url)
                .override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // Overriding setResource wraps the decoded bitmap in a
                        // RoundedBitmapDrawable instead of setting it directly; the radius of 8 is
                        // in pixels.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
                                .create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Loads as a drawable at a fixed 200x200 size, center-cropped, with the library
        // placeholder shown while loading.
        Glide.with(context).load(url)
                .override(200, 200).centerCrop()
                .apply(new RequestOptions()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Has no size override or transformation, so Glide sizes the result to the ImageView.
        Glide.with(context).load(url).into(imageView);
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // A custom target lets the decoded bitmap go to whichever of the two views suits its shape
        // instead of always going to imageView.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void setResource(Bitmap resource) {
                if (resource != null) {
                    // 判断是否是长图
                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    // Both visibilities are set on every result, so a pair of views that last
                    // showed a long image switches back for a regular one.
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        // Long images get quick scale, zoom, a 100 ms double-tap zoom animation,
                        // center-crop as the minimum scale, and a double-tap zoom dpi of 2.
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0,
                                new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        // A regular image bypasses the subsampling view and goes straight into the
                        // plain ImageView.
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Routes bitmaps like the three-view loader above. The target's lifecycle hooks drive the
        // callback: onShowLoading when the request starts, and onHideLoading when it fails or
        // delivers a bitmap.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The super call lets ImageViewTarget show the error drawable before the loading
                // indicator is hidden.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The super call shows the placeholder in imageView.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void setResource(Bitmap resource) {
                // Hiding comes before the null check, so the indicator is cleared even when no
                // bitmap is delivered.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource != null) {
                    // 判断是否是长图
                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0,
                                new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }
}
