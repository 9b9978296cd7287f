package app.image;

import OooO0OO.OooOO0.OooO0o.OooOo0.OooO0OO_2;
import OooO0OO.OooOO0.OooO0o.OooOo0.OooO0o_2;

import OooO0o0.OooO0O0.OooO00o.OooO0O0_2;
import OooO0o0.OooO0O0.OooO00o.OooOOOo.Oooo0O0.OooO0oo.o00000O0;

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

    public static PictureImageEngine instance;

    public static PictureImageEngine getInstance() {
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
        OooO0o0.OooO0O0.OooO00o.OooOO0<o00000O0> gifLoader = OooO0O0_2.OooOo00(context).OooOO0o();
        gifLoader.o0ooOO0(url);
        gifLoader.oo000o(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> bitmapLoader = OooO0O0_2.OooOo00(context).OooOO0();
        bitmapLoader.o0ooOO0(url);
        ((OooO0o0.OooO0O0.OooO00o.OooOO0) ((OooO0o0.OooO0O0.OooO00o.OooOO0) ((OooO0o0.OooO0O0.OooO00o.OooOO0) bitmapLoader
                .OoooO0(180, 180)).OooO0OO()).OoooOoO(0.5f))
                .OooO00o(new OooO0o0.OooO0O0.OooO00o.OooOo00.OooO()
                        .OoooO0O(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .o00Ooo(new OooO0o0.OooO0O0.OooO00o.OooOo00.OooOO0o.OooO0O0_2(imageView) {
                    @Override
                    public void OooOOOO(Bitmap resource) {
                        OooO0OO_2 circularBitmapDrawable = OooO0o_2
                                .OooO00o(context.getResources(), resource);
                        circularBitmapDrawable.OooO0o0(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ((OooO0o0.OooO0O0.OooO00o.OooOO0) ((OooO0o0.OooO0O0.OooO00o.OooOO0) OooO0O0_2.OooOo00(context).OooOOo0(url)
                .OoooO0(200, 200)).OooO0OO())
                .OooO00o(new OooO0o0.OooO0O0.OooO00o.OooOo00.OooO()
                        .OoooO0O(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .oo000o(imageView);
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        OooO0O0_2.OooOo00(context).OooOOo0(url).oo000o(imageView);
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> bitmapLoader = OooO0O0_2.OooOo00(context).OooOO0();
        bitmapLoader.o0ooOO0(url);
        bitmapLoader.o00Ooo(new OooO0o0.OooO0O0.OooO00o.OooOo00.OooOO0o.OooO<Bitmap>(imageView) {
            @Override
            public void OooOOOO(Bitmap resource) {
                if (resource != null) {
                    // 判断是否是长图
                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                    if (eqLongImage) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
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

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        OooO0o0.OooO0O0.OooO00o.OooOO0<Bitmap> bitmapLoader = OooO0O0_2.OooOo00(context).OooOO0();
        bitmapLoader.o0ooOO0(url);
        bitmapLoader.o00Ooo(new OooO0o0.OooO0O0.OooO00o.OooOo00.OooOO0o.OooO<Bitmap>(imageView) {
            @Override
            public void OooO0OO(Drawable errorDrawable) {
                super.OooO0OO(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void OooO0o0(Drawable placeholder) {
                super.OooO0o0(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void OooOOOO(Bitmap resource) {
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
                        longImageView.setMinimumScaleType(2);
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
