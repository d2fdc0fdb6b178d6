package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.lordemex.android.R;

/**
 * Binding for the schedule day and time row: a spinner, a button and a guideline, bound to a
 * TimerScheduleViewModel.
 */
public abstract class ScheduleDayTimeBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Button button;

    @NonNull
    public final Guideline guideline;

    @Bindable
    protected TimerScheduleViewModel item;

    protected ScheduleDayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Spinner spinner, Button button, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.button = button;
        this.guideline = guideline;
    }

    @NonNull
    public static ScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component so registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates the schedule day and time layout.
     *
     * @param inflater The LayoutInflater to use for inflating the view.
     * @param root The parent ViewGroup that the inflated view will be attached to, or null if it should not be attached.
     * @param attachToRoot Whether the inflated view should be attached to the root ViewGroup.
     * @return The inflated ScheduleDayTimeBinding instance.
     */
    @NonNull@Deprecated
    public static ScheduleDayTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates schedule_day_time_layout; with attachToRoot false the root is only used for
        // layout parameters.
        return inflateInternal(inflater, R.layout.schedule_day_time_layout, root, attachToRoot, component);
    }

    /**
     * Null is accepted; handling is left to the implementing subclass.
     */
    public abstract void setItem(@Nullable TimerScheduleViewModel item);
}
