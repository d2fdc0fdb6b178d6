/*
 * Abstract binding for a dashboard settings list row that exposes its RadioButton and a bindable
 * DashboardSettingsItemView. Subclasses implement setSettings, and getSettings returns whatever
 * was last stored.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboardsettings.DashboardSettingsItemView;

public abstract class DashboardSettingsListItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected DashboardSettingsItemView settings;

  protected DashboardSettingsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setSettings(@Nullable DashboardSettingsItemView settings);

  /**
   * Returns null until settings has been assigned, for example by a subclass's setSettings.
   */
  @Nullable
  public DashboardSettingsItemView getSettings() {
    return settings;
  }
}
