/*
 * Downloads images with Glide into local files and exposes each download as an Observable.
 * loadImage wraps the request in an Emitter and starts it on the main thread, and the private
 * target forwards Glide's callbacks to that Emitter.
 */
package com.prilenia.ui8.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prilenia.ui8.register.manual.StringCallback;
import com.lordemex.domain.account.tasks.ImageProvider;

import java.io.File;

import rx.Observable;

public class GlideImageLoader implements ImageProvider, StringCallback {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    private void loadImageInto(String url, rx.Emitter<File> subscriber) {
        com.bumptech.glide.Glide.with(context)
                .downloadOnly()
                .load(url)
                .into(new ImageFileTarget(subscriber));
    }

    @Override
    public void onValue(String url) {
        com.bumptech.glide.Glide.with(context)
                .downloadOnly()
                .load(url);
    }

    /**
     * Each subscription starts a new request. Subscribing on the main thread matters because Glide
     * requires into() to be called there.
     */
    @Override
    public Observable<File> loadImage(String url) {
        // LATEST backpressure keeps only the newest file, and delivery happens on the
        // rx.android.schedulers.AndroidSchedulers.mainThread() scheduler.
        return Observable.<File>create(subscriber ->
                loadImageInto(url, subscriber), rx.Emitter.BackpressureMode.LATEST)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Turns target callbacks into stream events: a ready file is emitted and then the stream
     * completes, a failure becomes an error, and a cleared load completes without a value.
     */
    private static class ImageFileTarget extends com.bumptech.glide.request.target.CustomTarget<File> {
        private final rx.Emitter<File> subscriber;

        ImageFileTarget(rx.Emitter<File> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            subscriber.onCompleted();
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            subscriber.onError(new Throwable("Load image failed."));
        }

        @Override
        public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> transition) {
            subscriber.onNext(resource);
            subscriber.onCompleted();
        }
    }
}
