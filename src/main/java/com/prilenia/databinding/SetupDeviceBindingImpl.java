/*
 * Binds the device setup screen to a SetupDeviceViewModel. It maps sixteen view slots, including
 * an included title bar binding, observes four LiveData values of the model, and pushes them into
 * the name field, the room spinner, the options layout and the progress overlay. Two-way binding
 * runs the other way through editTextListener and spinnerListener, which write the typed name and
 * the chosen spinner position back into the model. Dirty bits from setViewModel, LiveData changes
 * and invalidateAll are used up in executeBindings, which also hands the model to the included
 * statusView and executes it. The save and cancel buttons reach saveDevice(true) and
 * saveDevice(false) through ClickBinding ids 2 and 1.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.learningmode.setupdevice.SetupDeviceViewModel;

public class SetupDeviceBindingImpl extends SetupDeviceBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 binding slots; the included layout_back_title_bar is placed in slot 7 under the root
        // in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{7},
                new int[]{com.lordemex.android.R.layout.layout_back_title_bar});
        // Views found by id take slots 8 to 15, which the constructor casts into the superclass
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.errorIV, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.errorTV, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.errorDescriptionTV, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.deviceNameTV, 11);
        sViewsWithIds.put(com.lordemex.android.R.id.roomTV, 12);
        sViewsWithIds.put(org.videolan.R.id.line1, 13);
        sViewsWithIds.put(com.lordemex.android.R.id.line2, 14);
        sViewsWithIds.put(com.lordemex.android.R.id.descriptionTV, 15);
    }

    private final FrameLayout progressContainer;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback1;
    /**
     * Bits of pending work: 1 selectedRoomIndex, 2 loading, 4 title bar, 8 deviceName, 16 insecure
     * warning, 32 view model replaced, 64 full rebind.
     */
    private long mDirtyFlags;
    /**
     * Both inverse listeners are assigned once in the constructor, before invalidateAll requests
     * the first bind that attaches them.
     */
    private InverseBindingListener editTextListener;
    private InverseBindingListener spinnerListener;

    public SetupDeviceBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding
                .mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private SetupDeviceBindingImpl(DataBindingComponent component, View root,
            Object[] bindings) {
        // 5 is the number of observable slots, the local ids 0 to 4 handled in onFieldChange.
        super(component, root, 5, (Button) bindings[5], (LinearLayout) bindings[0],
                (TextView) bindings[15], (EditText) bindings[2], (TextView) bindings[11],
                (Button) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[10],
                (ImageView) bindings[8], (TextView) bindings[9], (View) bindings[13],
                (View) bindings[14], (Spinner) bindings[3], (TextView) bindings[12],
                (LayoutBackTitleBarBinding) bindings[7]);
        this.editTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The typed text is stored only when a model exists and returns a non-null
                // deviceName LiveData; otherwise the edit is dropped.
                String value = TextViewBindingAdapter.getTextString(inputEditText);
                SetupDeviceViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<String> deviceName = model.getDeviceName();
                    if (deviceName != null) {
                        deviceName.setValue(value);
                    }
                }
            }
        };
        this.spinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same path as the text listener: the spinner's selected position goes into
                // selectedRoomIndex only when both the model and that LiveData exist.
                int value = ViewBindingAdapters.getSelectedPosition(deviceSpinner);
                SetupDeviceViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<Integer> selectedRoomIndex = model.getSelectedRoomIndex();
                    if (selectedRoomIndex != null) {
                        selectedRoomIndex.setValue(value);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.formLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.cancelButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[6];
        this.progressContainer.setTag(null);
        this.deviceSpinner.setTag(null);
        // Registers the included title bar binding as a child of this one.
        setContainedBinding(this.statusView);
        setRootTag(root);
        // Id 2 is the save button and id 1 the cancel button, matching the cases in onViewClicked.
        this.mCallback2 = new ClickBinding(this, 2);
        this.mCallback1 = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit; the included binding is invalidated too, so both rebind
            // from scratch.
            this.mDirtyFlags = 64L;
        }
        this.statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included statusView also counts as pending for this binding.
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SetupDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetupDeviceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of masks 97, 98, 104, 112 and 96, so a new model re-reads all four
            // LiveData values and is passed to statusView.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData bindings follow the same
        // lifecycle.
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 selectedRoomIndex, 1 isLoading, 3 deviceName,
        // 4 insecureWarning; slot 2 is the included title bar binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceId((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 2:
                return onChangeTitleBar((LayoutBackTitleBarBinding) object, fieldId);
            case 3:
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
            default:
                return false;
        }

    }

    private boolean onChangeTitleBar(LayoutBackTitleBarBinding titleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceId(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Defaults used when the model or a LiveData is missing: position 0, not loading, not
        // insecure, null text.
        int deviceIdGetValue = 0;
        boolean isLoading = false;
        boolean isInsecure = false;
        String deviceName = null;
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SetupDeviceViewModel viewModel = this.viewModel;
        // 123 = 64|32|16|8|2|1; bit 4 from the title bar is not part of it, so a title bar change
        // alone reads no LiveData.
        if ((123 & dirtyFlag) != 0) {
            // 97 = 64|32|1: the room index is re-read on a full rebind, a new model or its own
            // change.
            if ((dirtyFlag & 97) != 0) {
                MutableLiveData<Integer> deviceId = null;
                if (viewModel != null) {
                    deviceId = viewModel.getSelectedRoomIndex();
                }
                updateLiveDataRegistration(0, deviceId);
                // safeUnbox turns a null Integer into 0, so the spinner is bound to position 0
                // when no index is set.
                deviceIdGetValue = ViewDataBinding.safeUnbox(deviceId != null ? deviceId.getValue() : null);
            }
            // 98 = 64|32|2 for the loading flag; a null Boolean unboxes to false, so the progress
            // overlay is hidden.
            if ((dirtyFlag & 98) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, loading);
                Boolean booleanValue = loading != null ? loading.getValue() : null;
                isLoading = ViewDataBinding.safeUnbox(booleanValue);
            }
            // 104 = 64|32|8 for the device name.
            if ((dirtyFlag & 104) != 0) {
                MutableLiveData<String> name = null;
                if (viewModel != null) {
                    name = viewModel.getDeviceName();
                }
                updateLiveDataRegistration(3, name);
                deviceName = name != null ? name.getValue() : null;
            }
            // 112 = 64|32|16 for the insecure warning, which decides whether optionsLayout is
            // visible.
            if ((dirtyFlag & 112) != 0) {
                LiveData<Boolean> insecureWarning = null;
                if (viewModel != null) {
                    insecureWarning = viewModel.getInsecureWarning();
                }
                updateLiveDataRegistration(4, insecureWarning);
                Boolean booleanValue1 = insecureWarning != null ? insecureWarning.getValue() : null;
                isInsecure = ViewDataBinding.safeUnbox(booleanValue1);
            }
        }
        // Click handlers and the text watcher are attached only on a full rebind, since the
        // callbacks and the listener never change.
        if ((64 & dirtyFlag) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.mCallback2);
            // Only the inverse listener is passed, so each text change reaches editTextListener
            // and from there the model.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.editTextListener);
            ViewBindingAdapters.setOnThrottledClick(this.cancelButton, this.mCallback1);
        }
        if ((104 & dirtyFlag) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, deviceName);
        }
        if ((112 & dirtyFlag) != 0) {
            ViewBindingAdapters.setVisibleIf(this.optionsLayout, isInsecure);
        }
        if ((98 & dirtyFlag) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressContainer, isLoading);
        }
        if ((97 & dirtyFlag) != 0) {
            ViewBindingAdapters.bindSpinner(this.deviceSpinner, deviceIdGetValue, null, this.spinnerListener);
        }
        // 96 = 64|32: statusView gets the model only on a full rebind or when the model is
        // replaced.
        if ((dirtyFlag & 96) != 0) {
            this.statusView.setViewModel(viewModel);
        }
        // Runs on every pass, so pending work in the included binding is carried out together with
        // this one.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    @Override
    public final void onViewClicked(int idx, View view) {
        boolean z = false;
        SetupDeviceViewModel model;
        switch (idx) {
            case 1:
                model = this.viewModel;
                if ((model == null ? false : true)) {
                    model.saveDevice(false);
                    return;
                }
                return;
            case 2:
                model = this.viewModel;
                if ((model != null ? true : z)) {
                    model.saveDevice(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
