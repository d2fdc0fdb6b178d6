/*
 * Abstract data binding base for a list screen layout, holding final references to an action
 * button, an icon, title and subtitle texts and a RecyclerView; it declares no bindable variables.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive by position as actionButton, iconImage, subtitleText, listView, titleText; the
   * two TextViews share a type, so swapping them still compiles.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, TextView subtitleText, RecyclerView listView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.titleText = titleText;
  }
}
