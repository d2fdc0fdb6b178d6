/*
 * Binds a weekly schedule layout, a WeekDaysView plus an included day-time header, to a
 * TimerScheduleViewModel in both directions. executeBindings observes the model's week-days
 * LiveData, pushes its current list into the view, and runs the header's own bindings. A user
 * selection comes back through the DaysBinding listener to onDaysChanged, which hands the list to
 * setWeekDaysList. Dirty bits: 0x1 LiveData changed, 0x2 header changed, 0x4 model set, 0x8 full
 * invalidation.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.DaysBinding;
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.OnDaySelectionChangedListener;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.WeekDaysView;
import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.WeekDaysViewKt;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import java.util.List;

public class WeekDaysBinding extends ScheduleWeeklyBinding implements DaysBinding.DaysCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include at root index 0: schedule_day_time_layout is bound into slot 2 of the
        // three-slot array, and that slot holds its ScheduleDayTimeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"schedule_day_time_layout"}, new int[] {2}, new int[] {R.layout.schedule_day_time_layout});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final OnDaySelectionChangedListener mDaySelectionCallback;
    private long mDirtyFlags = -1L;

    public WeekDaysBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeekDaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the week-days LiveData and 1 is the header binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ScheduleDayTimeBinding) bindings[2]
            , (WeekDaysView) bindings[1]
            );
                        setContainedBinding(this.headerView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weekDaysView.setTag(null);

        setRootTag(root);
        // listeners
        this.mDaySelectionCallback = new DaysBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the header too, so a full refresh covers both layouts.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TimerScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TimerScheduleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeekDaysLiveData((androidx.lifecycle.MutableLiveData<List<Integer>>) object, fieldId);
            case 1 :
                return onChangeHeaderView((ScheduleDayTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeekDaysLiveData(androidx.lifecycle.MutableLiveData<List<Integer>> ViewModelWeekDaysLivedata, int fieldId) {
        // Only field id 0, the change of the LiveData's value, marks the day list dirty; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderView(ScheduleDayTimeBinding HeaderView, int fieldId) {
        // Header changes set 0x2, which lies outside mask 0xd, so they do not redraw the day
        // selection; the header's own bindings still run through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onDaysChanged(int sourceId , List<Integer> callbackArg_0) {
        // viewModel
        TimerScheduleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setWeekDaysList(callbackArg_0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerScheduleViewModel viewModel = mViewModel;
        List<Integer> viewModelWeekDaysLiveDataGetValue = null;
        LiveData<List<Integer>> viewModelWeekDaysLiveData = null;

        // 0xd combines 0x1, 0x4 and 0x8: a LiveData change, a new model or a full invalidation.
        // After setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the list is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWeekDaysLiveData()
                    viewModelWeekDaysLiveData = viewModel.getWeekDaysLiveData();
                }
                // Called even with a null LiveData, so that an observer left on a previous model's
                // LiveData is removed; a non-null one reports its changes through local field 0.
                updateLiveDataRegistration(0, viewModelWeekDaysLiveData);

                if (viewModelWeekDaysLiveData != null) {
                    // read viewModel.getWeekDaysLiveData().getValue()
                    viewModelWeekDaysLiveDataGetValue = viewModelWeekDaysLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The selection listener is attached only on full invalidation, since the callback
            // object is created once in the constructor.
            WeekDaysViewKt.setWeekDaySelectionListener(this.weekDaysView, mDaySelectionCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            WeekDaysViewKt.setWeekSelectedDays(this.weekDaysView, viewModelWeekDaysLiveDataGetValue);
        }
        // Runs the header's bindings after this layout's, on every pass whatever the flags.
        executeBindingsOn(headerView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData observation follows the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }
}
