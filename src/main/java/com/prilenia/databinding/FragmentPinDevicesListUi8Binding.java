/*
 * Abstract base for the PIN device list binding. It holds the container row and the device
 * RecyclerView, both assigned once in the constructor. It also holds two model fields that
 * subclasses fill through the abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.pincodemanagement.pindevices.PinDevicesListActions;
import com.prilenia.ui8.pincodemanagement.pindevices.PinDevicesListViewModel;

/**
 * Base binding for the PIN device list, with one action model and one list model set separately.
 */
public abstract class FragmentPinDevicesListUi8Binding extends ViewDataBinding {
    /**
     * Read at click time for the add and save actions, while devicesModel supplies the list, its
     * item binding and the loading flag.
     */
    protected PinDevicesListActions pinModel;
    protected PinDevicesListViewModel devicesModel;
    public final LinearLayout container;
    public final RecyclerView deviceList;

    protected FragmentPinDevicesListUi8Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView deviceList) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.deviceList = deviceList;
    }

    public abstract void setDevicesModel(PinDevicesListViewModel devicesModel);

    public abstract void setPinModel(PinDevicesListActions pinModel);
}
