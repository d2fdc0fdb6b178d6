/*
 * Holds the views of a timer-settings layout without binding any data to them. The static map
 * assigns twelve view ids to slots 1 to 12, with slot 0 as the root LinearLayout, and the
 * constructor passes the mapped views to the base class. With no variables or observed fields, a
 * rebind only clears the single dirty bit that invalidateAll sets.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.timepickerwithseconds.view.TimePicker;
import com.lordemex.android.R;

public class TimerSettingsBinding extends TimePickerWithSecondsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout9;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        TimerSettingsBinding.viewsWithIds.put(R.id.immediatelyLl, 1);
        TimerSettingsBinding.viewsWithIds.put(R.id.immediatelyTv, 2);
        TimerSettingsBinding.viewsWithIds.put(R.id.immediatelyRB, 3);
        TimerSettingsBinding.viewsWithIds.put(R.id.delayLl, 4);
        TimerSettingsBinding.viewsWithIds.put(R.id.delayTv, 5);
        TimerSettingsBinding.viewsWithIds.put(R.id.delayRB, 6);
        TimerSettingsBinding.viewsWithIds.put(R.id.timerCl, 7);
        TimerSettingsBinding.viewsWithIds.put(R.id.hoursTV, 8);
        TimerSettingsBinding.viewsWithIds.put(R.id.minutesTV, 9);
        TimerSettingsBinding.viewsWithIds.put(R.id.secondsTV, 10);
        TimerSettingsBinding.viewsWithIds.put(R.id.separatorView, 11);
        TimerSettingsBinding.viewsWithIds.put(R.id.timePicker, 12);
    }

    public TimerSettingsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Thirteen slots cover the root plus the twelve ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, TimerSettingsBinding.includes, TimerSettingsBinding.viewsWithIds));
    }

    private TimerSettingsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // The base constructor takes the views in its own parameter order, not slot order: slot 4
        // (delayLl) comes first and slot 1 (immediatelyLl) fifth, so edits to the id map must keep
        // these casts in step.
        super(bindingComponent, root, 0, (LinearLayout)array[4], (RadioButton)array[6], (TextView)array[5], (TextView)array[8], (LinearLayout)array[1], (RadioButton)array[3], (TextView)array[2], (TextView)array[9], (TextView)array[10], (View)array[11], (TimePicker)array[12], (ConstraintLayout)array[7]);
        // Starts with all bits set, but invalidateAll below narrows it to 1, so a rebind is
        // pending once construction ends.
        this.dirtyFlags = -1L;
        this.rootLayout9 = (LinearLayout)array[0];
        this.rootLayout9.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings only clears the flag, after which
            // hasPendingBindings reports false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
