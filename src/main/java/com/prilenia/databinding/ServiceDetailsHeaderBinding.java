/*
 * Holds references to two icons and three text views of a service details header, plus a protected
 * ServiceDetailsHeaderItem field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.details.additional.ServiceDetailsHeaderItem;

public abstract class ServiceDetailsHeaderBinding extends ViewDataBinding {
  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView labelText;

  public final TextView statusText;

  public final TextView valueText;

  /**
   * Not assigned in this class, and no setter for it is declared here. It stays null unless a
   * subclass writes it.
   */
  protected ServiceDetailsHeaderItem mDetails;

  protected ServiceDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight, TextView labelText, TextView statusText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelText = labelText;
    this.statusText = statusText;
    this.valueText = valueText;
  }
}
