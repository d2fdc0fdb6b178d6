/*
 * Base binding for a thermostat energy-saving layout. It stores twenty view references, grouped by
 * suffix into rows 1 to 5, plus an EnergySavingViewModel that a concrete subclass sets through
 * setViewModel. The rows differ: row 1 has no subtitle, rows 3 and 4 add a check image, and row 5
 * has no ConstraintLayout field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel;

public abstract class ThermostatEnergyBinding extends ViewDataBinding {
  public final ImageView icon1;

  public final ConstraintLayout layout1;

  public final TextView label1;

  public final ImageView icon2;

  public final TextView label2;

  public final TextView subtitle2;

  public final ConstraintLayout layout2;

  public final TextView label3;

  public final ImageView icon3;

  public final TextView subtitle3;

  public final ImageView check3;

  public final ConstraintLayout layout3;

  public final TextView label4;

  public final ImageView icon4;

  public final TextView subtitle4;

  public final ImageView check4;

  public final ConstraintLayout layout4;

  public final TextView label5;

  public final ImageView icon5;

  public final TextView subtitle5;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected EnergySavingViewModel mViewModel;

  protected ThermostatEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ConstraintLayout layout1, TextView label1, ImageView icon2, TextView label2,
      TextView subtitle2, ConstraintLayout layout2, TextView label3, ImageView icon3,
      TextView subtitle3, ImageView check3, ConstraintLayout layout3, TextView label4,
      ImageView icon4, TextView subtitle4, ImageView check4, ConstraintLayout layout4,
      TextView label5, ImageView icon5, TextView subtitle5) {
    // _localFieldCount sizes the observed slots for the subclass; the rest of the constructor
    // stores the views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.layout1 = layout1;
    this.label1 = label1;
    this.icon2 = icon2;
    this.label2 = label2;
    this.subtitle2 = subtitle2;
    this.layout2 = layout2;
    this.label3 = label3;
    this.icon3 = icon3;
    this.subtitle3 = subtitle3;
    this.check3 = check3;
    this.layout3 = layout3;
    this.label4 = label4;
    this.icon4 = icon4;
    this.subtitle4 = subtitle4;
    this.check4 = check4;
    this.layout4 = layout4;
    this.label5 = label5;
    this.icon5 = icon5;
    this.subtitle5 = subtitle5;
  }

  public abstract void setViewModel(EnergySavingViewModel viewModel);
}
