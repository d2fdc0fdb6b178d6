/*
 * Glide app module that caps the memory cache at 10 MiB and wires up the SVG pipeline. InputStream
 * decodes to Document through SvgStreamDecoder, DocumentEncoder is prepended as the Document
 * encoder, and AppRxSchedulers is registered as the Document to PictureDrawable transcoder.
 */
package com.prilenia.glide.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import org.w3c.dom.Document;

public class SvgModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        registry.register(Document.class, PictureDrawable.class, new AppRxSchedulers())
                .prepend(Document.class, new DocumentEncoder())
                .append(InputStream.class, Document.class, new SvgStreamDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Turns off Glide's scan of the manifest for module declarations.
        return false;
    }
}
