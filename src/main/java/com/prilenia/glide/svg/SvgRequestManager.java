/*
 * Glide RequestManager whose builders are SvgRequestBuilder instances and whose default options
 * are kept as SvgRequestOptions. as creates builders directly. asBitmap, asDrawable, asFile and
 * the load overloads go through the base class and cast its result, which holds as long as those
 * base methods build through as.
 */
package com.prilenia.glide.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class SvgRequestManager extends RequestManager {

    public SvgRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Wraps plain RequestOptions in an SvgRequestOptions copy, so later typed calls on the
        // stored options see the subclass; options already of that type are stored as given.
        if(requestOptions instanceof SvgRequestOptions) super.setRequestOptions(requestOptions);
        else super.setRequestOptions(new SvgRequestOptions().apply(requestOptions));
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> SvgRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each builder made here shares this manager's Glide instance and context. The requested
        // class sets the transcode target, e.g. PictureDrawable in SvgImageLoader.
        return new SvgRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<Bitmap> asBitmap() {
        return (SvgRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<Drawable> asDrawable() {
        return (SvgRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<File> asFile() {
        return (SvgRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
        return (SvgRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<Drawable> load(@Nullable String string) {
        return (SvgRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (SvgRequestBuilder<Drawable>) super.load(model);
    }
}
