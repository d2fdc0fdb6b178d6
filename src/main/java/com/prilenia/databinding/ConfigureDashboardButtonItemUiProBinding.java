/*
 * Abstract binding for a button row of the dashboard configuration list, holding the
 * ButtonViewModel that setConfigureItem hands to the generated subclass.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.ButtonViewModel;

public abstract class ConfigureDashboardButtonItemUiProBinding extends ViewDataBinding {
  protected ButtonViewModel configureItem;

  protected ConfigureDashboardButtonItemUiProBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfigureItem(ButtonViewModel configureItem);
}
