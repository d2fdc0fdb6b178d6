/*
 * Returns Glide's request manager for a context cast to SvgRequestManager; the cast throws
 * ClassCastException for any other manager type.
 */
package com.prilenia.glide.svg;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static SvgRequestManager getRequestManager(Context context) {
        return (SvgRequestManager) Glide.with(context);
    }
}
