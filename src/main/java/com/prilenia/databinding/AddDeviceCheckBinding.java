/*
 * Binds one Wi-Fi access point row: a check box inside a frame layout, whose text is the item's
 * SSID and whose checked state follows the item's selected flag. Setting the view model, a full
 * invalidation, or a change in either registered observable ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views they cover. A click on the check box goes through ClickBinding back to
 * onViewClicked, which hands the item's access point to the item's click listener.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.accesspoint.AccessPointClickListener;
import com.prilenia.ui8.adddevice.accesspoint.AccessPointItem;
import com.lordemex.data.service.mios.models.controller.AccessPoint;

public class AddDeviceCheckBinding extends ItemAddDeviceStepTemplate30ItemWifiBinding implements ClickBinding.ClickCallback {


    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final CheckBox checkBox;
    @Nullable
    private final View.OnClickListener onCheckClickListener;
    /**
     * Bits: 1 SSID field changed, 2 selected flag changed, 4 view model replaced, 8 full
     * invalidation. The field starts as all ones, but the constructor's invalidateAll replaces it
     * with 8.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers the layout's two bound views into objs: the frame layout at index 0
        // and the check box at index 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private AddDeviceCheckBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 2);
        this.frameLayout = (FrameLayout) objs[0];
        this.frameLayout.setTag(null);
        this.checkBox = (CheckBox) objs[1];
        this.checkBox.setTag(null);
        setRootTag(view);
        // The id 1 comes back as sourceId, but onViewClicked ignores it because the check box is
        // the only click source.
        this.onCheckClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean observableBoolean = null;
        AccessPointItem accessPointItem = this.viewModel;
        boolean checked = false;
        ObservableField<String> observableValue = null;

        String ssid = null;
        // Masks: 13 is SSID, view model or full; 14 is selected, view model or full; 15 is any of
        // them. Example: after invalidateAll and setViewModel the flags are 12, so both values are
        // read and the listener attached; a later selected change gives 2, which skips the SSID
        // read and touches only the checked state.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (accessPointItem != null) {
                    observableValue = accessPointItem.getSsid();
                }
                // Slot 0 ties the current SSID field to onFieldChange position 0; registering null
                // when there is no view model drops the earlier observable.
                updateRegistration(0, observableValue);
                if (observableValue != null) {
                    ssid = observableValue.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (accessPointItem != null) {
                    observableBoolean = accessPointItem.getSelected();
                }
                // Slot 1 ties the selected flag to onFieldChange position 1.
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    checked = observableBoolean.get();
                }
            }
        }

        if ((dirtyFlags & 14) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Only a full invalidation re-attaches the listener, because the listener object never
        // changes.
        if ((dirtyFlags & 8) != 0) {
            this.checkBox.setOnClickListener(this.onCheckClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, ssid);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including the view-model bit before the pending
            // pass has run.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        // Positions match the slots passed to updateRegistration: 0 is the SSID field, 1 the
        // selected flag.
        switch (position) {
            case 0:
                return onChangeLabel((ObservableField<String>) object, fieldId);

            case 1:
                return onChangeCheckedValue((ObservableBoolean) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeLabel(ObservableField<String> observableValue, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the row dirty; returning true
        // lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCheckedValue(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the view-model variable id; any other id is rejected with false.
        if (17 == variableId) {
            setViewModel((AccessPointItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable AccessPointItem accessPointItem) {
        this.viewModel = accessPointItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        AccessPointItem accessPointItem = this.viewModel;
        // A row with no view model or no click listener ignores the click.
        boolean nonNull = accessPointItem != null;
        if (nonNull) {
            AccessPointClickListener<AccessPoint> clickListener = accessPointItem.getClickListener();
            nonNull = clickListener != null;
            if (nonNull) {
                clickListener.onAccessPointClick(accessPointItem.getAccessPoint());
            }
        }
    }

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
