/*
 * RequestOptions subclass whose overrides narrow return types to SvgRequestOptions, so option
 * chains keep the subclass type; SvgRequestManager stores its defaults in this form. Each method
 * delegates to the base and casts the result, which holds while the base returns this object or a
 * clone of it. Nothing here changes what an option means or how it is applied.
 */
package com.prilenia.glide.svg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class SvgRequestOptions extends RequestOptions implements Cloneable {
    @NonNull
    @Override
    public SvgRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies every option set on options onto this object, overriding values already here.
        // SvgRequestManager calls it on a fresh instance to convert plain options.
        return (SvgRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    public SvgRequestOptions centerCrop() {
        // Center crop applies to bitmap-based resources, not to the Document that
        // SvgAttributeTransformation edits.
        return (SvgRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions clone() {
        // Object.clone keeps the runtime class, so the cast holds.
        return (SvgRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public SvgRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (SvgRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public SvgRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Holds the default strategy for requests; SvgImageLoader overrides it for each request
        // with NONE.
        return (SvgRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public SvgRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (SvgRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestOptions error(@DrawableRes int resourceId) {
        // Drawable resource id shown when a load fails; lint flags calls whose result is dropped.
        return (SvgRequestOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalCenterCrop() {
        // The optional variants skip resource classes with no registered transformation instead of
        // failing the load.
        return (SvgRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalCenterInside() {
        return (SvgRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalCircleCrop() {
        return (SvgRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalFitCenter() {
        return (SvgRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public SvgRequestOptions override(int width, int height) {
        // Pixel size to decode at, in place of the target's measured size.
        return (SvgRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public SvgRequestOptions placeholder(@DrawableRes int placeholderResId) {
        return (SvgRequestOptions) super.placeholder(placeholderResId);
    }

    @NonNull
    @Override
    public SvgRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (SvgRequestOptions) super.placeholder(placeholderDrawable);
    }

    @NonNull
    @Override
    public SvgRequestOptions priority(@NonNull Priority priority) {
        return (SvgRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public <T> SvgRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (SvgRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public SvgRequestOptions signature(@NonNull Key signature) {
        // Key mixed into every cache key of requests that use these options.
        return (SvgRequestOptions) super.signature(signature);
    }

    @NonNull
    @Override
    public SvgRequestOptions sizeMultiplier( float sizeMultiplier) {
        // Multiplier on the target size, e.g. 0.25 decodes at a quarter of the width and height.
        return (SvgRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public SvgRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // True keeps results out of the memory cache.
        return (SvgRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    public SvgRequestOptions useAnimationPool(boolean allowHardware) {
        return (SvgRequestOptions) super.useAnimationPool(allowHardware);
    }
}
