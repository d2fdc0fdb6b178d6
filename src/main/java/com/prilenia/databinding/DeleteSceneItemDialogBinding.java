/*
 * Holds the icon, action button, title and message views of the delete-item dialog layout. The
 * static inflate helpers inflate dialog_scene_details_delete_item with no parent, and the binding
 * object returned by inflateInternal is cast to this type.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class DeleteSceneItemDialogBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView icon;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * The views are stored as passed; note that the parameter order (icon, button, title, message)
   * differs from the order the fields are declared in.
   */
  protected DeleteSceneItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button actionButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static DeleteSceneItemDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteSceneItemDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach set to false leaves the root view detached, so the caller must add
    // it to a window or container itself.
    return (DeleteSceneItemDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_scene_details_delete_item, null, false, component);
  }
}
