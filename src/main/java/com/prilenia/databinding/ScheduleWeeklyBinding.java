/*
 * Exposes a weekly schedule layout whose header is itself a nested binding for a day and time row
 * and whose body is a week days view, along with a timer schedule model that subclasses apply
 * through setViewModel.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.WeekDaysView;
import com.lordemex.android.R;

public abstract class ScheduleWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final ScheduleDayTimeBinding headerView;

  @NonNull
  public final WeekDaysView weekDaysView;

  /**
   * Protected so that subclasses can keep the model handed to setViewModel.
   */
  protected TimerScheduleViewModel mViewModel;

  protected ScheduleWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScheduleDayTimeBinding headerView, WeekDaysView weekDaysView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.weekDaysView = weekDaysView;
  }

  public abstract void setViewModel(@Nullable TimerScheduleViewModel viewModel);

  /**
   * Both overloads inflate with no parent and attachToRoot false, so the caller must add the
   * returned root view to a container itself.
   */
  @NonNull
  public static ScheduleWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScheduleWeeklyBinding)inflateInternal(inflater, R.layout.schedule_weekly_fragment, null, false, component);
  }
}
