/*
 * Declares the abstract base binding for the connection security layout. It holds public final
 * references to the layout's views and nested bindings, plus a protected view model field that a
 * subclass fills through setSecurityController. The inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. The constructor only stores
 * the references it is given, and because the fields are final, each reference stays fixed once
 * construction ends.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.smartstart.security.SmartStartViewModel;

/**
 * Binding base for the connection security screen. Five generic rows and an info view are nested
 * bindings, not plain views.
 */
public abstract class ConnectionSecurityFragmentBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final TextView closingText;

  public final TextView detailText;

  public final ControlSwitch enableSwitch;

  public final TextView extraText;

  public final TextView footerText;

  public final TextView helperText;

  public final TextView hintText;

  /**
   * These are nested bindings rather than views, so callers reach the row views through each
   * binding, for example itemFour.getRoot().
   */
  public final GenericViewBinding itemFive;

  public final GenericViewBinding itemFour;

  public final GenericViewBinding itemOne;

  public final GenericViewBinding itemThree;

  public final GenericViewBinding itemTwo;

  /**
   * Also a nested binding rather than a view.
   */
  public final ImageGuidelinesBinding infoView;

  public final ImageView logoImage;

  public final Button nextButton;

  public final RadioButton optionOne;

  public final TextView optionOneLabel;

  public final RadioButton optionTwo;

  public final TextView optionTwoLabel;

  public final ImageView statusIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * This field is not final and may be null. The subclass in this package sets it in
   * setSecurityController, which also marks the view model dirty, so a direct write here would not
   * trigger a rebind.
   */
  protected SmartStartViewModel securityController;

  /**
   * There are 23 view arguments in a different order from the field declarations. Keep this order
   * when calling.
   */
  protected ConnectionSecurityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ImageView logoImage, TextView titleText, TextView subtitleText,
      RadioButton optionOne, TextView optionOneLabel, TextView optionTwoLabel, ImageView statusIcon,
      GenericViewBinding itemOne, GenericViewBinding itemTwo, GenericViewBinding itemThree,
      GenericViewBinding itemFour, GenericViewBinding itemFive, Button nextButton,
      TextView helperText, ControlSwitch enableSwitch, TextView hintText, TextView footerText,
      ImageGuidelinesBinding infoView, TextView detailText, RadioButton optionTwo,
      TextView extraText, TextView closingText) {
    // _localFieldCount is the number of observed fields the superclass tracks. The subclass passes
    // its own count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged, and nothing is checked for null here.
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.optionOne = optionOne;
    this.optionOneLabel = optionOneLabel;
    this.optionTwoLabel = optionTwoLabel;
    this.statusIcon = statusIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.helperText = helperText;
    this.enableSwitch = enableSwitch;
    this.hintText = hintText;
    this.footerText = footerText;
    this.infoView = infoView;
    this.detailText = detailText;
    this.optionTwo = optionTwo;
    this.extraText = extraText;
    this.closingText = closingText;
  }

  /**
   * Inflates using the default binding component from DataBindingUtil.
   */
  public static ConnectionSecurityFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload, so both entry points inflate the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The one-argument inflate still goes through this overload, so removing it breaks that path.
   */
  @Deprecated
  public static ConnectionSecurityFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The inflated layout has no parent and is not attached (null, false). The caller must add the
    // root view itself.
    return (ConnectionSecurityFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        com.lordemex.android.R.layout.connection_security_fragment, null, false, component);
  }

  /**
   * The implementation in this package stores the value, sets its view model dirty bit, notifies
   * the property change and requests a rebind.
   */
  public abstract void setSecurityController(SmartStartViewModel securityController);
}
