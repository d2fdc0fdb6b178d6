/*
 * Base binding for a time picker with seconds offered alongside two options. It exposes the
 * TimePicker, an options ConstraintLayout, two parallel option groups (each a LinearLayout, a
 * RadioButton, a title and a value TextView), a divider and a footer text, all fixed by the
 * constructor. No binding variable or setter is declared, so callers drive these views directly
 * through the public fields.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.timepickerwithseconds.view.TimePicker;

public abstract class TimePickerWithSecondsBinding extends ViewDataBinding {
  public final TextView footerText;

  public final LinearLayout option1Layout;

  public final RadioButton option1Radio;

  public final TextView option1Title;

  public final TextView option1Value;

  public final LinearLayout option2Layout;

  public final RadioButton option2Radio;

  public final TextView option2Title;

  public final TextView option2Value;

  public final View optionsDivider;

  public final ConstraintLayout optionsLayout;

  public final TimePicker timePicker;

  /**
   * The two option groups have the same types, so only their position in this parameter list tells
   * option 1 from option 2. The same holds for the footer text against the titles and values, so
   * callers must keep this order.
   */
  protected TimePickerWithSecondsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout option1Layout, RadioButton option1Radio,
      TextView option1Title, TextView option1Value, LinearLayout option2Layout, RadioButton option2Radio,
      TextView option2Title, TextView option2Value, TextView footerText, View optionsDivider,
      TimePicker timePicker, ConstraintLayout optionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1Layout = option1Layout;
    this.option1Radio = option1Radio;
    this.option1Title = option1Title;
    this.option1Value = option1Value;
    this.option2Layout = option2Layout;
    this.option2Radio = option2Radio;
    this.option2Title = option2Title;
    this.option2Value = option2Value;
    this.footerText = footerText;
    this.optionsDivider = optionsDivider;
    this.timePicker = timePicker;
    this.optionsLayout = optionsLayout;
  }
}
