/*
 * Binds a dashboard settings screen to its view model. A loading LiveData goes to the refresh
 * layout's setRefreshing adapter. One Boolean LiveData sets the switch's checked state, and
 * another shows or hides the title, switch and subtitle together. Swipe and switch events come
 * back through two callback objects into onRefreshAt and onCheckedAt, which forward to the view
 * model held in mSettingsController. Change notifications set bits in mDirtyFlags, and
 * executeBindings updates only the affected views, then runs the included title bar's own
 * bindings.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DashboardSettingsBindingImpl extends DashboardSettingsBinding implements com.prilenia.listeners.RefreshBinding.RefreshCallback, com.prilenia.listeners.CheckedChangeBinding.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the root at slot 0 includes the menu_title_bar layout, whose
        // binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"menu_title_bar"},
            new int[] {6},
            new int[] {com.lordemex.android.R.layout.menu_title_bar});
        // These views are found by id alone and fill slots 5 and 7 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.bottomNav, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.scrollView, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.myDashboardTV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.separatingLine1, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.itemsRV, 10);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    // variables
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback14;
    /**
     * Both callbacks are built once in the constructor and call back into this binding.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title bar gets the same lifecycle owner, so the LiveData it observes
        // follows the same lifecycle as this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        includedBgLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public DashboardSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 5 may be null; the next constructor binds the bottom navigation only when that view
        // was found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DashboardSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[2]
            , bindings[5] != null ? com.prilenia.databinding.BottomNavBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[9]
            , (com.prilenia.databinding.MenuTitleBarBinding) bindings[6]
            );
        this.titleText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(includedBgLayout);
        setRootTag(root);
        // listeners
        mCallback14 = new com.prilenia.listeners.RefreshBinding(this, 1);
        mCallback15 = new com.prilenia.listeners.CheckedChangeBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit, 0x10 is the view model, and 0x1, 0x2, 0x4 and 0x8 are
            // local fields 0 to 3.
            mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so a full refresh reaches the title bar.
        includedBgLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (includedBgLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 31 holds the bound view model
        if (BR.viewModel == variableId) {
            setSettingsController((com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsController(com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel settingsController) {
        // Marks 0x10, which each of the three read blocks in executeBindings tests, so all three
        // LiveData sources are read and registered again.
        this.mSettingsController = settingsController;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case sets one bit: id 0 sets 0x1, 1 sets 0x2, 2 sets 0x4 and 3 sets 0x8.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((com.prilenia.databinding.MenuTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSwitchState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observable changed
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.prilenia.databinding.MenuTitleBarBinding ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No block in executeBindings tests 0x2, so this bit alone leads only to the
                    // executeBindingsOn call for the included layout at the end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during the pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSwitchStateValue = null;
        java.lang.Boolean viewModelVisibilityValue = null;
        java.lang.Boolean viewModelLoadingValue = null;
        boolean viewModelVisibilityStateValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel settingsController = mSettingsController;
        boolean viewModelLoadingValueViewModelLoadingBoolean = false;
        boolean androidxDatabindingE = false;

        // 0x3d is every bit except 0x2, so any other change enters the read step.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 is full refresh, view model or loading change.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = settingsController != null ? settingsController.isLoading() : null;
                    // Moves the id 0 observer to the loading LiveData of the current view model,
                    // or drops it when there is none.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read ViewModelLoading ? (viewModel.loading.rawValue ?? false) : false
                    viewModelLoadingValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
                    // safeUnbox turns a null value, from a null LiveData or a missing view model,
                    // into false.
                    viewModelLoadingValueViewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
            }
            // Example: the switch LiveData emits and sets 0x4. 0x4 & 0x34 is nonzero, but 0x4 &
            // 0x31 and 0x4 & 0x38 are both 0, so only the checked state is read and applied again.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.switchState
                    viewModelSwitchState = settingsController != null ? settingsController.getAlwaysOnLive() : null;
                    updateLiveDataRegistration(2, viewModelSwitchState);


                    // read ViewModelSwitchState ? (viewModel.switchState.rawValue ?? false) : false
                    viewModelSwitchStateValue = viewModelSwitchState != null ? viewModelSwitchState.getValue() : null;
                    androidxDatabindingE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchStateValue);
            }
            // Visibility comes from the getDefaultAlwaysOnLive value, and a missing value hides
            // the views.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.visibility
                    viewModelVisibility = settingsController != null ? settingsController.getDefaultAlwaysOnLive() : null;
                    updateLiveDataRegistration(3, viewModelVisibility);


                    // read ViewModelVisibility ? (viewModel.visibility.rawValue ?? false) : false
                    viewModelVisibilityValue = viewModelVisibility != null ? viewModelVisibility.getValue() : null;
                    viewModelVisibilityStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityValue);
            }

        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One flag shows or hides all three views together.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.titleText, viewModelVisibilityStateValue);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.toggleSwitch, viewModelVisibilityStateValue);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.subtitleText, viewModelVisibilityStateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter sets the checked state only when it differs from the switch's current
            // state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, androidxDatabindingE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh, not when the view model changes,
            // because the callbacks look up mSettingsController when an event arrives. No
            // attribute-change listener is passed, so the switch is written here but not observed
            // through two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, mCallback15, null);
            com.prilenia.ui.binding.ViewBindingAdapters.setOnRefreshListener(this.mboundView1, mCallback14);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setRefreshing(this.mboundView1, viewModelLoadingValueViewModelLoadingBoolean);
        }
        // Runs on every pass whatever the flags, so pending changes in the included layout are
        // applied together with this screen's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBgLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onRefreshAt(int __internalIndex) {

        // The view model is read when the swipe happens, so one set after the listener was
        // attached is still used; without one the swipe does nothing.
        com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel settingsController = mSettingsController;
        // controller != null
        boolean androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull = false;



        androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull = (settingsController) != (null);
        if (androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull) {




            settingsController.loadDashboards();
        }
    }
    @Override
    public final void onCheckedAt(int __internalIndex, android.widget.CompoundButton cb, boolean checked) {

        com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel settingsController = mSettingsController;
        // controller != null
        boolean androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull = false;



        androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull = (settingsController) != (null);
        if (androidxDatabindingViewDataBindingSettingsControllerJavaLangObjectNull) {




            // The new checked state goes to the view model unchanged; the index and the button are
            // not used.
            settingsController.setAlwaysOn(checked);
        }
    }
}
