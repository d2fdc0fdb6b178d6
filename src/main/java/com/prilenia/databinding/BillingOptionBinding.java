/*
 * Holds the check box, title text and root layout of a billing option row, all fixed at
 * construction, together with a billing plan item model field for a subclass to fill and bind into
 * those views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.billing.BillingPlanItemViewModel;

public abstract class BillingOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * No setter exists in this class, so it stays null until code with access to the field assigns
   * it.
   */
  protected BillingPlanItemViewModel mBillingState;

  protected BillingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
