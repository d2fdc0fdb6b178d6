/*
 * Shared helpers that add and remove overlay views through WindowManager.
 */
package com.prilenia.dashboard.home;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class PopupWindowHelper {

    /**
     * Full-screen, centred and translucent; FLAG_NOT_FOCUSABLE keeps key focus away from the
     * overlay, and FLAG_NOT_TOUCH_MODAL passes touches outside its bounds to the windows behind
     * it.
     */
    static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_InputMethod;
        return params;
    }

    /**
     * Returns without doing anything for a null or detached view or a missing WindowManager.
     * WindowManager.removeView is called only for a view that is attached.
     */
    static void removeViewSafely(Context context, View view) {
        if (view == null || !view.isAttachedToWindow())
            return;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null)
            return;

        windowManager.removeView(view);
    }
}
