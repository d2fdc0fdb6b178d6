/*
 * Abstract binding base for one add-controller row: an icon, a label, an image button and the
 * ControllerTypeViewData kept in mViewModel. Subclasses must implement setViewModel; the base
 * class itself only stores the three views passed to its constructor.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.register.freemium.connecthub.addcontroller.ControllerTypeViewData;

public abstract class ConnectHubAddControllerBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public final ImageButton button;

  protected ControllerTypeViewData mViewModel;

  protected ConnectHubAddControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView label, ImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.button = button;
  }

  public abstract void setViewModel(ControllerTypeViewData viewModel);
}
