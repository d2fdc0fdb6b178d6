/*
 * Loads an SvgSource into an ImageView through the SVG request manager. Decoded Document results
 * get the source's attribute edits, white placeholder and error drawables, and a fade-in, and
 * SvgLayerListener then adjusts the view's layer type.
 */
package com.prilenia.glide.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordemex.android.R;

import org.w3c.dom.Document;

public class SvgImageLoader {

    private static RequestBuilder<PictureDrawable> buildRequest(Context context, SvgSource svgSource) {
        return GlideHelper.getRequestManager(context)
                .as(PictureDrawable.class)
                .transitionWith(Document.class, new SvgAttributeTransformation(svgSource.attributes))
                .placeholder(R.drawable.white_placeholder)
                .error(R.drawable.white_placeholder)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in));
    }

    public static void load(SvgSource svgSource, ImageView imageView){
        buildRequest(imageView.getContext(), svgSource)
                .load(svgSource.uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new SvgLayerListener<>())
                .into(imageView);
    }
}
