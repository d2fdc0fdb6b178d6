/*
 * Static Glide helpers for binding images into ImageViews. Most paths go through loadImageRequest,
 * which starts a bitmap request for a URL and sets its placeholder from a Drawable, or from a
 * resource id when no Drawable is given. The public loaders choose the URL and placeholder and
 * then start the load. The circular variants add a circle crop and a custom target.
 * fitDrawableToView does not use Glide; it scales a drawable with a matrix once the view has been
 * laid out.
 */
package com.prilenia.common.binding;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lordemex.android.R;

public final class GlideBindingMethods {

    /**
     * The Drawable wins over the resource id. Despite their "error" names, both values are used
     * only as the placeholder. The chain is held as BaseRequestOptions, so its result is cast back
     * to RequestBuilder<Bitmap>.
     */
    private static RequestBuilder<Bitmap> loadImageRequest(ImageView imageView, String imageUrl, Drawable errorPlaceHolderDrawable,
                                              int errorPlaceHolderResourceId) {
        BaseRequestOptions request = Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageUrl);
        if (errorPlaceHolderDrawable == null) {
            return (RequestBuilder<Bitmap>) request.placeholder(errorPlaceHolderResourceId);
        }

        return (RequestBuilder<Bitmap>)request.placeholder(errorPlaceHolderDrawable);
    }

    /**
     * The URL is null, so the view ends up showing the placeholder: the given resource, or
     * R.drawable.placeholder when the id is 0 or negative.
     */
    public static void loadResourceImage(ImageView imageView, int imageResourceId) {
        Drawable imagePlaceholderDrawable = imageResourceId > 0 ? ContextCompat.getDrawable(imageView.getContext(), imageResourceId) : null;
        RequestBuilder<Bitmap> imageRequest = loadImageRequest(imageView, null, imagePlaceholderDrawable, R.drawable.placeholder);
        imageRequest.into(imageView);
    }

    public static void loadUrlImage(ImageView imageView, String imageUrl, int errorDrawableResId) {
        RequestBuilder<Bitmap> imageRequest = loadImageRequest(imageView, imageUrl, null, errorDrawableResId);
        imageRequest.into(imageView);
    }

    public static void loadUrlImageWithDrawable(ImageView imageView, String imageUrl, Drawable errorDrawable) {
        RequestBuilder<Bitmap> imageRequest = loadImageRequest(imageView, imageUrl, errorDrawable, R.drawable.placeholder);
        imageRequest.into(imageView);
    }

    public static void loadTypedImage(ImageView imageView, String imageUrl, Drawable errorDrawable, String deviceType, Drawable controllerIcon) {
        // deviceType must be non-null. "Controller" devices get controllerIcon as their
        // placeholder; all others get errorDrawable.
        if (deviceType.equals("Controller")) {
            RequestBuilder<Bitmap> imageRequest = loadImageRequest(imageView, imageUrl, controllerIcon, R.drawable.placeholder);
            imageRequest.into(imageView);
        } else {
            RequestBuilder<Bitmap> imageRequest = loadImageRequest(imageView, imageUrl, errorDrawable, R.drawable.placeholder);
            imageRequest.into(imageView);
        }
    }

    /**
     * Caching is on unless setCach is explicitly false; null and true both keep Glide's default
     * disk cache.
     */
    public static void loadImageCached(ImageView imageView, String imageUrl, Boolean setCach) {
        RequestBuilder<Bitmap> request = Glide.with(imageView.getContext())
                .asBitmap()
                .placeholder(R.drawable.placeholder)
                .load(imageUrl);

        if (setCach != null && !setCach) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        request.into(imageView);
    }

    public static void loadUrlImageWithPlaceholder(ImageView imageView, String imageUrl, int errorDrawableResId) {
        loadCircularImage(imageView, imageUrl, null, errorDrawableResId);
    }

    public static void loadUrlImageWithFallback(ImageView imageView, String imageUrl, Drawable errorDrawable) {
        loadCircularImage(imageView, imageUrl, errorDrawable, R.drawable.placeholder);
    }

    /**
     * circleCrop shapes the bitmap inside Glide. With DiskCacheStrategy.ALL, both the fetched data
     * and the transformed result are cached on disk.
     */
    public static void loadCircularImage(ImageView imageView, String imageUrl, Drawable errorPlaceHolder, int placeHolderId) {
        RequestBuilder<Bitmap> request = loadImageRequest(imageView, imageUrl, errorPlaceHolder, placeHolderId);
        request = request.circleCrop();

        request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            protected void setResource(Bitmap resource) {
                // super sets the plain bitmap first. It is then replaced by a
                // RoundedBitmapDrawable marked circular, so the view shows a circle even for a
                // bitmap that is not square.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Does nothing for a null drawable. Otherwise the work waits for a layout pass with a positive
     * content area, after which the listener removes itself.
     */
    public static void fitDrawableToView(ImageView imageView, Drawable drawable) {
        if (drawable != null) {
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);

                    int viewWidth = ((View)imageView).getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int viewHeight = ((View)imageView).getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();

                    if(viewWidth > 0 && viewHeight > 0) {
                        int drawableWidth = drawable.getIntrinsicWidth();
                        int drawableHeight = drawable.getIntrinsicHeight();
                        // Picks the scale that makes the drawable cover the view. E.g. a 100x200
                        // drawable in a 100x100 view: 100*100 is not greater than 200*100, so
                        // scale = 100/100 = 1.
                        float scale = (drawableWidth * viewHeight > (drawableHeight * viewWidth))
                                ? ((float) viewHeight) / ((float) drawableHeight)
                                : ((float) viewWidth) / ((float) drawableWidth);

                        // Crops from the top, keeping the bottom of the drawable. In the example,
                        // offsetY = 200 - 100/1 = 100, so rows 100 to 200 are mapped onto the
                        // view.
                        float offsetY = drawableHeight - viewHeight / scale;

                        RectF drawableRect = new RectF(0, offsetY,
                                drawableWidth, drawableHeight);
                        RectF viewRect = new RectF(0, 0,
                                viewWidth, viewHeight);

                        Matrix drawableMatrix = imageView.getImageMatrix();
                        // FILL maps the source rect exactly onto the view rect. This matrix only
                        // takes effect because ScaleType.MATRIX was set above.
                        drawableMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);

                        imageView.setImageDrawable(drawable);
                        imageView.setImageMatrix(drawableMatrix);
                        imageView.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }
}
