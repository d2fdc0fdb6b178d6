/*
 * Abstract binding for a scene row's control bar. It holds run, edit, delete and menu buttons,
 * title and subtitle text, an included icon layout binding and a @Bindable SceneItemViewModel. The
 * constructor only stores the views a subclass passes in. No setter, getter or inflate helper is
 * declared here, so the view model field can only be reached from a subclass.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.scenes.list.item.SceneItemViewModel;

public abstract class ControlBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton runButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * This is a binding of an included layout, not a view, so the icon's own bindings run through
   * that object.
   */
  @NonNull
  public final ImageLayoutBinding iconLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected SceneItemViewModel viewModel;

  protected ControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton runButton, ImageButton editButton, ImageButton deleteButton,
      ImageLayoutBinding iconLayout, ImageButton menuButton, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.runButton = runButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.iconLayout = iconLayout;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
