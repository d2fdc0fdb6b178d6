/*
 * Connects the notifications settings screen to a NotificationsViewModel: six switches and a
 * swipe-to-refresh layout show LiveData values and send user changes back to the view model. Each
 * of eight LiveData sources is registered in its own slot, 0 to 7. When a source emits,
 * onFieldChange sets that slot's bit (1 << slot) in mDirtyFlags and the base class schedules
 * executeBindings. That pass snapshots the bits and re-reads only the sources whose bit, the
 * view-model bit 0x100 or the full-rebind bit 0x200 is set. User input comes back through listener
 * objects whose position number picks the setter in onCheckedAt or onRefreshAt.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.listeners.CheckedChangeBinding;
import com.prilenia.listeners.RefreshBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.notificationssettings.NotificationsViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class NotificationsSettingsBinding extends NotificationsFragmentBinding implements CheckedChangeBinding.CheckedCallback, RefreshBinding.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array;
     * these labels, descriptions and separator lines are only passed on to the parent class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separatingLine1, 8);
        sViewsWithIds.put(R.id.enableTV, 9);
        sViewsWithIds.put(R.id.separatingLine2, 10);
        sViewsWithIds.put(R.id.generalTV, 11);
        sViewsWithIds.put(R.id.separatingLine3, 12);
        sViewsWithIds.put(R.id.securityTV, 13);
        sViewsWithIds.put(R.id.securityDescriptionTV, 14);
        sViewsWithIds.put(R.id.separatingLine4, 15);
        sViewsWithIds.put(R.id.devicesTV, 16);
        sViewsWithIds.put(R.id.devicesDescriptionTV, 17);
        sViewsWithIds.put(R.id.separatingLine5, 18);
        sViewsWithIds.put(R.id.lowBatteryTV, 19);
        sViewsWithIds.put(R.id.lowBatteryDescriptionTV, 20);
        sViewsWithIds.put(R.id.separatingLine6, 21);
        sViewsWithIds.put(R.id.notificationsTV, 22);
        sViewsWithIds.put(R.id.separatingLine7, 23);
        sViewsWithIds.put(R.id.pushTV, 24);
        sViewsWithIds.put(R.id.separatingLine8, 25);
        sViewsWithIds.put(R.id.emailTV, 26);
        sViewsWithIds.put(R.id.separatingLine9, 27);
    }

    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mToggleListener3;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mToggleListener2;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mToggleListener4;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mToggleListener5;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mToggleListener6;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    // bits 0x1..0x80: observed live data, 0x100: view model, 0x200: full rebind
    private long mDirtyFlags = -1L;

    public NotificationsSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 28 slots. Indices 0 to 7 are the tagged bound views, where 0 is the
        // SwipeRefreshLayout root and 7 is the container shown while saving, and indices 8 to 27
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private NotificationsSettingsBinding(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The 8 is the number of observable slots the base class keeps, one for each LiveData that
        // onFieldChange cases 0 to 7 handle.
        super(bindingComponent, root, 8
                     , (TextView) bindings[17]
                     , (Switch) bindings[3]
                     , (TextView) bindings[16]
                     , (Switch) bindings[6]
                     , (TextView) bindings[26]
                     , (Switch) bindings[1]
                     , (TextView) bindings[9]
                     , (TextView) bindings[11]
                     , (TextView) bindings[20]
                     , (Switch) bindings[4]
                     , (TextView) bindings[19]
                     , (TextView) bindings[22]
                     , (Switch) bindings[5]
                     , (TextView) bindings[24]
                     , (TextView) bindings[14]
                     , (Switch) bindings[2]
                     , (TextView) bindings[13]
                     , (View) bindings[8]
                     , (View) bindings[10]
                     , (View) bindings[12]
                     , (View) bindings[15]
                     , (View) bindings[18]
                     , (View) bindings[21]
                     , (View) bindings[23]
                     , (View) bindings[25]
                     , (View) bindings[27]
                     , (SwipeRefreshLayout) bindings[0]
        );
        // Bound views carry layout tags only so that mapBindings can find them; the tags are reset
        // once the views are captured.
        this.notificationsSwitchOne.setTag(null);
        this.notificationsSwitchTwo.setTag(null);
        this.notificationsSwitchThree.setTag(null);
        this.notificationsSwitchFour.setTag(null);
        this.mContainer = (LinearLayout) bindings[7];
        this.mContainer.setTag(null);
        this.notificationsSwitchFive.setTag(null);
        this.notificationsSwitchSix.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mToggleListener5 = new CheckedChangeBinding(this, 5);
        mRefreshListener = new RefreshBinding(this, 1);
        mToggleListener6 = new CheckedChangeBinding(this, 6);
        mToggleListener2 = new CheckedChangeBinding(this, 2);
        mToggleListener3 = new CheckedChangeBinding(this, 3);
        mToggleListener4 = new CheckedChangeBinding(this, 4);
        // Replaces the initial -1 with the full-rebind bit 0x200, so the first pass reads every
        // LiveData and installs all listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable handled here; any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((NotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every read mask (0x3ff and each 0x3xx), so a new view model makes
            // all eight sources be re-read and re-registered against it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 signals that the LiveData emitted, so the handler marks slot 0's bit 0x1 and
     * returns true to request a rebind. The seven handlers below repeat this for slots 1 to 7,
     * each setting bit 1 << slot; for example slot 4 sets 0x10.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDeviceErrorEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDeviceErrorEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSavingState(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSavingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmailEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEmailEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAlarmsEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAlarmsEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLowBatteryEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLowBatteryEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAllEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAllEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPushEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPushEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // both must stay in the same order. For example, emailEnabled is registered in slot 3,
        // handled by case 3 and sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceErrorEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSavingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAlarmsEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLowBatteryEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAllEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPushEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onCheckedAt(int position, @NonNull CompoundButton Button, boolean isChecked) {
        // position identifies the listener, not the switch: switchSix uses listener 2, so toggling
        // it calls setAlarmsEnabled. A toggle is ignored when no view model is set.
        switch (position) {
            case 2: {
                NotificationsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
                if (viewModelJavaLangObjectNullViewModel) {
                    viewModel.setAlarmsEnabled(isChecked);
                }
                break;
            }
            case 3: {
                NotificationsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
                if (viewModelJavaLangObjectNullViewModel) {
                    viewModel.setDeviceErrorEnabled(isChecked);
                }
                break;
            }
            case 4: {
                NotificationsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
                if (viewModelJavaLangObjectNullViewModel) {
                    viewModel.setLowBatteryEnabled(isChecked);
                }
                break;
            }
            case 5: {
                NotificationsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
                if (viewModelJavaLangObjectNullViewModel) {
                    viewModel.setPushEnabled(isChecked);
                }
                break;
            }
            case 6: {
                NotificationsViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
                if (viewModelJavaLangObjectNullViewModel) {
                    viewModel.setEmailEnabled(isChecked);
                }
                break;
            }
        }
    }
    @Override
    public final void onRefreshAt(int position) {
        // Any pull-to-refresh asks the view model to load again; the spinner is stopped later by
        // isLoading in executeBindings, not here.
        NotificationsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);
        if (viewModelJavaLangObjectNullViewModel) {
            viewModel.load();
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a LiveData emission during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingGetValueViewModelIsLoadingGetValueBooleanFalse = false;
        boolean deviceErrorEnabledValue = false;
        boolean savingStateValue = false;
        boolean notSaving = false;
        boolean emailEnabledValue = false;
        boolean alarmsEnabledValue = false;
        boolean lowBatteryEnabledValue = false;
        boolean allEnabledValue = false;
        boolean pushEnabledValue = false;
        NotificationsViewModel viewModel = this.viewModel;

        // 0x3ff covers every defined bit, and each inner mask is one source bit plus 0x100 and
        // 0x200. For example, if only emailEnabled emits, dirtyFlags is 0x8: only the 0x308 block
        // runs, and its matching write block sets switchTwo. The other locals keep their default
        // false, but that value is never applied to any view.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<Boolean> isLoadingGetValue = null;
                    if (viewModel != null) { isLoadingGetValue = viewModel.isLoading(); }
                    // Registering first makes the binding observe this LiveData, or clears slot 0
                    // when it is null. safeUnbox then turns a null view model, a null LiveData or
                    // a LiveData with no value yet into false.
                    updateLiveDataRegistration(0, isLoadingGetValue);
                    isLoadingGetValueViewModelIsLoadingGetValueBooleanFalse = ViewDataBinding.safeUnbox(isLoadingGetValue != null ? isLoadingGetValue.getValue() : null);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    LiveData<Boolean> deviceErrorEnabled = null;
                    if (viewModel != null) { deviceErrorEnabled = viewModel.getDeviceErrorEnabled(); }
                    updateLiveDataRegistration(1, deviceErrorEnabled);
                    deviceErrorEnabledValue = ViewDataBinding.safeUnbox(deviceErrorEnabled != null ? deviceErrorEnabled.getValue() : null);
                }
                // savingState drives two values: savingStateValue shows the container, and its
                // negation notSaving decides whether the switches take taps.
                if ((dirtyFlags & 0x304L) != 0) {
                    LiveData<Boolean> savingState = null;
                    if (viewModel != null) { savingState = viewModel.getSavingState(); }
                    updateLiveDataRegistration(2, savingState);
                    savingStateValue = ViewDataBinding.safeUnbox(savingState != null ? savingState.getValue() : null);
                    // switches only accept input while not locked
                    notSaving = ViewDataBinding.safeUnbox(!savingStateValue);
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<Boolean> emailEnabled = null;
                    if (viewModel != null) { emailEnabled = viewModel.getEmailEnabled(); }
                    updateLiveDataRegistration(3, emailEnabled);
                    emailEnabledValue = ViewDataBinding.safeUnbox(emailEnabled != null ? emailEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    LiveData<Boolean> alarmsEnabled = null;
                    if (viewModel != null) { alarmsEnabled = viewModel.getAlarmsEnabled(); }
                    updateLiveDataRegistration(4, alarmsEnabled);
                    alarmsEnabledValue = ViewDataBinding.safeUnbox(alarmsEnabled != null ? alarmsEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<Boolean> lowBatteryEnabled = null;
                    if (viewModel != null) { lowBatteryEnabled = viewModel.getLowBatteryEnabled(); }
                    updateLiveDataRegistration(5, lowBatteryEnabled);
                    lowBatteryEnabledValue = ViewDataBinding.safeUnbox(lowBatteryEnabled != null ? lowBatteryEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    LiveData<Boolean> allEnabled = null;
                    if (viewModel != null) { allEnabled = viewModel.getAllEnabled(); }
                    updateLiveDataRegistration(6, allEnabled);
                    allEnabledValue = ViewDataBinding.safeUnbox(allEnabled != null ? allEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    LiveData<Boolean> pushEnabled = null;
                    if (viewModel != null) { pushEnabled = viewModel.getPushEnabled(); }
                    updateLiveDataRegistration(7, pushEnabled);
                    pushEnabledValue = ViewDataBinding.safeUnbox(pushEnabled != null ? pushEnabled.getValue() : null);
                }
        }
        // Each write block reuses the mask of its read block, so a view is only touched when its
        // value was just read.
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchOne, deviceErrorEnabledValue);
        }
        // For example, savingState true gives notSaving false, so all six switches ignore taps and
        // mContainer stays visible until savingState turns false.
        if ((dirtyFlags & 0x304L) != 0) {
            this.notificationsSwitchOne.setClickable(notSaving);
            this.notificationsSwitchTwo.setClickable(notSaving);
            this.notificationsSwitchThree.setClickable(notSaving);
            this.notificationsSwitchFour.setClickable(notSaving);
            ViewBindingAdapters.setVisibleIf(this.mContainer, savingStateValue);
            this.notificationsSwitchFive.setClickable(notSaving);
            this.notificationsSwitchSix.setClickable(notSaving);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are installed only on a full rebind. This pairing ties switches to
            // setters: switchOne to device error (3), switchTwo to email (6), switchFour to low
            // battery (4), switchFive to push (5) and switchSix to alarms (2).
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitchOne, this.mToggleListener3, null);
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitchTwo, this.mToggleListener6, null);
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitchFour, this.mToggleListener4, null);
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitchFive, this.mToggleListener5, null);
            CompoundButtonBindingAdapter.setListeners(this.notificationsSwitchSix, this.mToggleListener2, null);

            // The refresh listener at position 1 leads to onRefreshAt and viewModel.load().
            ViewBindingAdapters.setOnRefreshListener(this.refreshLayout, mRefreshListener);
        }
        // switchTwo shows emailEnabled from slot 3, which matches its listener 6 that calls
        // setEmailEnabled.
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchTwo, emailEnabledValue);
        }
        // switchThree's checked state comes from allEnabled in slot 6.
        if ((dirtyFlags & 0x340L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchThree, allEnabledValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchFour, lowBatteryEnabledValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchFive, pushEnabledValue);
        }
        // switchSix shows alarmsEnabled from slot 4, which matches its listener 2 that calls
        // setAlarmsEnabled.
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitchSix, alarmsEnabledValue);
        }
        // The spinner follows isLoading. With no view model or no value yet, safeUnbox yields
        // false and the spinner is turned off.
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapters.setRefreshing(this.refreshLayout, isLoadingGetValueViewModelIsLoadingGetValueBooleanFalse);
        }
    }

}
