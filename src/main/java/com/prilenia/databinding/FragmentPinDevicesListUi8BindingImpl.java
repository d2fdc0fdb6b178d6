/*
 * Binds a PIN device list screen: a RecyclerView of devices, an empty-list text, a container with
 * two buttons, and a linear layout located by id. The PinDevicesListViewModel variable supplies an
 * observable loading flag that shows the button container. It also supplies an observable item
 * list that fills the RecyclerView and drives the empty text; both are registered as observed
 * local fields. The PinDevicesListActions variable receives the two button clicks, which go
 * through separate ClickBinding instances to onViewClicked and are dispatched by callback id.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.pincodemanagement.pindevices.PinDevicesListActions;
import com.prilenia.ui8.pincodemanagement.pindevices.PinDevicesListViewModel;
import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentPinDevicesListUi8BindingImpl extends FragmentPinDevicesListUi8Binding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // linearLayout has no binding expression, so it is mapped by id to index 6 and passed to
        // the base class.
        sViewsWithIds.put(R.id.linearLayout, 6);
    }

    // Bits: 1 loading, 2 items, 4 pinModel, 8 devicesModel, 16 initial bind
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final Button firstButton;
    private final LinearLayout buttonContainer;
    private final Button secondButton;
    private final TextView emptyText;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public FragmentPinDevicesListUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPinDevicesListUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped indexes are 0 root, 1 device list, 2 first button, 3 button container, 4 second
        // button, 5 empty text and 6 linear layout. Local field slots 0 and 1 hold the loading
        // flag and the item list.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[3];
        this.buttonContainer.setTag(null);
        this.secondButton = (Button) bindings[4];
        this.secondButton.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.deviceList.setTag(null);
        setRootTag(root);
        // Callback ids 1 and 2 let onViewClicked tell the two buttons apart.
        firstClickListener = new ClickBinding(this, 1);
        secondClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask of executeBindings, so this forces a full pass. The
            // constructor relies on it to replace the -1 start value.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setPinModel((PinDevicesListActions) variable);
        } else if (BR.viewModel == variableId) {
            setDevicesModel((PinDevicesListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPinModel(PinDevicesListActions PinModel) {
        this.pinModel = PinModel;
        synchronized (this) {
            // Bit 4 appears in no mask of executeBindings. Clicks read pinModel when they happen,
            // so no view depends on it.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDevicesModel(PinDevicesListViewModel DevicesModel) {
        this.devicesModel = DevicesModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<PinListItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyFlag(ObservableBoolean EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<PinListItemViewModel> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinDevicesListViewModel devicesModel = this.devicesModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<PinListItemViewModel> devicesItemBinding = null;
        ObservableBoolean emptyFlagGet = null;
        boolean emptyFlagIsEmpty = false;
        boolean itemsIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<PinListItemViewModel> items = null;

        // 27 is 1|2|8|16, the union of the loading mask 25 and the list mask 26, so devicesModel
        // is read only when at least one of them is dirty.
        if ((dirtyFlags & 27L) != 0) {

            // For example, after only a loading change the snapshot is 1. Since 1 & 25 is non-zero
            // and 1 & 26 is zero, the flag is re-read and the list is left alone.
            if ((dirtyFlags & 25L) != 0) {

                    if (devicesModel != null) {
                        emptyFlagGet = devicesModel.loading;
                    }
                    // Observes the current loading flag on slot 0, or clears the slot when there
                    // is none, so a later flag change sets bit 1.
                    updateRegistration(0, emptyFlagGet);

                if (emptyFlagGet != null) {
                    // emptyFlagIsEmpty holds the loading flag's value. It stays false without a
                    // model or a flag, which hides the button container.
                    emptyFlagIsEmpty = emptyFlagGet.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                    if (devicesModel != null) {
                        devicesItemBinding = devicesModel.itemBinding;
                        items = devicesModel.items;
                    }
                    // Slot 1 follows the current list in the same way, so list changes set bit 2.
                    updateRegistration(1, items);
                if (items != null) {
                    // A null list leaves itemsIsEmpty false, so the empty text is hidden rather
                    // than shown.
                    itemsIsEmpty = items.isEmpty();
                }
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // Both listeners are final objects, so they are attached only on a full invalidation.
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 25L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.buttonContainer, emptyFlagIsEmpty);
        }
        if ((dirtyFlags & 26L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.emptyText, itemsIsEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.deviceList, devicesItemBinding, items, null, null, null, null);
        }
    }

    @Override
    public final void onViewClicked(int viewId, View view) {
        // Id 1 comes from the first button's listener and id 2 from the second. pinModel is copied
        // to a local before its null check, and a null one makes the click do nothing.
        switch (viewId) {
            case 1: {
                PinDevicesListActions pinModel = this.pinModel;
                if (pinModel != null) {
                    pinModel.onAddDeviceClicked();
                }
                break;
            }
            case 2: {
                PinDevicesListActions pinModel = this.pinModel;
                if (pinModel != null) {
                    pinModel.savePinCodes();
                }
                break;
            }
        }
    }
}
