/*
 * Abstract binding base for a monthly schedule layout. It holds an optional title bar binding, a
 * MonthDaysView and the TimerScheduleViewModel that its subclass binds. The static inflate methods
 * inflate the schedule_monthly_fragment layout without a parent and return the binding for it.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.MonthDaysView;

@SuppressWarnings("unused")
public abstract class ScheduleMonthlyFragmentBinding extends ViewDataBinding  {
    /**
     * May be null, so callers check it before use.
     */
    @Nullable
    public final ScheduleDayTimeBinding titleBar;
    @NonNull
    public final MonthDaysView monthDays;
    @Nullable
    protected TimerScheduleViewModel viewModel;

    protected ScheduleMonthlyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScheduleDayTimeBinding titleBar
        , MonthDaysView monthDays
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.monthDays = monthDays;
    }
    public abstract void setViewModel(@Nullable TimerScheduleViewModel viewModel);
    @NonNull
    public static ScheduleMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScheduleMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attach set to false, so the caller adds the returned root view
        // to a container itself.
        return (ScheduleMonthlyFragmentBinding)inflateInternal(inflater, com.lordemex.android.R.layout.schedule_monthly_fragment, null, false, bindingComponent);
    }
}
