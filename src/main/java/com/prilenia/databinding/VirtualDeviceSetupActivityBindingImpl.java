/*
 * Binds a DeviceSetupViewModel to a setup screen with two radio buttons, a next button and an
 * included title bar. Two MutableLiveData<Boolean> values, switchEnabled and dimmersEnabled, drive
 * the checked state of optionThreeRadio and optionOneRadio. Inverse listeners write the user's
 * toggles back into the same LiveData, which makes the binding two-way. Clicks go through
 * ClickBinding objects that carry an id into onViewClicked, which calls selectDimmers,
 * selectSwitch or onDoneClicked on the current view model. Setters and LiveData callbacks only set
 * bits in mDirtyFlags; executeBindings applies those bits and then runs the nested title bar
 * binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class VirtualDeviceSetupActivityBindingImpl extends VirtualDeviceSetupBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        // The 21 slots match the count given to mapBindings; the back_title_bar include sits
        // inside the view at index 0, and its binding is stored at index 4.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"back_title_bar"}, new int[] { 4}, new int[] { com.lordemex.android.R.layout.back_title_bar});
        // Views listed by id get indices 5 to 20. The bound views at 1, 2 and 3 are found through
        // their layout tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.categoryTV, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.switchCL, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.switchTV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.switchActionTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersCL, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine2, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersTV, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.dimmersActionTV, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine3, 14);
        sViewsWithIds.put(com.lordemex.android.R.id.voiTV, 15);
        sViewsWithIds.put(com.lordemex.android.R.id.languageCL, 16);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine4, 17);
        sViewsWithIds.put(com.lordemex.android.R.id.languageIV, 18);
        sViewsWithIds.put(com.lordemex.android.R.id.languageTV, 19);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine5, 20);
    }

    /**
     * -1 has every bit set. The constructor's invalidateAll replaces it with 0x8. The bits mean:
     * 0x1 switchEnabled changed, 0x2 dimmersEnabled changed, 0x4 setup replaced, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final com.prilenia.databinding.ItemRowBinding backTitleBarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener languageClickListener;
    @Nullable
    private final View.OnClickListener dimmersClickListener;
    @Nullable
    private final View.OnClickListener switchClickListener;

    public VirtualDeviceSetupActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VirtualDeviceSetupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for switchEnabled and dimmersEnabled. The view
        // arguments follow the base class constructor's parameter order, so each index must stay
        // matched to its position.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.Button) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                );
        this.optionOneRadio.setTag(null);
        // The include is already a binding object in the array, so it is cast here rather than
        // bound afresh.
        this.backTitleBarBinding = (com.prilenia.databinding.ItemRowBinding) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.optionThreeRadio.setTag(null);
        // Registering the title bar as a contained binding sends its rebind requests through this
        // binding.
        setContainedBinding(backTitleBarBinding);
        setRootTag(root);
        // The int given to each ClickBinding is the source id that onViewClicked switches on: 1
        // calls selectDimmers, 2 calls selectSwitch and 3 calls onDoneClicked.
        this.languageClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
        this.dimmersClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        this.switchClickListener = new com.prilenia.listeners.ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child binding is invalidated too, and hasPendingBindings also asks it, so the two
        // act as one unit.
        backTitleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backTitleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the binding id of the setup view model
        if (BR.viewModel == variableId) {
            setSetup((com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetup(@Nullable com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel Setup) {
        this.mSetup = Setup;
        synchronized(this) {
            // 0x4 lies inside both the 0xd and the 0xe masks, so replacing the view model makes
            // the next pass re-read both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the title bar observe its own LiveData under the same
        // lifecycle, because LiveData registrations need an owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.backTitleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is switchEnabled and slot 1 is dimmersEnabled, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDimmersEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSwitchEnabled, int fieldId) {
        // Only field id 0 marks a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDimmersEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelDimmersEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDimmersEnabledGetValue = false;
        com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel setup = mSetup;
        boolean viewModelSwitchEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelSwitchEnabled = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelDimmersEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so switchEnabled is re-read when it changed, when setup was
            // replaced, or on full invalidation. For example, after only setSetup the flags are
            // 0x4, 0x4 & 0xd is nonzero, and the value is read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (setup != null) {
                    viewModelSwitchEnabled = setup.getSwitchEnabled();
                }
                // Registering null when setup is absent removes the observer from any earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelSwitchEnabled);


                if (viewModelSwitchEnabled != null) {
                    // safeUnbox turns a null LiveData value into false, so the radio shows as
                    // unchecked.
                    viewModelSwitchEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSwitchEnabled.getValue());
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the matching mask for dimmersEnabled.
            if ((dirtyFlags & 0xeL) != 0) {

                if (setup != null) {
                    viewModelDimmersEnabled = setup.getDimmersEnabled();
                }
                updateLiveDataRegistration(1, viewModelDimmersEnabled);


                if (viewModelDimmersEnabled != null) {
                    viewModelDimmersEnabledGetValue = ViewDataBinding.safeUnbox(viewModelDimmersEnabled.getValue());
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter's setChecked only touches the button when its state differs, which keeps
            // the inverse listener's write-back from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionOneRadio, viewModelDimmersEnabledGetValue);
        }
        // Listeners do not depend on any view model value, so they are attached only on full
        // invalidation (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionOneRadio.setOnClickListener(this.dimmersClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optionOneRadio, null, dimmersCheckedListener);
            // The next button goes through the throttled click adapter, while the radios get a
            // plain click listener.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.nextButton, this.switchClickListener);
            this.optionThreeRadio.setOnClickListener(this.languageClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optionThreeRadio, null, switchCheckedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionThreeRadio, viewModelSwitchEnabledGetValue);
        }
        // The title bar binding runs last, after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(backTitleBarBinding);
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel setup = mSetup;
                boolean setupJavaLangObjectNull = false;

                setupJavaLangObjectNull = (setup) != (null);
                if (setupJavaLangObjectNull) {

                    setup.selectDimmers();
                }
                break;
            }
            case 2: {
                com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel setup = mSetup;
                boolean setupJavaLangObjectNull = false;

                setupJavaLangObjectNull = (setup) != (null);
                if (setupJavaLangObjectNull) {

                    setup.selectSwitch();
                }
                break;
            }
            case 3: {
                com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel setup = mSetup;
                boolean setupJavaLangObjectNull = false;

                setupJavaLangObjectNull = (setup) != (null);
                if (setupJavaLangObjectNull) {

                    setup.onDoneClicked();
                }
                break;
            }
        }
    }
    /**
     * Called when optionOneRadio's checked state changes. It writes nothing when either the view
     * model or its dimmersEnabled LiveData is null.
     */
    private InverseBindingListener dimmersCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back into viewModel.dimmersEnabled
            boolean viewModelDimmersEnabled = optionOneRadio.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel viewModel = mSetup;
            androidx.lifecycle.MutableLiveData<Boolean> viewModelDimmersEnabled1 = null;
            boolean viewModelDimmersEnabledJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDimmersEnabled1 = viewModel.getDimmersEnabled();

                viewModelDimmersEnabledJavaLangObjectNull = (viewModelDimmersEnabled1) != (null);
                if (viewModelDimmersEnabledJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread. The new value then
                    // reaches the registered observer, which sets flag 0x2 and requests a rebind.
                    viewModelDimmersEnabled1.setValue(viewModelDimmersEnabled);
                }
            }
        }
    };
    /**
     * Works like dimmersCheckedListener but for optionThreeRadio and switchEnabled; a null view
     * model or null LiveData skips the write.
     */
    private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back into viewModel.switchEnabled
            boolean viewModelSwitchEnabled = optionThreeRadio.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            com.prilenia.uipro.virtualdevices.devicesetup.DeviceSetupViewModel viewModel = mSetup;
            androidx.lifecycle.MutableLiveData<Boolean> viewModelSwitchEnabled1 = null;
            boolean viewModelSwitchEnabledJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSwitchEnabled1 = viewModel.getSwitchEnabled();

                viewModelSwitchEnabledJavaLangObjectNull = (viewModelSwitchEnabled1) != (null);
                if (viewModelSwitchEnabledJavaLangObjectNull) {

                    viewModelSwitchEnabled1.setValue(viewModelSwitchEnabled);
                }
            }
        }
    };
}
