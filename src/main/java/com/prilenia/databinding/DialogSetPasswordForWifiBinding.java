/*
 * Declares an abstract data-binding base that holds six views of a Wi-Fi input step and a
 * protected WifiPointsViewModel slot; a subclass supplies setWizardModel and does the binding
 * itself.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.viewmodel.WifiPointsViewModel;

/**
 * Binding for a Wi-Fi entry step with an input field inside an error-capable layout, an error
 * label, a hint and an action button.
 */
public abstract class DialogSetPasswordForWifiBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView errorLabel;

  public final TextView hintLabel;

  public final ImageView icon;

  public final TextInputLayoutWithError inputLayout;

  public final TextInputEditText inputText;

  protected WifiPointsViewModel wizardModel;

  /**
   * Passes the binding component, root and observable slot count to ViewDataBinding, then stores
   * the six views. The parameter order (icon, button, input field, layout, error label, hint
   * label) differs from the field order, so callers must follow the parameter list.
   */
  protected DialogSetPasswordForWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button actionButton, TextInputEditText inputText,
      TextInputLayoutWithError inputLayout, TextView errorLabel,
      TextView hintLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
  }

  /**
   * Abstract, so the subclass alone decides how the model reaches the views; this base class only
   * declares the wizardModel field it can use.
   */
  public abstract void setWizardModel(WifiPointsViewModel wizardModel);
}
