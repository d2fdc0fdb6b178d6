/*
 * Abstract data binding for a dialog laid out in a ConstraintLayout. It keeps final references to
 * two icons, two arrow images, three labels, two dividers, two Groups and an action button, and it
 * carries a MoreOptionsDialogViewModel. The model is written only by subclasses through the
 * abstract setViewModel and read back with getViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbell.streaming.more.MoreOptionsDialogViewModel;

public abstract class MoreOptionsDialogBinding extends ViewDataBinding {
  public final ImageView icon;

  public final View divider1;

  public final View divider2;

  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final ImageView arrowImage;

  /**
   * The Group fields are ConstraintLayout helpers, so setting one Group's visibility changes every
   * view it references together.
   */
  public final Group group1;

  public final TextView label1;

  public final ImageView arrowImage2;

  public final TextView label2;

  public final Group group2;

  public final ImageView icon2;

  public final TextView label3;

  protected MoreOptionsDialogViewModel viewModel;

  /**
   * All thirteen child views are stored once in final fields and never reassigned.
   */
  protected MoreOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider1, View divider2, Button actionButton,
      ConstraintLayout rootLayout, ImageView arrowImage, Group group1, TextView label1,
      ImageView arrowImage2, TextView label2, Group group2, ImageView icon2, TextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.group1 = group1;
    this.label1 = label1;
    this.arrowImage2 = arrowImage2;
    this.label2 = label2;
    this.group2 = group2;
    this.icon2 = icon2;
    this.label3 = label3;
  }

  public abstract void setViewModel(MoreOptionsDialogViewModel viewModel);

  /**
   * Returns null until a subclass assigns the protected field.
   */
  public MoreOptionsDialogViewModel getViewModel() {
    return viewModel;
  }
}
