/*
 * Abstract binding for the additional-service details fragment. It exposes a button, a
 * RecyclerView and two guidelines, and holds two bindable variables, a ServiceDetailsView section
 * and a ServiceDetailsViewModel, whose setters a generated subclass implements.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.services.details.additional.ServiceDetailsView;
import com.prilenia.ui8.services.details.additional.ServiceDetailsViewModel;

public abstract class AdditionalServiceDetailsInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline startGuideline;

  @Bindable
  protected ServiceDetailsView serviceSection;

  @Bindable
  protected ServiceDetailsViewModel serviceDetails;

  /**
   * Arguments come as button, end guideline, start guideline, recycler view, which is a different
   * order from the fields. Since both guidelines share a type, swapping them compiles but binds
   * the wrong view.
   */
  protected AdditionalServiceDetailsInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Guideline endGuideline, Guideline startGuideline, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.endGuideline = endGuideline;
    this.recyclerView = recyclerView;
    this.startGuideline = startGuideline;
  }

  public abstract void setServiceSection(@Nullable ServiceDetailsView serviceSection);

  public abstract void setServiceDetails(@Nullable ServiceDetailsViewModel serviceDetails);
}
