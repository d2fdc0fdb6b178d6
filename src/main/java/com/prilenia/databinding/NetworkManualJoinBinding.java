/*
 * Abstract binding base for a manual network join screen: a toolbar, SSID and password input
 * layouts and a connect button, bound to a manual network view model. The static inflate methods
 * create the concrete binding from the fragment_network_manual_join layout with no parent. The
 * one-argument form delegates to the two-argument form, passing the default binding component.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prilenia.uipro.settings.network.manual.ManualNetworkViewModel;
import com.lordemex.android.R;

public abstract class NetworkManualJoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView subtitle;

  /**
   * The toolbar is a nested binding of an included layout, not a View, so its own views are
   * reached through this field's members.
   */
  @NonNull
  public final ScheduleBackTitleBarBinding toolbar;

  @NonNull
  public final TextInputEditText ssidInput;

  @NonNull
  public final TextInputLayout ssidLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @Bindable
  protected ManualNetworkViewModel viewModel;

  protected NetworkManualJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, Button connectButton, TextView subtitle,
      ScheduleBackTitleBarBinding toolbar, TextInputEditText ssidInput, TextInputLayout ssidLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.connectButton = connectButton;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.ssidInput = ssidInput;
    this.ssidLayout = ssidLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setViewModel(@Nullable ManualNetworkViewModel viewModel);

  @NonNull
  public static NetworkManualJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkManualJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root gets no layout params from
    // a container. The caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<NetworkManualJoinBinding>inflateInternal(inflater, R.layout.fragment_network_manual_join, null, false, component);
  }
}
