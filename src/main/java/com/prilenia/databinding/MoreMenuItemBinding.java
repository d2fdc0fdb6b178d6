/*
 * Abstract binding for a more-menu entry: it keeps the icon ImageView and a protected item field,
 * and leaves setItem to subclasses.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.moremenu.MoreHorizontalItemView;

public abstract class MoreMenuItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  protected MoreHorizontalItemView item;

  protected MoreMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setItem(MoreHorizontalItemView item);
}
