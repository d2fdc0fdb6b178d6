/*
 * Binds a screen of four selectable mode rows, a frame driven by loading, and one included child
 * binding to an EnergySavingViewModel. setViewModel stores the model and sets a dirty bit.
 * executeBindings then reads the model's loading, low, moderate, aggressive and off LiveData,
 * observes them under local field ids 0 to 4, and passes their unboxed values to the
 * selected-state and visibility adapters. When an observed LiveData changes, onFieldChange turns
 * its field id into one dirty bit, so the next pass refreshes only the views that depend on it.
 * Throttled clicks on the rows come back through onViewClicked, which calls the matching select
 * method; every dirty-flag access holds the lock on this binding.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

public class ThermostatEnergyManagementActivityBindingImpl extends ThermostatEnergyBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {
    /**
     * Declares one include: the view at slot 1 holds a layout whose binding is stored at slot 19.
     * The size 24 matches the slot count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, placed at slots 20 to 23 so the superclass
     * constructor can receive them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each listener is a ClickBinding carrying the source id that onViewClicked switches on; the
     * field names do not match the ids, since mCallback6 carries 2 and mCallback3 carries 1.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    /**
     * Views only this class keeps: mboundView1 holds slot 0, mboundView18 slot 18 (fed the loading
     * value), mboundView2 slot 1 (the view that holds the include).
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.FrameLayout mboundView18;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Child binding from slot 19. It is invalidated, checked for pending work, given the lifecycle
     * owner and executed together with this binding.
     */
    private final com.prilenia.databinding.ItemRowBinding mboundView21;
    
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"back_title_bar"},
            new int[] {19},
            new int[] {com.lordemex.android.R.layout.back_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.descriptionTV, 20);
        sViewsWithIds.put(com.lordemex.android.R.id.offModeArrow, 21);
        sViewsWithIds.put(com.lordemex.android.R.id.moderateModeArrow, 22);
        sViewsWithIds.put(com.lordemex.android.R.id.aggressiveModeArrow, 23);
    }
    public ThermostatEnergyManagementActivityBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 24-slot array: tagged views at
        // their layout indexes, id-only views at the slots from sViewsWithIds, and the include's
        // binding at slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ThermostatEnergyManagementActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields, matching ids 0 to 4 in onFieldChange. The
        // casts follow the superclass constructor's parameter order, not slot order, so reordering
        // them would give a field the wrong view or throw ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only views found through a binding tag have it cleared here; the id-only views at slots
        // 20 to 23 are left as they are.
        this.icon1.setTag(null);
        this.layout1.setTag(null);
        this.label2.setTag(null);
        this.label1.setTag(null);
        this.layout2.setTag(null);
        this.label3.setTag(null);
        this.icon3.setTag(null);
        this.subtitle3.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.prilenia.databinding.ItemRowBinding) bindings[19];
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView21);
        this.layout3.setTag(null);
        this.label4.setTag(null);
        this.icon4.setTag(null);
        this.subtitle4.setTag(null);
        this.layout4.setTag(null);
        this.label5.setTag(null);
        this.icon5.setTag(null);
        this.subtitle5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 4);
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 1);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 3);
        // invalidateAll replaces the all-ones field initializer with 0x40, so the first pass reads
        // every LiveData and attaches the four click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every group mask in executeBindings includes
                // 0x40, so all groups run, including the listener setup.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh reaches it.
        mboundView21.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the included binding has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type for
        // that id fails the cast with ClassCastException, and null is passed on to setViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe its own LiveData; without an
        // owner, LiveData registered in executeBindings delivers no changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0
        // loading, 1 low state, 2 moderate, 3 aggressive, 4 off. Go by those ids rather than the
        // handler names. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeatingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEcoChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCoolingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFanChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; any other id is ignored.
        // Example: loading changes, bit 0x1 is set, and the next pass enters only the 0x61 groups,
        // rereading loading and updating the frame at slot 18.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeatingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Heating, int fieldId) {
        // Local field 1 (low state) sets 0x2, which only the 0x62 groups test.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEcoChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Eco, int fieldId) {
        // Local field 2 (moderate state) sets 0x4 for the 0x64 groups.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCoolingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Cooling, int fieldId) {
        // Local field 3 (aggressive state) sets 0x8 for the 0x68 groups.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFanChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Fan, int fieldId) {
        // Local field 4 (off state) sets 0x10 for the 0x70 groups.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing view model or LiveData: references stay null and booleans false,
        // so the adapters receive false.
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelAggressiveStateGetValue = null;
        java.lang.Boolean viewModelLowStateGetValue = null;
        // The view model is read once, so the whole pass uses one instance even if setViewModel
        // runs meanwhile.
        com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelModerateState = null;
        java.lang.Boolean viewModelModerateStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOffState = null;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean viewModelLowStateGetValueBoolean = false;
        boolean viewModelAggressiveStateGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLowState = null;
        boolean viewModelModerateStateGetValue_ = false;
        java.lang.Boolean viewModelOffStateGetValue = null;
        boolean viewModelOffStateGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAggressiveState = null;

        // 0x7f covers bits 0 to 6. Each group tests its own bit plus 0x20 (view model replaced)
        // and 0x40 (full invalidate). Example: setViewModel sets 0x20, so all five LiveData groups
        // match and are reread and re-registered, while the 0x40-only listener block is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoading = viewModel.isLoading();
                    }
                    // Registering even a null reference drops the observer on the previous model's
                    // LiveData, so an old model can no longer trigger rebinds.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // With no LiveData or no value yet, the Boolean stays null and safeUnbox turns
                    // it into false.
                    if (viewModelLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelLoadingGet = viewModelLoading.getValue();
                    }

                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lowState
                        viewModelLowState = viewModel.getLowState();
                    }
                    updateLiveDataRegistration(1, viewModelLowState);


                    if (viewModelLowState != null) {
                        // read viewModel.lowState.getValue()
                        viewModelLowStateGetValue = viewModelLowState.getValue();
                    }


                    // read safeUnbox(viewModel.lowState.getValue())
                    viewModelLowStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLowStateGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moderateState
                        viewModelModerateState = viewModel.getModerateState();
                    }
                    updateLiveDataRegistration(2, viewModelModerateState);


                    if (viewModelModerateState != null) {
                        // read viewModel.moderateState.getValue()
                        viewModelModerateStateGetValue = viewModelModerateState.getValue();
                    }

                    // read safeUnbox(viewModel.moderateState.getValue())
                    viewModelModerateStateGetValue_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModerateStateGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aggressiveState
                        viewModelAggressiveState = viewModel.getAggressiveState();
                    }
                    updateLiveDataRegistration(3, viewModelAggressiveState);


                    if (viewModelAggressiveState != null) {
                        // read viewModel.aggressiveState.getValue()
                        viewModelAggressiveStateGetValue = viewModelAggressiveState.getValue();
                    }

                    // read safeUnbox(viewModel.aggressiveState.getValue())
                    viewModelAggressiveStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAggressiveStateGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offState
                        viewModelOffState = viewModel.getOffState();
                    }
                    updateLiveDataRegistration(4, viewModelOffState);


                    if (viewModelOffState != null) {
                        // read viewModel.offState.getValue()
                        viewModelOffStateGetValue = viewModelOffState.getValue();
                    }

                    // read safeUnbox(viewModel.offState.getValue())
                    viewModelOffStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOffStateGetValue);
            }
        }
        // Listeners are attached only on a full invalidate. The callbacks are fixed for the
        // binding's life and read the current view model at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            // The id-to-view pairing is aggressive layout to 4, low layout to 2, moderate layout to
            // 3 and off layout to 1; these ids choose the branch in the click callback.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.layout1, mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.layout2, mCallback6);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.layout3, mCallback5);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.layout4, mCallback3);
        }
        // The aggressive flag is applied to four views at once: icon1, layout1, label2 and label1.
        if ((dirtyFlags & 0x68L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.icon1, viewModelAggressiveStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.layout1, viewModelAggressiveStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.label2, viewModelAggressiveStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.label1, viewModelAggressiveStateGetValueBoolean);
        }
        // The low flag selects layout2 together with its label, icon and subtitle.
        if ((dirtyFlags & 0x62L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.layout2, viewModelLowStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.label3, viewModelLowStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.icon3, viewModelLowStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.subtitle3, viewModelLowStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Loading is the only value passed to a visibility adapter rather than a selected
            // state.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.mboundView18, viewModelLoadingGetValue);
        }
        // The moderate flag drives layout3 and its three child views.
        if ((dirtyFlags & 0x64L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.layout3, viewModelModerateStateGetValue_);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.label4, viewModelModerateStateGetValue_);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.icon4, viewModelModerateStateGetValue_);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.subtitle4, viewModelModerateStateGetValue_);
        }
        // The off flag drives layout4 and its three child views.
        if ((dirtyFlags & 0x70L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.layout4, viewModelOffStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.label5, viewModelOffStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.icon5, viewModelOffStateGetValueBoolean);
            com.prilenia.ui.binding.ViewBindingAdapters.setSelectedState(this.subtitle5, viewModelOffStateGetValueBoolean);
        }
        // The included binding's pending work runs in the same pass, after this binding's own
        // views are set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView21);
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read once, so the null check and the call use the same object; a click
        // with no view model set does nothing.
        com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel viewModel = mViewModel;
        // localize variables for thread safety
        boolean viewModelNotNull = false;



        // sourceId is the id given to ClickBinding in the constructor, and an id outside 1 to 4
        // does nothing. Example: tapping layout2 fires mCallback6, built with id 2, which calls
        // selectLow.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {



                    viewModel.selectLow();
                }
                break;
            }
            // Id 4 comes from the aggressive layout.
            case 4: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {



                    viewModel.selectAggressive();
                }
                break;
            }
            // Id 1 comes from the off layout, layout4, through mCallback3.
            case 1: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {



                    viewModel.selectOff();
                }
                break;
            }
            // Id 3 comes from the moderate layout.
            case 3: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {



                    viewModel.selectModerate();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.prilenia.devices.activities.thermostatenergymanagement.EnergySavingViewModel ViewModel) {
        // The field is written before the flag, so the pass scheduled below sees the new model.
        // 0x20 makes every LiveData group reread but does not rebind the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed;
        // requestRebind schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;



    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.lowState
        flag 2 (0x4L): viewModel.moderateState
        flag 3 (0x8L): viewModel.aggressiveState
        flag 4 (0x10L): viewModel.offState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
