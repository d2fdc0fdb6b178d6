/*
 * Stores five view references for a layout with no declared binding variable. A concrete subclass
 * resolves each view from the inflated layout and passes it in constructor order.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a framed content layout holding an icon, an icon view and a title.
 */
public abstract class LocalModeAlertViewBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final LinearLayout container;

  public final ImageView icon;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  protected LocalModeAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayout container, ImageView icon, AppCompatImageView iconView,
      AppCompatTextView titleView) {
    // The local field count goes to ViewDataBinding, which uses it to size its observable listener
    // slots; the views are then stored once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.container = container;
    this.icon = icon;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
