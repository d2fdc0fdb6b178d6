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

    SvgRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public <Y> SvgRequestBuilder<TranscodeType> transitionWith(Class<Y> dataClass, Transformation<Y> transitionFactory) {
        return (SvgRequestBuilder<TranscodeType>) super.v0(dataClass, transitionFactory);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (SvgRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> y0(RequestListener<TranscodeType> requestListener) {
        return (SvgRequestBuilder<TranscodeType>) super.y0(requestListener);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (SvgRequestBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> d() {
        return (SvgRequestBuilder<TranscodeType>) super.d();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> clone() {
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
    public SvgRequestBuilder<TranscodeType> i(@DrawableRes int resourceId) {
        return (SvgRequestBuilder<TranscodeType>) super.i(resourceId);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> j() {
        return (SvgRequestBuilder<TranscodeType>) super.j();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> O0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (SvgRequestBuilder<TranscodeType>) super.O0(requestListener);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable Uri resourceUri) {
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
    public SvgRequestBuilder<TranscodeType> W() {
        return (SvgRequestBuilder<TranscodeType>) super.W();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> Y() {
        return (SvgRequestBuilder<TranscodeType>) super.Y();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> Z() {
        return (SvgRequestBuilder<TranscodeType>) super.Z();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> a0() {
        return (SvgRequestBuilder<TranscodeType>) super.a0();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (SvgRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> f0(@DrawableRes int placeholderResId) {
        return (SvgRequestBuilder<TranscodeType>) super.f0(placeholderResId);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> g0(@Nullable Drawable placeholderDrawable) {
        return (SvgRequestBuilder<TranscodeType>) super.g0(placeholderDrawable);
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
        return (SvgRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> sizeMultiplier( float sizeMultiplier) {
        return (SvgRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> r0(boolean skipMemoryCache) {
        return (SvgRequestBuilder<TranscodeType>) super.r0(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> s0(@NonNull Transformation<Bitmap> transformation) {
        return (SvgRequestBuilder<TranscodeType>) super.s0(transformation);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> x0(boolean allowHardware) {
        return (SvgRequestBuilder<TranscodeType>) super.x0(allowHardware);
    }
}
