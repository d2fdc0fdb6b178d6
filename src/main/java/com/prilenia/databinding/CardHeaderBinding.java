/*
 * Holds typed references to a card header's views (a container row, three icons and a title text)
 * so callers reach each widget directly instead of looking it up by id.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.RegularTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final RegularTextView titleText;

  /**
   * Icons are passed in the order one, two, three, and each is stored in its matching field. The
   * root view and local field count go to the ViewDataBinding constructor, which Java requires to
   * run before any field is assigned.
   */
  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, RegularTextView titleText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.titleText = titleText;
    this.container = container;
  }
}
