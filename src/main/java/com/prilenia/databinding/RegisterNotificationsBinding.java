/*
 * Abstract data binding for a notification-registration screen. It holds final references to four
 * guidelines, header and icon images, email and password input layouts, three switches with two
 * switch labels, two progress bars, two dividers, a title and a submit button. It carries two
 * protected variables, a NotificationsViewModel and a RegisterNotificationsPresenterContract, each
 * set by subclasses through an abstract setter. The static inflate methods build it from the
 * fragment_register_notifications_ui8 layout.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.notifications.NotificationsViewModel;
import com.prilenia.ui8.register.account.notifications.RegisterNotificationsPresenterContract;

public abstract class RegisterNotificationsBinding extends ViewDataBinding {
  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final ImageView iconImage;

  public final TextInputLayoutWithError emailInputLayout;

  public final View divider;

  public final Switch notificationsSwitch;

  public final Guideline guidelineTop;

  public final Guideline guidelineBottom;

  public final Button submitButton;

  public final ImageView headerImage;

  public final TextView titleText;

  public final TextInputLayoutWithError passwordInputLayout;

  public final ProgressBar firstProgress;

  public final ProgressBar secondProgress;

  public final View optionDivider;

  public final Switch firstSwitch;

  public final TextView firstLabel;

  public final Switch secondSwitch;

  public final TextView secondLabel;

  protected NotificationsViewModel notificationsViewModel;

  /**
   * Filled by subclasses through setPresenter; no getter is declared, so only subclasses read it.
   */
  protected RegisterNotificationsPresenterContract notificationsListener;

  /**
   * Takes the nineteen child views in the order the fields are declared; each is stored once in a
   * final field and never reassigned.
   */
  protected RegisterNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineEnd, ImageView iconImage,
      TextInputLayoutWithError emailInputLayout, View divider, Switch notificationsSwitch,
      Guideline guidelineTop, Guideline guidelineBottom, Button submitButton, ImageView headerImage,
      TextView titleText, TextInputLayoutWithError passwordInputLayout, ProgressBar firstProgress,
      ProgressBar secondProgress, View optionDivider, Switch firstSwitch, TextView firstLabel,
      Switch secondSwitch, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.emailInputLayout = emailInputLayout;
    this.divider = divider;
    this.notificationsSwitch = notificationsSwitch;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.submitButton = submitButton;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.passwordInputLayout = passwordInputLayout;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.optionDivider = optionDivider;
    this.firstSwitch = firstSwitch;
    this.firstLabel = firstLabel;
    this.secondSwitch = secondSwitch;
    this.secondLabel = secondLabel;
  }

  public abstract void setViewModel(NotificationsViewModel viewModel);

  public abstract void setPresenter(RegisterNotificationsPresenterContract presenter);

  public static RegisterNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root and attachToRoot follow LayoutInflater rules, so
    // with attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding for the fixed fragment_register_notifications_ui8 layout, typed as this
    // abstract class.
    return ViewDataBinding.<RegisterNotificationsBinding>inflateInternal(inflater, com.lordemex.android.R.layout.fragment_register_notifications_ui8, root, attachToRoot, component);
  }
}
