package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

/**
 * Holds the views of R.layout.calendar_day_view for subclasses to bind.
 */
public abstract class CalendarDayViewBinding extends ViewDataBinding {
  public final TextView dayLabel;

  public final ConstraintLayout dayContainer;

  public final ImageView dayImage;

  public final ImageView dayIcon;

  protected CalendarDayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayLabel, ConstraintLayout dayContainer, ImageView dayImage, ImageView dayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.dayContainer = dayContainer;
    this.dayImage = dayImage;
    this.dayIcon = dayIcon;
  }

  /**
   * Uses the default DataBindingComponent that DataBindingUtil holds.
   */
  public static CalendarDayViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarDayViewBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from calendar_day_view.
    return (CalendarDayViewBinding)ViewDataBinding.bind(component, view, R.layout.calendar_day_view);
  }
}
