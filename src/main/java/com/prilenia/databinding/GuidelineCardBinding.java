/*
 * Abstract view holder for an icon-and-title card; a subclass supplies the views and implements
 * setController.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.addelements.AddElementItemView;

/**
 * Binding base for a card holding an icon, title and divider aligned to one guideline, bound to an
 * AddElementItemView controller.
 */
public abstract class GuidelineCardBinding extends ViewDataBinding {
  public final View dividerView;

  public final Guideline guideline;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Left null by this class; only a subclass's setController can fill it.
   */
  protected AddElementItemView controller;

  /**
   * Stores the four views exactly as given. The Guideline is kept so callers can reach the
   * layout's alignment line.
   */
  protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView iconView, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setController(AddElementItemView controller);
}
