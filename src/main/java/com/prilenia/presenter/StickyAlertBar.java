/*
 * Shows one text bar as its own window through the WindowManager, at the top of the screen below
 * the status bar and as tall as the theme's action bar. The text view is inflated on the first
 * show and reused; later shows only change the text, and hide removes the window. Both heights are
 * looked up once and cached.
 */
package com.prilenia.presenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.lordemex.android.R;

public final class StickyAlertBar {
  private final Context context;
  /**
   * -1 means not yet computed; each height is cached after its first lookup.
   */
  private int actionBarHeight = -1;
  private int statusBarHeight = -1;
  private boolean shown;
  private TextView view;

  public StickyAlertBar(Context context) {
    this.context = context;
  }

  private int getActionBarHeight() {
    if (actionBarHeight < 0) {
      final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
        new int[] { android.R.attr.actionBarSize });
      // Falls back to 0 when the theme does not define actionBarSize.
      actionBarHeight = (int) styledAttributes.getDimension(0, 0);
      styledAttributes.recycle();
    }
    return actionBarHeight;
  }

  private int getStatusBarHeight() {
    if (statusBarHeight < 0) {
      // getIdentifier returns 0 when the platform has no such dimen, which leaves a height of 0.
      int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
        "android");
      if (resourceId > 0) {
        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
      } else {
        statusBarHeight = 0;
      }
    }
    return statusBarHeight;
  }

  // Full-width bar placed right below the status bar.
  private LayoutParams createLayoutParams() {
    final LayoutParams lp = new LayoutParams();
    lp.width = LayoutParams.MATCH_PARENT;
    lp.height = getActionBarHeight();
    lp.gravity = Gravity.TOP;
    // Not focusable and not touch-modal, so key input and touches outside the bar still go to the
    // window below.
    lp.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL |
      LayoutParams.FLAG_NOT_FOCUSABLE |
      LayoutParams.FLAG_LAYOUT_IN_SCREEN |
      LayoutParams.FLAG_LAYOUT_INSET_DECOR;
    lp.format = PixelFormat.RGBA_8888;
    // Offset down by the status bar height; for example, a 24px status bar puts the top of the bar
    // at y=24.
    lp.y = getStatusBarHeight();
    // Uses the toast window animation for appearing and disappearing.
    lp.windowAnimations = android.R.style.Animation_Toast;
    return lp;
  }

  private TextView getView() {
    if (view == null) {
      view = createView();
    }
    return view;
  }

  public void hide() {
    // Nothing to do if the bar was never shown; shown is cleared only when the window manager was
    // available.
    if (view != null && shown) {
      final WindowManager wm =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (wm != null) {
        wm.removeView(view);
        shown = false;
      }
    }
  }

  /**
   * Overridable factory for the bar view, called once, on the first show.
   */
  protected TextView createView() {
    final LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated without a parent because it becomes the root of its own window; the layout's root
    // must be a TextView or the cast fails.
    return (TextView) inflater.inflate(R.layout.sticky_alert_bar, null, false);
  }

  public void show(int messageId) {
    view = getView();
    if (view != null) {
      this.view.setText(messageId);

      // Adding the same view to the window manager twice throws, so a bar that is already showing
      // only gets its text updated.
      if (!shown) {
        final LayoutParams lp = createLayoutParams();
        final WindowManager wm =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
          wm.addView(view, lp);
          shown = true;
        }
      }
    }
  }

}
