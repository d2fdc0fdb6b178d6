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

    /**
     * The file is pushed to the subscriber through ImageFileTarget.
     */
    private void loadImageInto(String url, l.c_2<File> subscriber) {
        com.bumptech.glide.Glide.with(context)
                .p()
                .S0(url)
                .J0(new ImageFileTarget(subscriber));
    }

    @Override
    public void preloadImage(String url) {
        // Starts a load for the URL without a target attached.
        com.bumptech.glide.Glide.with(context)
                .p()
                .S0(url);
    }

    @Override
    public Observable<File> loadImageFile(String url) {
        // LATEST backpressure keeps only the newest file, and delivery happens on the
        // rx.android.schedulers.AndroidSchedulers.b() scheduler.
        return Observable.<File>l(subscriber ->
                loadImageInto(url, subscriber), l.c_2.a_2.LATEST)
                .w0(rx.android.schedulers.AndroidSchedulers.b());
    }

    private static class ImageFileTarget extends com.bumptech.glide.q.j.c_2<File> {
        private final l.c_2<File> subscriber;

        ImageFileTarget(l.c_2<File> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void f(Drawable placeholder) {
            // When the load is cleared, the stream completes without a value.
            subscriber.onCompleted();
        }

        @Override
        public void j(Drawable errorDrawable) {
            super.j(errorDrawable);
            // A failed load becomes a stream error with a fixed message.
            subscriber.onError(new Throwable("Load image failed."));
        }

        @Override
        public void g(File resource, com.bumptech.glide.q.k.b_2<? super File> transition) {
            subscriber.onNext(resource);
            subscriber.onCompleted();
        }
    }
}
