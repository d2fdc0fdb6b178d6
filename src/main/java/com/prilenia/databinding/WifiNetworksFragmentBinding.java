/*
 * Binds a Wi-Fi settings screen to a WifiSettingsViewModel, with a toolbar layout included and
 * bound alongside it. setWifiViewModel and onFieldChange mark bits in mDirtyFlags. Bits 0x1–0x10
 * stand for the toolbar and four LiveData slots, 0x20 for a new view model and 0x40 for a full
 * invalidate. executeBindings takes and clears those bits. It reads only the LiveData whose bits
 * are set and updates switch state, visibility and status text. Last, it runs the toolbar's own
 * bindings. The switch and two click listeners call back into onSwitched and onViewClicked, which
 * forward to the current view model if one is set.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.uipro.common.views.ControlSwitch;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;

import com.prilenia.uipro.common.views.ControlSwitch;

public class WifiNetworksFragmentBinding extends WifiSettingsFragmentBinding implements com.prilenia.listeners.ClickBinding.ClickCallback, com.prilenia.listeners.SwitchBinding.SwitchCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout connectedLayout;
    @androidx.annotation.NonNull
    private final LinearLayout scanLayout;
    @androidx.annotation.NonNull
    private final ImageView statusIcon;
    @androidx.annotation.NonNull
    private final ContentLoadingProgressBar scanProgress;
    @androidx.annotation.NonNull
    private final TextView statusText2;
    @androidx.annotation.NonNull
    private final com.prilenia.databinding.ScheduleBackTitleBarBinding toolbarLayout;
    // listeners
    private final ControlSwitch.OnCheckedChangeListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    static {
        // Eleven view slots: root slot 0 includes toolbar_layout at slot 9, and otherNetworksRV is
        // found by id into slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {9},
            new int[] {com.lordemex.android.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.otherNetworksRV, 10);
    }

    public WifiNetworksFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WifiNetworksFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots: 0 is the toolbar binding; 1–4 are the LiveData
        // read in executeBindings (status text, hasNetworks, loading, connected).
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7], (com.prilenia.uipro.common.views.ControlSwitch) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.TextView) bindings[4]
            , ToolbarBinding.bind(((com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[9]).toolbar)
            );
        // The toolbar binding must be assigned before invalidateAll runs at the end, because
        // invalidateAll forwards to it.
        this.toolbarLayout = (com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[9];
        this.container.setTag(null);
        this.wifiSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.connectedLayout = (android.widget.LinearLayout) bindings[2];
        this.connectedLayout.setTag(null);
        this.scanLayout = (android.widget.LinearLayout) bindings[3];
        this.scanLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.scanProgress = (androidx.core.widget.ContentLoadingProgressBar) bindings[6];
        this.scanProgress.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[8];
        this.statusText2.setTag(null);
        this.statusText.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback3 = new com.prilenia.listeners.SwitchBinding(this, 1);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40. The executeBindings masks all include 0x40, so a full pass
                // rebinds every view and attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full rebind of this screen also rebinds the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding's flags or the toolbar's are set.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; its value must be a WifiSettingsViewModel or the cast
        // throws.
        if (BR.viewModel == variableId) {
            setWifiViewModel((com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiViewModel(@androidx.annotation.Nullable com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel viewModel) {
        this.wifiViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of every LiveData mask, so a new view model re-reads and
            // re-registers all four LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's LiveData also observe the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10. Each handler marks only field id 0
        // and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.prilenia.databinding.ScheduleBackTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasNetworks((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.prilenia.databinding.ScheduleBackTitleBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No branch in executeBindings tests 0x1 alone; the toolbar is updated by
                    // executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNetworks(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasNetworks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onSwitched(int arg0, boolean callbackArg_0) {
        // localize variables for thread safety
        // wifiViewModel
        com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel wifiViewModel = this.wifiViewModel;
        // wifiViewModel != null
        boolean wifiViewModelJavaLangObjectNull = false;



        // arg0 is not checked because only one switch callback exists. With no view model, the
        // toggle is dropped.
        wifiViewModelJavaLangObjectNull = (wifiViewModel) != (null);
        if (wifiViewModelJavaLangObjectNull) {


            wifiViewModel.setWifiEnabled(callbackArg_0);
        }
    }
    @Override
    public final void onViewClicked(int arg0, android.view.View callbackArg_0) {
        // Id 2 is the status icon's listener and id 3 is the container's; any other id does
        // nothing.
        switch(arg0) {
            case 2: {
                // localize variables for thread safety
                // wifiViewModel
                com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel wifiViewModel = this.wifiViewModel;
                // wifiViewModel != null
                boolean wifiViewModelJavaLangObjectNull = false;



                wifiViewModelJavaLangObjectNull = (wifiViewModel) != (null);
                if (wifiViewModelJavaLangObjectNull) {


                    wifiViewModel.publishInterface();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // wifiViewModel
                com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel wifiViewModel = this.wifiViewModel;
                // wifiViewModel != null
                boolean wifiViewModelJavaLangObjectNull = false;



                wifiViewModelJavaLangObjectNull = (wifiViewModel) != (null);
                if (wifiViewModelJavaLangObjectNull) {


                    wifiViewModel.publishInterfaceId();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a LiveData change during this pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // wifiViewModel
        com.prilenia.uipro.settings.network.wifi.WifiSettingsViewModel wifiViewModel = this.wifiViewModel;
        // viewModel.connected
        LiveData<java.lang.Boolean> viewModelConnected = null;
        // viewModel.isLoading
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.hasNetworks
        LiveData<java.lang.Boolean> viewModelHasNetworks = null;
        // viewModel.statusText
        LiveData<java.lang.String> viewModelStatusText = null;
        // viewModel.statusText.getValue()
        java.lang.String safeUnboxViewModelStatusText = null;
        // viewModel.connected.getValue()
        java.lang.Boolean viewModelConnectedGetValue = null;
        // viewModel.hasNetworks.getValue()
        java.lang.Boolean viewModelHasNetworksGetValue = null;
        // safeUnbox(viewModel.hasNetworks.getValue())
        boolean viewModelHasNetworksGetValueBoolean0 = false;
        // safeUnbox(viewModel.connected.getValue())
        boolean viewModelConnectedGetValue1Boolean0 = false;
        // !safeUnbox(viewModel.connected.getValue())
        boolean viewModelConnectedGetValueBoolean0 = false;
        // !safeUnbox(viewModel.connected.getValue())
        boolean viewModelConnectedGetValueBoolean01 = false;
        // viewModel.isLoading.getValue()
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        // safeUnbox(viewModel.isLoading.getValue())
        boolean viewModelIsLoadingGetValueBoolean0 = false;

        // 0x7e is every bit except the toolbar's 0x1; each inner block runs when its own LiveData
        // bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x7eL) != 0) {



                // 0x62 = 0x40 | 0x20 | 0x2. For example, a change in slot 1 sets 0x2, so only the
                // status text is fetched again, from getConnectedSsid.
                if ((dirtyFlags & 0x62L) != 0) {

                    if (wifiViewModel != null) {
                        viewModelStatusText = wifiViewModel.getConnectedSsid();
                    }
                    // Registers slot 1 on the current LiveData, or on null when there is no view
                    // model, so later changes reach onChangeViewModelStatusText.
                    updateLiveDataRegistration(1, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    safeUnboxViewModelStatusText = viewModelStatusText.getValue();
                }
            }
                // 0x64 adds slot 2's bit, 0x4. Slot 2 holds getWifiEnabled, and its value later
                // controls scanLayout's visibility.
                if ((dirtyFlags & 0x64L) != 0) {

                    if (wifiViewModel != null) {
                        viewModelHasNetworks = wifiViewModel.getWifiEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelHasNetworks);

                if (viewModelHasNetworks != null) {
                    // read viewModel.hasNetworks.getValue()
                    viewModelHasNetworksGetValue = viewModelHasNetworks.getValue();
                }

                    // safeUnbox turns a null Boolean into false, so a missing view model or unset
                    // value hides scanLayout.
                    viewModelHasNetworksGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNetworksGetValue);
            }
                if ((dirtyFlags & 0x68L) != 0) {

                    if (wifiViewModel != null) {
                        viewModelIsLoading = wifiViewModel.isLoading();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                    viewModelIsLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
                // 0x70 adds slot 4's bit, 0x10; the connected value and its negation both come
                // from this one read.
                if ((dirtyFlags & 0x70L) != 0) {

                    if (wifiViewModel != null) {
                        viewModelConnected = wifiViewModel.isConnectedToWifi();
                    }
                    updateLiveDataRegistration(4, viewModelConnected);

                if (viewModelConnected != null) {
                    // read viewModel.connected.getValue()
                    viewModelConnectedGetValue = viewModelConnected.getValue();
                }


                    viewModelConnectedGetValue1Boolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectedGetValue);


                    // The two connected flags are complements. Null unboxes to false, which gives
                    // false/true: the switch is unchecked, connectedLayout is hidden and
                    // statusText2 is shown.
                    viewModelConnectedGetValueBoolean01 = !viewModelConnectedGetValue1Boolean0;
                    viewModelConnectedGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConnectedGetValueBoolean01);
            }
        }
        // Listeners are attached only on a full invalidate (0x40). They read the current view
        // model at click time, so they need no rebinding when it changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.container.setOnClickListener(mCallback1);
            com.prilenia.uipro.common.views.ControlSwitchBindingKt.bindOnCheckedChangeListener(this.wifiSwitch, mCallback3, null);
            this.statusIcon.setOnClickListener(mCallback2);
        }
        // Same mask as the read block above, so these views use values computed in this pass and
        // not defaults.
        if ((dirtyFlags & 0x70L) != 0) {

            com.prilenia.uipro.common.views.ControlSwitchBindingKt.setChecked(this.wifiSwitch, viewModelConnectedGetValue1Boolean0);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.connectedLayout, viewModelConnectedGetValue1Boolean0);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.statusText2, viewModelConnectedGetValueBoolean0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.scanLayout, viewModelHasNetworksGetValueBoolean0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.scanProgress, viewModelIsLoadingGetValueBoolean0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, safeUnboxViewModelStatusText);
        }
        // Runs after this binding's own views are updated, so the included toolbar is brought up
        // to date in the same pass.
        executeBindingsOn(toolbarLayout);
    }
}
