/*
 * Binds a device-action editor screen to a DeviceActionViewModel. Five observed sources each set
 * their own bit in dirtyFlags when they change: four LiveData values from the model and the
 * included toolbar binding. executeBindings takes and clears those bits and re-reads only the
 * values whose masks match. The loading flag shows actionContainer and disables saveButton, the
 * inverted showMultiDeviceHint flag shows or hides the picker, title, content and status views,
 * and the room and action names fill two text views. Until setDeviceAction supplies a model, every
 * value falls back to null or false, and a saveButton click reaches onViewClicked, which calls
 * saveAction on the model.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.device.DeviceActionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DelayActionBinding extends SceneDeviceActionFragmentBinding implements ClickBinding.ClickCallback {

    /**
     * Root slot 0 includes toolbar_layout, whose binding lands in slot 9 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps four views found by id to slots 10 to 13 of the array that mapBindings fills.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // 14 is the total slot count, matching the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, 
                new String[] {"toolbar_layout"},
                new int[] {9},
                new int[] {R.layout.toolbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconIV, 10);
        viewsWithIds.put(R.id.thermostatIV, 11);
        viewsWithIds.put(R.id.thermostatTV, 12);
        viewsWithIds.put(R.id.actionsRv, 13);
    }
    // views
    private final LinearLayout root;
    private final android.widget.FrameLayout actionContainer;
    private final android.view.View.OnClickListener onClickListener;
    /**
     * Pending-work bits: 0x1 loading, 0x2 room name, 0x4 multi-device hint, 0x8 action name, 0x10
     * toolbar, 0x20 model set, 0x40 full refresh. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll sets it to 0x40.
     */
    private long dirtyFlags = -1L;

    public DelayActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array of views by slot number, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private DelayActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of locally observed fields, ids 0 to 4, the same ids onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (DelayPicker) bindings[6]
            , (TextView) bindings[12]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[8]
            , (ScheduleBackTitleBarBinding) bindings[9]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        this.delayPicker.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.actionContainer = (FrameLayout) bindings[7];
        this.actionContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.saveButton.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.deviceNameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    /**
     * Registered as local field 0, the loading LiveData; only fieldId 0 marks bit 0x1, and any
     * other id returns false without marking.
     */
    private boolean onLoadingChanged(LiveData<Boolean> liveData, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, the toolbar; no mask in executeBindings tests 0x10, so the bit only keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChildChanged(ScheduleBackTitleBarBinding viewDataBinding, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registered as local field 3, the deviceActionName LiveData, and marks 0x8.
     */
    private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<String> mutableLiveData, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registered as local field 1, the roomName LiveData, and marks 0x2.
     */
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<String> mutableLiveData, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registered as local field 2, the showMultiDeviceHint LiveData, and marks 0x4.
     */
    private boolean onValidChanged(androidx.lifecycle.MutableLiveData<Boolean> mutableLiveData, int localFieldId) {
        switch (localFieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setDeviceAction runs
        // concurrently.
        final DeviceActionViewModel deviceAction = this.deviceAction;
        boolean deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled = false;
        java.lang.String deviceActionRoomNameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> deviceActionDeviceActionName = null;
        androidx.lifecycle.LiveData<java.lang.String> deviceActionRoomName = null;
        java.lang.String deviceActionDeviceActionNameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceActionLoadingEvent = null;
        boolean deviceActionLoadingEventValue = false;
        boolean deviceActionLoadingEventSafeUnboxLoadingEventValueValue = false;

        // 0x6f is 0x40 + 0x20 + 0x8 + 0x4 + 0x2 + 0x1, so every value bit, a new model or a full
        // refresh leads into the reads; the toolbar bit 0x10 alone does not.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is loading 0x1 plus model 0x20 plus refresh 0x40; for example, a room name
            // change sets only 0x2, and 0x2 & 0x61 is 0, so loading is not re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (deviceAction != null) {
                        // read deviceAction.isLoading()
                        deviceActionLoadingEvent = deviceAction.isLoading();
                    }
                    // Points observer id 0 at the current model's LiveData, or drops it when it is
                    // null, so swapping models moves the observation.
                    updateLiveDataRegistration(0, deviceActionLoadingEvent);


                // read safeUnbox(deviceAction.isLoading().getValue())
                deviceActionLoadingEventValue = ViewDataBinding.safeUnbox(deviceActionLoadingEvent != null ? deviceActionLoadingEvent.getValue() : null);


                // read safeUnbox(!deviceAction.isLoading().getValue())
                deviceActionLoadingEventSafeUnboxLoadingEventValueValue = ViewDataBinding.safeUnbox(!deviceActionLoadingEventValue);
            }
            // 0x62 covers the room name; with no model or no LiveData the subtitle gets null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (deviceAction != null) {
                        // read deviceAction.roomName
                        deviceActionRoomName = deviceAction.getRoomName();
                    }
                    updateLiveDataRegistration(1, deviceActionRoomName);


                if (deviceActionRoomName != null) {
                    // read deviceAction.roomName.getValue()
                    deviceActionRoomNameValue = deviceActionRoomName.getValue();
                }
            }
            // The hint is inverted: a hint value of true yields false, and a null LiveData or null
            // value counts as false, yielding true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (deviceAction != null) {
                        // read deviceAction.showMultiDeviceHint
                        deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValue1 = deviceAction.getShowMultiDeviceHint();
                    }
                    updateLiveDataRegistration(2, deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValue1);


                // read safeUnbox(!safeUnbox(deviceAction.showMultiDeviceHint.getValue()))
                deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValue1 != null ? deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValue1.getValue() : null));
            }
            // 0x68 covers the action name; a null model leaves it null for deviceNameText.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (deviceAction != null) {
                        // read deviceAction.deviceActionName
                        deviceActionDeviceActionName = deviceAction.getDeviceActionName();
                    }
                    updateLiveDataRegistration(3, deviceActionDeviceActionName);


                if (deviceActionDeviceActionName != null) {
                    // read deviceAction.deviceActionName.getValue()
                    deviceActionDeviceActionNameValue = deviceActionDeviceActionName.getValue();
                }
            }
        }
        // These four views are shown only while the multi-device hint is false.
        if ((dirtyFlags & 0x64L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.delayPicker, deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.titleText, deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.contentLayout, deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.statusText, deviceActionShowMultiDeviceHintSafeUnboxShowMultiDeviceHintGetValueShowMultiDeviceHintValueEnabled);
        }
        // While loading is true, actionContainer is visible and saveButton disabled; a null
        // loading value hides the container and enables the button.
        if ((dirtyFlags & 0x61L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.actionContainer, deviceActionLoadingEventValue);

            this.saveButton.setEnabled(deviceActionLoadingEventSafeUnboxLoadingEventValueValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, deviceActionRoomNameValue);
        }
        // Only invalidateAll sets 0x40, so the throttled listener is installed on a full refresh
        // and not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.onClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceActionDeviceActionNameValue);
        }
        // Lets the included toolbar apply its own pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 alone is enough because every value mask includes it, so all four
            // values and the click listener are redone.
            dirtyFlags = 0x40L;
        }
        // The toolbar has its own flags and is refreshed too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so its LiveData observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while either this binding or the toolbar has unapplied bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onValidChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChildChanged((ScheduleBackTitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg) {
        // With no model set, a click does nothing.
        final DeviceActionViewModel deviceAction = this.deviceAction;
        // deviceAction != null
        boolean deviceActionSaveActionVoid = deviceAction != null;
        if (deviceActionSaveActionVoid) {


            // deviceAction.saveAction()
            deviceAction.saveAction();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setDeviceAction((DeviceActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceAction(DeviceActionViewModel DeviceAction) {
        // Stores into the inherited deviceAction field; bit 0x20 is in every value mask, so all
        // four values are re-read from the new model.
        this.deviceAction = DeviceAction;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass that runs executeBindings.
        super.requestRebind();
    }

}
