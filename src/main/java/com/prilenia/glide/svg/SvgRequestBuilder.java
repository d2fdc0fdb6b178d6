/*
 * Subclass of Glide's RequestBuilder whose overrides narrow return types to SvgRequestBuilder, so
 * fluent chains started from SvgRequestManager keep access to transitionWith. Each override
 * delegates to the base method and casts the result. The cast holds while the base returns this
 * builder or a clone of it, which keeps the runtime class. Requests are built by chaining these
 * calls and finished with a base method such as into.
 */
package com.prilenia.glide.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class SvgRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private: instances come from SvgRequestManager.as, which passes its own Glide,
     * manager and context.
     */
    SvgRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Registers a Transformation for decoded resources of dataClass through the base
     * transform(Class, Transformation). SvgImageLoader uses it to edit Document results before
     * they are transcoded. Unlike transition below, it has nothing to do with the visual
     * transition.
     */
    public <Y> SvgRequestBuilder<TranscodeType> transitionWith(Class<Y> dataClass, Transformation<Y> transitionFactory) {
        return (SvgRequestBuilder<TranscodeType>) super.transform(dataClass, transitionFactory);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Sets how the finished drawable appears in the target, e.g. a fade-in.
        return (SvgRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Adds to the listeners set earlier instead of replacing them; contrast listener.
        return (SvgRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges options into this builder's, with values set in options taking precedence over
        // earlier ones.
        return (SvgRequestBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> circleCrop() {
        return (SvgRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still an SvgRequestBuilder.
        return (SvgRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (SvgRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Passing NONE, as SvgImageLoader does, keeps these results out of the disk cache.
        return (SvgRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (SvgRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        // Resource id shown on failure; CheckResult lets lint flag calls whose returned builder is
        // dropped.
        return (SvgRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> fitCenter() {
        return (SvgRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners added earlier with this one.
        return (SvgRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable Uri resourceUri) {
        // The load overloads set the model to fetch. SvgImageLoader passes a Uri, which SvgSource
        // builds as either http(s) or android.resource.
        return (SvgRequestBuilder<TranscodeType>) super.load(resourceUri);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable Integer resourceId) {
        return (SvgRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type; how it is fetched depends on the loaders registered with Glide.
        return (SvgRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (SvgRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (SvgRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalCenterInside() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalFitCenter() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Fixes the decode size in pixels instead of using the target view's measured size.
        return (SvgRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        return (SvgRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (SvgRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (SvgRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> SvgRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (SvgRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // Extra key mixed into cache keys; changing it forces a reload of the same model.
        return (SvgRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> sizeMultiplier( float sizeMultiplier) {
        // Scales the target size, e.g. 0.5 loads at half the view's width and height.
        return (SvgRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // True bypasses the memory cache for this request.
        return (SvgRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Registers the transformation for bitmap-based resources; edits to the Document go
        // through transitionWith instead.
        return (SvgRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> useAnimationPool(boolean allowHardware) {
        // When true, routes the load through Glide's animation executor.
        return (SvgRequestBuilder<TranscodeType>) super.useAnimationPool(allowHardware);
    }
}
