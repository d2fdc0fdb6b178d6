/*
 * Binds one DeviceItemViewData into a discovered-device row. Its icon resource and name go to an
 * ImageView and a TextView, and a click on the status icon, attached through setOnThrottledClick,
 * calls the item's clickRightArrow through ClickBinding. In dirtyFlags, bit 0x1 marks a new item
 * from setModel and bit 0x2 the initial bind from invalidateAll, and executeBindings consumes
 * both. No observable fields are tracked, so the row refreshes only when setModel or invalidateAll
 * runs.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData;

public class DiscoveredDevicesItemBindingImpl extends DiscoveredDeviceItemBinding implements ClickBinding.ClickCallback {


    /**
     * This binding includes no other layouts and maps no extra view ids
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no includes and no id map, mapBindings fills its four slots from tagged views only:
     * slot 0 is the root layout and slots 1 to 3 are the child views.
     */
    private static final SparseIntArray VIEW_IDS = null;


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Created once with callback id 1; onViewClicked ignores the id because this row has a single
     * clickable view.
     */
    private final  View.OnClickListener clickListener;



    /**
     * initialize the base class DiscoveredDeviceItemBinding
     * assists[] is passed to the base class
     */
    public DiscoveredDevicesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlag;
        // Copy and clear the flags under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int integerIconValue = 0;
        String stringNameValue = null;
        DeviceItemViewData deviceItemViewData = this.viewModel;
        // Either a new model (0x1) or the initial bind (0x2) refreshes the icon and name. Example:
        // after setModel alone, dirtyFlag is 0x1, the mask is nonzero, and the 0x2 check below
        // fails, so the listener is not reattached.
        long kernelMask = dirtyFlag & 0x3L;

        if (kernelMask != 0L) {
            // A null model leaves the defaults, so the icon gets resource 0 and the name null
            // text.
            if (deviceItemViewData != null) {
                integerIconValue = deviceItemViewData.getDeviceIcon();
                stringNameValue = deviceItemViewData.getDeviceName();
            }

        }

        if (kernelMask != 0L) {
            this.icon.setImageResource(integerIconValue);
            TextViewBindingAdapter.setText(this.nameText, stringNameValue);
        }

        // The listener object never changes, so it is attached only on the initial bind.
        if ((dirtyFlag & 0x2L) != 0L) {
            ViewBindingAdapters.setOnThrottledClick(this.statusIcon, this.clickListener);
        }
    }



    // next 3 methods override ViewDataBinding
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone already
            // refreshes the icon, the name and the click listener.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a field change to
        // record.
        return false;
    }



    @Override
    public final void onViewClicked(int btnId, View view) {
        DeviceItemViewData viewData = this.viewModel;
        boolean viewDataExists = viewData != null;
        if (viewDataExists) {
            viewData.clickRightArrow();
        }
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean permitted = true;
        // 13 is the id for the model variable, and setModel notifies observers with the same id.
        // Any other id returns false.
        if (13 == variableId) {
            this.setModel((DeviceItemViewData) value);
        } else {
            permitted = false;
        }
        return permitted;
    }



    @Override
    public void setModel(DeviceItemViewData viewData) {
        // Sets bit 0x1 so the next executeBindings refreshes the icon and name, then notifies
        // observers of id 13 and requests a rebind.
        this.viewModel = viewData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }



    private DiscoveredDevicesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] assists) {
        // Slots 1 to 3 go to the base class with zero observed fields, and slot 0 becomes the root
        // layout below.
        super(bindingComponent, root, 0, (ImageView) assists[1], (TextView) assists[2], (ImageView) assists[3]);
        // The layout's binding tags are cleared once the views have been captured.
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) assists[0];
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);

        this.setRootTag(root);
        // The listener is created before invalidateAll requests the initial bind that attaches it.
        this.clickListener = new ClickBinding(this,1);
        invalidateAll();
    }
}
