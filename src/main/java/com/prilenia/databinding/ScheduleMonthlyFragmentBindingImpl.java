/*
 * Binds a monthly schedule screen: a root LinearLayout holding a MonthDaysView and an included
 * ScheduleDayTimeBinding exposed as titleBar, driven by a TimerScheduleViewModel. Setting the view
 * model, a change in its week-days LiveData, or invalidateAll each OR a bit into dirtyFlags and
 * request a rebind. executeBindings then copies and clears those bits, pushes only the affected
 * values into the views, and binds the included layout last. Selections made in the MonthDaysView
 * go to a DaysBinding listener built around this class as its DaysCallback, and onDaysChanged
 * writes the list into the view model. dirtyFlags is guarded by synchronized(this) because setters
 * and change callbacks update it apart from executeBindings reading it.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.DaysBinding;
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.MonthDaysView;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.MonthDaysViewKt;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.OnDaySelectionChangedListener;

import java.util.List;

public class ScheduleMonthlyFragmentBindingImpl extends ScheduleMonthlyFragmentBinding  implements DaysBinding.DaysCallback {
        
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = new ViewDataBinding.IncludedLayouts(3);
            // Slot 0 (the root) includes schedule_day_time_layout, whose binding is stored in slot
            // 2 of the three-entry bindings array; slot 1 holds the MonthDaysView.
            sIncludes.setIncludes(0, new String[] {"schedule_day_time_layout"}, new int[] {2}, new int[] {com.lordemex.android.R.layout.schedule_day_time_layout});
            sViewsWithIds = null;
        }
        // views
        @NonNull
        private final LinearLayout rootLayout;
        // listeners
        private final OnDaySelectionChangedListener daySelectionListener;
    
        /**
         * Bits: 0x1 week-days LiveData changed, 0x2 titleBar changed, 0x4 viewModel replaced, 0x8
         * full rebind. It starts at -1 (all bits set), but the constructor's invalidateAll narrows
         * it to 0x8 before any bind runs.
         */
        private long dirtyFlags = -1;
        public ScheduleMonthlyFragmentBindingImpl(@Nullable DataBindingComponent p_bindingComponent, @NonNull View p_root) {
            // mapBindings walks the root and fills the three-slot array that the private
            // constructor unpacks.
            this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 3, sIncludes, sViewsWithIds));
                  }
        private ScheduleMonthlyFragmentBindingImpl(DataBindingComponent p_bindingComponent, View p_root, Object[] p_bindings) {
            // Two local observable fields: index 0 for the week-days LiveData, index 1 for the
            // included binding.
            super(p_bindingComponent, p_root, 2
                , (ScheduleDayTimeBinding) p_bindings[2]
                , (MonthDaysView) p_bindings[1]
                );
            // Marks titleBar as contained by this binding so that it is rebound through this one.
            setContainedBinding(this.titleBar);
            // initialize views
            this.rootLayout = (LinearLayout) p_bindings[0];
            // Tags are cleared because they only served mapBindings to locate the views.
            this.rootLayout.setTag(null);
            this.monthDays.setTag(null);
            // init listeners
            this.daySelectionListener = new DaysBinding(this, 1);
            setRootTag(p_root);
            // Schedules the first bind with bit 0x8, which is the only bit that attaches the
            // selection listener.
            invalidateAll();
        }
    
    /**
     * Reports pending work if this binding has dirty bits or if titleBar still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            if (this.titleBar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        // The included layout is invalidated too, so a full rebind also refreshes titleBar.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, which tells the caller the
     * variable was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TimerScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting 0x4, so the next executeBindings reads the new instance and
     * moves the week-days registration onto its LiveData.
     */
    @Override
    public void setViewModel(@Nullable TimerScheduleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by its local index: 0 is the week-days LiveData
     * registered in executeBindings, 1 the included binding. Unknown indexes report no change.
     */
    @Override
    protected boolean onFieldChange(int p_index, Object p_object, int p_bindingIndex) {
        switch (p_index) {
            case 0 :
                return onChangeDayTimeList((MutableLiveData<List<Integer>>)p_object, p_bindingIndex);
            case 1 :
                return onChangeDayTimeModel((ScheduleDayTimeBinding) p_object, p_bindingIndex);
        }
        return false;
    }
    // listener implementations
    @Override
    public final void onDaysChanged(int p_days, List<Integer> p_viewModeldaysinganyCOMPONENTS) {
        // DaysCallback entry: forwards the selected days list to the current view model. The int
        // argument is ignored, and nothing happens while no view model is set.
        TimerScheduleViewModel viewModel = this.viewModel;
        boolean viewModelDaysBoolean;
                viewModelDaysBoolean = viewModel != null;
                if (viewModelDaysBoolean) {
                  viewModel.setWeekDaysList(p_viewModeldaysinganyCOMPONENTS);
                }
    }
    /**
     * Only field id 0 counts; it sets 0x1 and returns true so a rebind is scheduled. Other ids are
     * ignored.
     */
    private boolean onChangeDayTimeList(MutableLiveData<List<Integer>> viewModelDayTimeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the included binding, setting 0x2.
     */
    private boolean onChangeDayTimeModel(ScheduleDayTimeBinding daytimeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * The included titleBar gets the same owner, so any LiveData it observes follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Bits are copied and zeroed under the lock, so changes arriving during the bind set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
                    dirtyFlagsLocal = dirtyFlags;
                    dirtyFlags = 0;
        }
            TimerScheduleViewModel viewModel = this.viewModel;
            List<Integer> viewModelDaysList = null;
                // 0xd is 0x1 | 0x4 | 0x8, so the days list is re-read when the LiveData fired,
                // when the model changed, or on a full rebind; 0x2 alone skips it. For example,
                // after setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero.
                long viewModeldaysanyCOMPONENTSMask = dirtyFlagsLocal & 0xdL;
                if (viewModeldaysanyCOMPONENTSMask != 0) {
                                // Unwrapping live data container
                                final LiveData<List<Integer>> viewModelDaysListLiveData = viewModel != null ? viewModel.getWeekDaysLiveData() : null;
                                // Re-registering at index 0 moves observation to the new LiveData,
                                // or drops it when there is no model; in that case the days list
                                // passed on is null.
                                updateLiveDataRegistration(0, viewModelDaysListLiveData);
                                viewModelDaysList = (viewModelDaysListLiveData != null) ? viewModelDaysListLiveData.getValue() : null;
                }
        // The selection listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            MonthDaysViewKt.setMonthDaySelectionListener(this.monthDays, this.daySelectionListener);
        }
            if (viewModeldaysanyCOMPONENTSMask != 0) {
                MonthDaysViewKt.setMonthSelectedDays(this.monthDays, viewModelDaysList);
            }
        // The included layout is bound last, after this binding's own views.
        executeBindingsOn(titleBar);
    }
}
