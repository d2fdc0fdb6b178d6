/*
 * Abstract binding for the EULA screen that holds an EulaViewModel in mEula;
 * ActivityBillingPlanEulaUi8BindingImpl sets it through setEula and binds the views.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.eula.EulaViewModel;

public abstract class ActivityBillingPlanEulaUi8Binding extends ViewDataBinding {
  protected EulaViewModel mEula;

  protected ActivityBillingPlanEulaUi8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEula(EulaViewModel eula);
}
