/*
 * Wraps a layout with an interval text field, a unit spinner and a unit label, giving typed access
 * to those three views. A concrete subclass must implement setViewModel to link a
 * TimerScheduleViewModel to the views. Both inflate methods lead to inflateInternal with this
 * layout, and the views are stored once in the constructor.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;

public abstract class ScheduleIntervalFragmentBinding extends ViewDataBinding {

    @NonNull
    public final EditText intervalInput;
    @NonNull
    public final Spinner intervalUnitSpinner;
    @NonNull
    public final TextView intervalUnitLabel;

    /**
     * Protected and assigned nowhere in this class, so any value it holds comes from a subclass.
     */
    protected TimerScheduleViewModel mViewModel;

    protected ScheduleIntervalFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText intervalInput, Spinner intervalUnitSpinner, TextView intervalUnitLabel) {
        super(bindingComponent, root, localFieldCount);
        this.intervalInput = intervalInput;
        this.intervalUnitSpinner = intervalUnitSpinner;
        this.intervalUnitLabel = intervalUnitLabel;
    }

    public abstract void setViewModel(@Nullable com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel viewModel);

    @NonNull
    public static ScheduleIntervalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScheduleIntervalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the new root is not added to any view tree,
        // and the caller must attach it. The cast holds only if inflateInternal returns this
        // layout's binding subclass.
        return (ScheduleIntervalFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.schedule_interval_fragment, null, false, bindingComponent);
    }
}
