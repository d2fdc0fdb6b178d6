/*
 * Switches the target ImageView to a software layer when a PictureDrawable arrives and clears the
 * layer type when loading fails. Both callbacks return false, so Glide still sets the resource or
 * the error drawable itself.
 */
package com.prilenia.glide.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SvgLayerListener<T> implements RequestListener<PictureDrawable> {

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Assumes the target is an ImageViewTarget; any other target throws ClassCastException
        // here.
        ImageView imageView = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        imageView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ImageView imageView = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        imageView.setLayerType(ImageView.LAYER_TYPE_NONE, null);
        return false;
    }
}
