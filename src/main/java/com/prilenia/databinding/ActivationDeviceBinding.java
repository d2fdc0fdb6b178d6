/*
 * Binds a device trigger view model to the activation screen: three LiveData values (loading, room
 * name, device name) drive a content frame's visibility, the action button's enabled state and two
 * text views, and a click on the action button saves the trigger. setDevice, invalidateAll and
 * onFieldChange record changes as bits in dirtyFlags and call requestRebind. onFieldChange fires
 * when an observed LiveData or the included toolbar binding reports a change. executeBindings then
 * takes and clears the bits and refreshes only the views whose mask matches. The included toolbar
 * binding follows this binding's invalidation, lifecycle owner and binding passes.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.ClickBinding.ClickCallback;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


/**
 * Reads the view fields and the device field from SceneActivationFragmentBinding, and serves as
 * the click callback for its single listener.
 */
public class ActivationDeviceBinding extends SceneActivationFragmentBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the total size of the bindings array; the toolbar_layout include sits under the
        // root (index 0) and its binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_layout"}
            , new int[] {5}
            , new int[] {com.lordemex.android.R.layout.toolbar_layout});
        // Views found by id fill indices 6 to 15; indices 0 to 4 are not in this map, and they are
        // the views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.iconLl, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.iconIV, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostatIV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.thermostatTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.runSceneWhenTv, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.activationsRV, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.advancedOptionsTv, 12);
        sViewsWithIds.put(com.lordemex.android.R.id.applyNotTv, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.descriptionTv, 14);
        sViewsWithIds.put(com.lordemex.android.R.id.controlSwitch, 15);
    }

    /**
     * bindings[0]; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * bindings[3]; its visibility follows the loading value.
     */
    @NonNull
    private final android.widget.FrameLayout contentFrame;

    /**
     * Built once in the constructor with id 1, and attached to actionButton only on a full
     * invalidation (bit 0x20), since it never changes.
     */
    @NonNull
    private final android.view.View.OnClickListener switchClickListener;

    /**
     * Read and written only inside synchronized(this). It starts at -1 (all bits), but the
     * constructor's final invalidateAll replaces it with exactly 0x20, so the first pass runs
     * every branch because each mask includes 0x20.
     */
    private long dirtyFlags = -1L;
    /**
     * Locates the 16 views of root using the include and id tables, then hands the array to the
     * private constructor.
     */
    public ActivationDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Handles slot 3, the included toolbar binding: a field id of 0 sets 0x8 and reports the
     * change as handled, and any other id is ignored. No mask in executeBindings tests 0x8, so the
     * bit only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onSwitchChanged(@NonNull ScheduleBackTitleBarBinding suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the device-name LiveData registered in executeBindings, so it sets 0x4, the
     * bit of the 0x34 branch that rewrites footerText.
     */
    private boolean onDescriptionChanged(@NonNull androidx.lifecycle.MutableLiveData<String> suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the room-name LiveData, setting 0x2 so the 0x32 branch re-reads it and
     * rewrites descriptionText.
     */
    private boolean onNameChanged(@NonNull androidx.lifecycle.MutableLiveData<String> suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 0, the loading LiveData; bit 0x1 is in mask 0x31, which refreshes contentFrame
     * and actionButton.
     */
    private boolean onLoadingChanged(@NonNull LiveData<Boolean> suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every branch uses the same instance even if setDevice runs meanwhile.
        final com.prilenia.uipro.scenes.editor.activation.device.DeviceTriggerViewModel device = this.device;
        LiveData<Boolean> deviceIsLoading = null;
        java.lang.String deviceRoomNameF = null;
        java.lang.Boolean deviceIsLoadingF = null;
        LiveData<String> deviceDeviceName = null;
        java.lang.String deviceDeviceNameF = null;
        boolean deviceIsLoadingFNotF = false;
        LiveData<String> deviceRoomName = null;
        boolean deviceIsLoadingFF = false;

        // Mask 0x31 = loading (0x1) + device (0x10) + full invalidation (0x20).
        if ((dirtyFlags & 0x31) != 0) {

                if (device != null) {
                    // read device.isLoading
                    deviceIsLoading = device.isLoading();
                }
            // Moves the slot 0 observer to the current LiveData; with a null device, null is
            // registered and the old LiveData is no longer observed.
            updateLiveDataRegistration(0, deviceIsLoading);


            // A null LiveData or null value leaves deviceIsLoadingF null, and safeUnbox turns null
            // into false, so with no value the frame gets false and the button gets true.
            if (deviceIsLoading != null) {
                // read device.isLoading.getValue()
                deviceIsLoadingF = deviceIsLoading.getValue();
            }


            // read !device.isLoading.getValue()
            deviceIsLoadingFNotF = !androidx.databinding.ViewDataBinding.safeUnbox(deviceIsLoadingF);
            // read device.isLoading.getValue()
            deviceIsLoadingFF = androidx.databinding.ViewDataBinding.safeUnbox(deviceIsLoadingF);
        }
        // Mask 0x34 = device name (0x4) + device + full invalidation; registered in slot 2,
        // matching case 2 of onFieldChange.
        if ((dirtyFlags & 0x34) != 0) {

                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
            updateLiveDataRegistration(2, deviceDeviceName);


            if (deviceDeviceName != null) {
                // read device.deviceName.getValue()
                deviceDeviceNameF = deviceDeviceName.getValue();
            }
        }
        // Mask 0x32 = room name (0x2) + the same two shared bits; registered in slot 1.
        if ((dirtyFlags & 0x32) != 0) {

                if (device != null) {
                    // read device.roomName
                    deviceRoomName = device.getRoomName();
                }
            updateLiveDataRegistration(1, deviceRoomName);


            if (deviceRoomName != null) {
                // read device.roomName.getValue()
                deviceRoomNameF = deviceRoomName.getValue();
            }
        }
        // Both views take the same loading value, the button inverted: loading true gives
        // setVisibleIf(contentFrame, true) and a disabled actionButton.
        if ((dirtyFlags & 0x31) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.contentFrame, deviceIsLoadingFF);
            this.actionButton.setEnabled(deviceIsLoadingFNotF);
        }
        // The listener is final, so it is attached only on a full invalidation, not on data
        // changes.
        if ((dirtyFlags & 0x20) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.switchClickListener);
        }
        // View writes come after all reads so each value is fetched once per pass; a null room
        // name or device name is passed to setText as is.
        if ((dirtyFlags & 0x32) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, deviceRoomNameF);
        }
        if ((dirtyFlags & 0x34) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, deviceDeviceNameF);
        }
        // Runs the included toolbar binding's pending work in the same pass, whatever bits were
        // set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedTitle);
    }
    /**
     * Pending if any local bit is set or the included toolbar still has work; the lock covers only
     * the local read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Replaces the bits with 0x20 rather than ORing it in; every mask contains 0x20. The method
     * then invalidates the toolbar and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }
    /**
     * Dispatches by registration slot: 0 loading, 1 room name and 2 device name as registered in
     * executeBindings, and 3 is cast to the toolbar binding type. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onSwitchChanged((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * sourceView is not checked because only one listener exists; with no device set the click
     * does nothing, otherwise saveTrigger runs.
     */
    @Override
    public final void onViewClicked(int sourceView, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // device != null
        boolean deviceJavaLangObjectNull = false;
        // device
        com.prilenia.uipro.scenes.editor.activation.device.DeviceTriggerViewModel device = this.device;


        deviceJavaLangObjectNull = (device) != (null);
        if (deviceJavaLangObjectNull) {




            device.saveTrigger();
        }
    }
    /**
     * Passes the owner to the toolbar too, so its LiveData observation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only BR.viewModel is accepted and routed to setDevice; any other id returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setDevice((com.prilenia.uipro.scenes.editor.activation.device.DeviceTriggerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all three data masks, so a new device re-reads and re-registers all three
     * LiveData in the next pass.
     */
    @Override
    public void setDevice(@Nullable com.prilenia.uipro.scenes.editor.activation.device.DeviceTriggerViewModel device) {
        this.device = device;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Hands the views to the parent in its parameter order with 4 local field slots (0 to 3).
     */
    private ActivationDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.prilenia.uipro.common.views.ControlSwitch) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (ScheduleBackTitleBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // rootLayout, contentFrame, descriptionText, actionButton and footerText have their lookup
        // tags cleared.
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);
        // Makes the toolbar binding a child of this one, so it is rebound through this binding.
        setContainedBinding(this.includedTitle);
        this.footerText.setTag(null);
        // Tags root with this binding so the binding can be found from the view.
        setRootTag(root);
        // ClickBinding gets this binding as its callback and the id 1.
        this.switchClickListener = new ClickBinding(this, 1); 
        // Ends with a full invalidation so the first pass binds every view.
        invalidateAll();
    }
}
// flag mapping
//   flag 0 (0x1L): device.isLoading
//   flag 1 (0x2L): device.roomName
//   flag 2 (0x4L): device.deviceName
//   flag 3 (0x8L): includedTitle
//   flag 4 (0x10L): device
//   flag 5 (0x20L): invalidateAll
//flag mapping end
