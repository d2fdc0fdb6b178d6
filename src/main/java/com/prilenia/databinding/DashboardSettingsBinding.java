/*
 * Declares typed view references for a dashboard settings screen, including two nested bindings
 * for included layouts, and a slot for a DashboardSettingsViewModel. A concrete subclass supplies
 * the views and implements the setter.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel;

public abstract class DashboardSettingsBinding extends ViewDataBinding {
  public final BottomNavBinding includedLayout;

  public final RecyclerView settingsList;

  public final TextView footerText;

  public final ScrollView scrollContainer;

  public final View separator;

  public final TextView subtitleText;

  public final Switch toggleSwitch;

  public final TextView titleText;

  public final MenuTitleBarBinding includedBgLayout;

  /**
   * Not written by this class, so it stays null until a subclass's setSettingsController fills it.
   */
  protected DashboardSettingsViewModel mSettingsController;

  /**
   * Each argument is stored unchanged into the field of the same name. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected DashboardSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Switch toggleSwitch, TextView subtitleText,
      BottomNavBinding includedLayout, RecyclerView settingsList, TextView footerText,
      ScrollView scrollContainer, View separator, MenuTitleBarBinding includedBgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.includedLayout = includedLayout;
    this.settingsList = settingsList;
    this.footerText = footerText;
    this.scrollContainer = scrollContainer;
    this.separator = separator;
    this.includedBgLayout = includedBgLayout;
  }

  public abstract void setSettingsController(DashboardSettingsViewModel settingsController);
}
