/*
 * Binds a single CheckBox to a DeviceCheckItem in both directions. The box shows the device name,
 * is enabled by the item's online flag and is checked by its selected flag, and a user toggle is
 * written back to selected. Two ObservableBooleans are watched, online in slot 0 and selected in
 * slot 1. A change to either, a new item or a full invalidation each sets one bit of mDirtyFlags
 * and requests a rebind. executeBindings takes a snapshot of the bits and refreshes only the parts
 * whose mask matches. A click also passes item.device to the item's listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

public class CheckBoxBinding extends PinCodeManagementCenterItemDeviceCheckBinding implements ClickBinding.ClickCallback {

    // region Variables
    // Views
    @NonNull private final CheckBox checkBox;

    // Other
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the inverse side of the checked binding. After the user toggles the box, it copies
     * isChecked into viewModel.selected, and it skips the copy when the item or its selected field
     * is null. Setting selected raises bit 0x2 through slot 1, so a later pass writes the same
     * value back to the box.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CheckBoxBinding.this.checkBox.isChecked();
            boolean has = CheckBoxBinding.this.viewModel != null;
            if (has) {
                ObservableBoolean vis = CheckBoxBinding.this.viewModel.selected;
                boolean isNotNull = vis != null;
                if (isNotNull) vis.set(checked);
            }
        }
    };
    /**
     * Bits are 0x1 for online changed, 0x2 for selected changed, 0x4 for a replaced item and 0x8
     * for a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;
    // endregion


    // Constructors
    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckBoxBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots, 0 for online and 1 for selected.
        super(bindingComponent, root, 2);
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 still reaches the 0x8 mask and the wider masks 0xc, 0xd and 0xe, so
            // all views are refreshed and both listeners are attached.
            this.mDirtyFlags = 0x8;
        }
        requestRebind();
    }
    // endregion


    // region Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onFirstObservableChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Nothing happens unless both the item and its listener are present. The listener then
        // receives the item's device model.
        DeviceCheckItem item = this.viewModel;
        boolean is = item != null;
        if (is) {
            ValueHandler<DevicePinManagementModel> handler = item.listener;
            boolean is2 = handler != null;
            if (is2) {
                item.listener.handle(item.device);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        // Only BR.viewModel is handled, and other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceCheckItem) variable);
        } else {
            boolean0 = false;
        }
        return boolean0;
    }

    public void setViewModel(DeviceCheckItem item) {
        this.viewModel = item;
        synchronized (this) {
            // Bit 0x4 falls in masks 0xc, 0xd and 0xe. A new item therefore refreshes the name,
            // the enabled state and the checked state, and moves both slot registrations to the
            // new item's observables.
            this.mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onSecondObservableChanged(ObservableBoolean selected, int fieldId) {
        // Only fieldId 0 marks selected dirty. Other ids return false and schedule nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    private boolean onFirstObservableChanged(ObservableBoolean online, int fieldId) {
        // online follows the same rule and sets bit 0x1.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean online = false, selected = false;
        String name = null;
        DevicePinManagementModel device = null;
        DeviceCheckItem item = this.viewModel;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so changes made during this
            // pass set bits for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean online2 = null;
        // Suppose only selected changes, so j is 0x2. Then j & 0xe is nonzero and the box is
        // re-checked, while j & 0xd and j & 0xc are 0, so the enabled state and the label stay
        // untouched.
        if ((j & 0xf) != 0) {
            // The name is read only when the item is replaced or fully rebound (mask 0xc).
            // device.nameDevice is not observable, so a change to it alone will not refresh the label.
            if ((j & 0xc) != 0) {
                if (item != null) {
                    device = item.device;
                }
                String string = device != null ? device.nameDevice : null;
                name = string;
            }
            if ((j & 0xd) != 0) {
                if (item != null) {
                    online2 = item.online;
                }
                // Slot 0 now tracks the current item's online flag, or nothing when it is null.
                updateRegistration(0, online2);
                // When the item or its online field is missing, online stays false and the box is
                // disabled.
                online = online2 != null ? online2.get() : false;
            }
            if ((j & 0xe) != 0) {
                ObservableBoolean selected2 = null;
                if (item != null) {
                    selected2 = item.selected;
                }
                // Slot 1 moves to the current item's selected flag, and it is unregistered when
                // that flag is null.
                updateRegistration(1, selected2);
                if (selected2 != null) {
                    selected = selected2.get();
                } else {
                    selected = false;
                }
            }
        }
        if ((j & 0xe) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
        if ((j & 0xd) != 0) {
            this.checkBox.setEnabled(online);
        }
        if ((j & 0x8) != 0) {
            // The listeners are attached only on a full invalidation. A click runs onViewClicked,
            // and user toggles reach checkedListener, with no plain OnCheckedChangeListener
            // installed.
            this.checkBox.setOnClickListener(mCallback);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
        if ((j & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, name);
        }
    }
    // endregion
}
