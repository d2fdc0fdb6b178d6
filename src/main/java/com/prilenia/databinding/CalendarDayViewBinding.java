/*
 * Abstract holder for a calendar day cell. A subclass passes in the text, container, dot and
 * background views once. The two bind methods turn an already inflated view into this binding
 * type, looked up by the calendar_day_view layout.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class CalendarDayViewBinding extends ViewDataBinding {
  public final TextView calendarDayText;

  public final ConstraintLayout dayContainer;

  public final ImageView enableDot;

  public final ImageView selectedBackground;

  protected CalendarDayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calendarDayText, ConstraintLayout dayContainer, ImageView enableDot, ImageView selectedBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarDayText = calendarDayText;
    this.dayContainer = dayContainer;
    this.enableDot = enableDot;
    this.selectedBackground = selectedBackground;
  }

  public static CalendarDayViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarDayViewBinding bind(View view, Object component) {
    // The cast fails if the binding found for the view is of another type.
    return (CalendarDayViewBinding)ViewDataBinding.bind(component, view, R.layout.calendar_day_view);
  }
}
