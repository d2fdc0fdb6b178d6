/*
 * Binds the secondary-device setup form to a DeviceSetupViewModel in both directions. The name
 * field mirrors the deviceName LiveData and the spinner mirrors the selectedRoomIndex
 * ObservableField, and user edits flow back through two InverseBindingListener instances. Setters
 * and observed-field callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * then snapshots the bits, re-registers observers on the current model's fields and updates only
 * the affected views. The save button calls onDeviceAdded, and the included back bar receives the
 * same view model, lifecycle owner and invalidation.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class ActivitySecondaryDeviceSetupBindingImpl extends SecondaryDeviceSetupBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    /**
     * Two-way path for the name field: each text change copies the current text into deviceName
     * via setValue; if the view model or its LiveData is null the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener nameInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryDevice.deviceName.get()
            //         is secondaryDevice.getDeviceName().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // secondaryDevice
            com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel secondaryDevice = ActivitySecondaryDeviceSetupBindingImpl.this.secondaryDevice;
            // secondaryDevice != null
            boolean secondaryDeviceJavaLangObjectNull = false;
            // secondaryDevice.deviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> secondaryDeviceDeviceName = null;
            // secondaryDevice.deviceName != null
            boolean secondaryDeviceDeviceNameJavaLangObjectNull = false;

            secondaryDeviceJavaLangObjectNull = (secondaryDevice) != (null);
            if (secondaryDeviceJavaLangObjectNull) {

                secondaryDeviceDeviceName = secondaryDevice.getDeviceName();

                secondaryDeviceDeviceNameJavaLangObjectNull = (secondaryDeviceDeviceName) != (null);
                if (secondaryDeviceDeviceNameJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which holds when this is
                    // called from the EditText's text watcher.
                    secondaryDeviceDeviceName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way path for the spinner: the selected position is written into selectedRoomIndex. When
     * the value differs, that field notifies onProgressChanged, which sets bit 0x1 and rebinds the
     * spinner with the same index.
     */
    private androidx.databinding.InverseBindingListener typeSpinnerAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryDevice.selectedRoomIndex.get()
            //         is secondaryDevice.getSelectedRoomIndex().set((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = com.prilenia.ui.binding.ViewBindingAdapters.getSelectedPosition(typeSpinner);
            // secondaryDevice
            com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel secondaryDevice = ActivitySecondaryDeviceSetupBindingImpl.this.secondaryDevice;
            // secondaryDevice != null
            boolean secondaryDeviceJavaLangObjectNull = false;
            // secondaryDevice.selectedRoomIndex
            androidx.databinding.ObservableField<java.lang.Integer> secondaryDeviceSelectedRoomIndex = null;
            // secondaryDevice.selectedRoomIndex != null
            boolean secondaryDeviceSelectedRoomIndexJavaLangObjectNull = false;

            secondaryDeviceJavaLangObjectNull = (secondaryDevice) != (null);
            if (secondaryDeviceJavaLangObjectNull) {

                secondaryDeviceSelectedRoomIndex = secondaryDevice.getSelectedRoomIndex();

                secondaryDeviceSelectedRoomIndexJavaLangObjectNull = (secondaryDeviceSelectedRoomIndex) != (null);
                if (secondaryDeviceSelectedRoomIndexJavaLangObjectNull) {

                    // The int position is autoboxed to Integer here.
                    secondaryDeviceSelectedRoomIndex.set(callbackArg_0);
                }
            }
        }
    };

    // bit mask of bindings waiting to be re-executed
    private long dirtyFlags = -1L;

    static {
        // Nine slots: the back-bar include sits in slot 4 under the root, and the id table below
        // fills slots 5 to 8. Slots 0 to 3 are the root layout, name field, spinner and save
        // button, per the constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{4}, new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.deviceNameTV, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.roomTV, 6);
        // This divider id comes from the org.videolan R class, so this line depends on that class
        // being on the classpath.
        sViewsWithIds.put(org.videolan.R.id.line1, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.line2, 8);
    }

    public ActivitySecondaryDeviceSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySecondaryDeviceSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching onFieldChange: 0 is selectedRoomIndex, 1 is
        // deviceName and 2 is the back bar.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (com.prilenia.databinding.LayoutBackTitleBarBinding) bindings[4]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeSpinner.setTag(null);
        this.saveButton.setTag(null);
        setContainedBinding(this.backBar);
        setRootTag(root);
        // listeners
        this.saveClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        // Replaces the initial -1 with 0x10 and schedules the first full bind, which installs the
        // text watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 room index, 0x2 device name, 0x4 back bar, 0x8 new model, 0x10 full
                // rebind. Assignment clears the others, but 0x10 is part of every mask in
                // executeBindings.
                dirtyFlags = 0x10L;
        }
        backBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the back bar counts as pending here too.
        if (backBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The viewModel variable id is stored through setSecondaryDevice; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setSecondaryDevice((com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryDevice(@Nullable com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel SecondaryDevice) {
        this.secondaryDevice = SecondaryDevice;
        synchronized(this) {
            // 0x8 is in every executeBindings mask except the 0x10-only one, so a new model
            // refreshes the name, spinner and back bar without reinstalling listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.backBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // onProgressChanged observes selectedRoomIndex and onStatusChanged observes
                // deviceName, as registered under ids 0 and 1 in executeBindings.
                return onProgressChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleBarChanged((com.prilenia.databinding.LayoutBackTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableField<java.lang.Integer> ProgressObj, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field dirty; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StatusObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarChanged(com.prilenia.databinding.LayoutBackTitleBarBinding TitleBarObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so changes during the pass set new bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusGet = null;
        com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel secondaryDevice = this.secondaryDevice;
        int progressGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> status = null;
        androidx.databinding.ObservableField<java.lang.Integer> progress = null;

        // 0x1b is the union of the two inner masks, so the null check on the model is made once
        // for both reads.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read secondaryDevice != null
                boolean secondaryDeviceJavaLangObjectNull = false;

                secondaryDeviceJavaLangObjectNull = (secondaryDevice) != (null);
            // 0x19 = full rebind, new model or room index change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (secondaryDeviceJavaLangObjectNull) {

                        progress = secondaryDevice.getSelectedRoomIndex();
                    }
                // Registration is refreshed even with null, which drops observation of a replaced
                // model's field.
                updateRegistration(0, progress);

                if (progress != null) {
                    // read secondaryDevice.selectedRoomIndex.get()
                    progressGet = androidx.databinding.ViewDataBinding.safeUnbox(progress.get());
                }
            }
            // 0x1a = full rebind, new model or name change. E.g. a new deviceName value sets 0x2:
            // 0x2 & 0x1a is non-zero but 0x2 & 0x19 is zero, so only the text is refreshed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (secondaryDeviceJavaLangObjectNull) {

                        status = secondaryDevice.getDeviceName();
                    }
                // LiveData is observed through the lifecycle owner given to setLifecycleOwner.
                updateLiveDataRegistration(1, status);

                if (status != null) {
                    // read secondaryDevice.deviceName.getValue()
                    statusGet = status.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps this from looping with nameInputAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, statusGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Run only on full rebinds: the watcher forwards every text change to
            // nameInputAttrChanged, and the save button gets its listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputAttrChanged);
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the current index plus the inverse listener, so user selections flow back
            // through typeSpinnerAttrChanged.
            com.prilenia.ui.binding.ViewBindingAdapters.bindSpinner(this.typeSpinner, progressGet, null, typeSpinnerAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18: the back bar gets the model only on a full rebind or a model replacement.
            this.backBar.setViewModel(secondaryDevice);
        }
        // The back bar's own pending bindings are flushed on every pass.
        executeBindingsOn(backBar);
    }

    @Override
    public final void onViewClicked(int position, View callbackArg_0) {
        // secondaryDevice
        com.prilenia.uipro.learningmode.secondarydevicesetup.DeviceSetupViewModel secondaryDevice = ActivitySecondaryDeviceSetupBindingImpl.this.secondaryDevice;
        // secondaryDevice != null
        boolean secondaryDeviceJavaLangObjectNull = false;

        secondaryDeviceJavaLangObjectNull = (secondaryDevice) != (null);
        // The position argument is ignored: any click routed here calls onDeviceAdded when a model
        // is set and does nothing otherwise.
        if (secondaryDeviceJavaLangObjectNull) {

            secondaryDevice.onDeviceAdded();
        }
    }
}
