/*
 * Abstract binding base for one legacy plan row, holding the name, price, icon, description,
 * feature and action views. It also carries two bindable variables: a per-plan item and the shared
 * plans view model. Subclasses implement both setters, and no getters exist, so the stored values
 * are visible only to subclass binding code.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.account.legacyplans.LegacyPlanActions;
import com.prilenia.ui8.account.legacyplans.LegacyPlanViewModel;

public abstract class LegacyPlansBinding extends ViewDataBinding {
  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planFeature;

  @NonNull
  public final TextView planAction;

  /**
   * Typed as LegacyPlanActions, and set through setPlanItem rather than a setter matching the
   * field's name.
   */
  @Bindable
  protected LegacyPlanActions planItemViewModel;

  /**
   * Separate from the per-plan item, so one plans view model can be shared across rows while each
   * row gets its own item.
   */
  @Bindable
  protected LegacyPlanViewModel plansViewModel;

  protected LegacyPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView planName, TextView planPrice, ImageView planIcon, TextView planDescription,
      TextView planFeature, TextView planAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planName = planName;
    this.planPrice = planPrice;
    this.planIcon = planIcon;
    this.planDescription = planDescription;
    this.planFeature = planFeature;
    this.planAction = planAction;
  }

  public abstract void setPlanItem(@Nullable LegacyPlanActions planItem);

  public abstract void setPlansViewModel(@Nullable LegacyPlanViewModel plansViewModel);
}
