/*
 * Binds one device row of a pin-code management list, a single CheckBox, to a
 * PinListItemViewModel. setViewModel sets bit 0x2 and requests a rebind. executeBindings then
 * shows viewModel.device.name as the checkbox text, sets the checked state from viewModel.selected
 * and, on the full-invalidation pass only, installs listeners. The selected ObservableBoolean is
 * registered as local field 0, so its changes set bit 0x1 and refresh the check state. User checks
 * flow the other way through the inverse listener and also pass the device to the view model
 * callback.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.CheckedChangeBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;
import com.lordemex.data.models.devices.pincodes.BaseItemPinManagement;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;

public class PinDeviceItemBinding extends PinDevicesBinding implements CheckedChangeBinding.CheckedCallback {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final CheckBox mboundView0;
    /**
     * Checked-change listener that forwards to onCheckedAt with id 1. It is created once in the
     * constructor.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mviewModelSelectedGet = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the checkbox state back into viewModel.selected
            boolean checked = mboundView0.isChecked();
            PinListItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSelected = viewModel.selected;
                if (viewModelSelected != null) {
                    viewModelSelected.set(checked);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 for selected changed, 0x2 for view model replaced and 0x4 for full
     * invalidation. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PinDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private PinDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (CheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing drops no work, because 0x4 alone passes every
                // mask in executeBindings (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PinListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PinListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding before scheduling the rebind that applies the new
        // view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedGet((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Runs on each check change and ignores the checked value. The device goes to the callback
     * only when both viewModel and its callback are non-null; otherwise only the inverse listener
     * acts.
     */
    @Override
    public final void onCheckedAt(int id, CompoundButton view, boolean value) {
        {
            // localize variables for thread safety
            // viewModel
            PinListItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.callback
                ValueHandler<BaseItemPinManagement> viewModelCallback = viewModel.callback;
                // viewModel.callback != null
                boolean viewModelCallbackJavaLangObjectNull = false;


                viewModelCallbackJavaLangObjectNull = (viewModelCallback) != (null);
                if (viewModelCallbackJavaLangObjectNull) {


                    // read viewModel.device
                    DevicePinManagementModel viewModelDevice = viewModel.device;



                    viewModelCallback.handle(viewModelDevice);
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PinListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selected
        ObservableBoolean viewModelSelected = null;
        // viewModel.selected != null
        boolean viewModelSelectedJavaLangObjectNull = false;
        // viewModel.device.name
        CharSequence viewModelDeviceName = null;
        // viewModel.selected.get()
        boolean viewModelSelectedGet = false;
        // viewModel.device
        DevicePinManagementModel viewModelDevice = null;
        // viewModel.device != null
        boolean viewModelDeviceJavaLangObjectNull = false;



        if ((dirtyFlags & 0x7L) != 0) {
                // The device name is re-read only when the view model changed or on full
                // invalidation. A pass with only bit 0x1 leaves viewModelDeviceName null, but the
                // text is not applied then, because the text branch also requires 0x6.
                if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel
                        viewModel = mViewModel;
                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);


                        if (viewModelJavaLangObjectNull) {

                                // read viewModel.device
                                viewModelDevice = viewModel.device;
                        }


                        // viewModel.device != null
                        viewModelDeviceJavaLangObjectNull = (viewModelDevice) != (null);
                        if (viewModelDeviceJavaLangObjectNull) {

                                // read viewModel.device.name
                                viewModelDeviceName = viewModelDevice.name;
                        }
                }
                // Read outside the 0x6 block because a bit 0x1 pass also needs selected. viewModel
                // here is the local copy taken above, so a setViewModel call during the bind does
                // not mix two models.
                if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.selected;
                }


                // Registers selected as local field 0 so its notifications reach onFieldChange.
                // This runs on every pass, so a new view model's observable takes over slot 0.
                updateRegistration(0, viewModelSelected);


                // viewModel.selected != null
                viewModelSelectedJavaLangObjectNull = (viewModelSelected) != (null);
                if (viewModelSelectedJavaLangObjectNull) {




                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        // With a null view model or null selected, the box is unchecked. Example: setViewModel
        // leaves bits 0x2, which pass 0x7 and 0x6 but not 0x4, so the check state and text update
        // while the listeners stay as installed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelDeviceName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, which the constructor triggers, so the listeners are
            // set once. On each check change the adapter calls mCallback1 and then the inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView0, mCallback1, mviewModelSelectedGet);
        }
    }
    private boolean onChangeViewModelSelectedGet(ObservableBoolean ViewModelSelected, int fieldId) {
        // ObservableBoolean.set reports field id 0, the only id this handler treats as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
