/*
 * Binds one pin-code row. A checkbox shows the model's name, checked state, enabled state and
 * visibility, and a progress bar appears while the model is pending. setViewModel stores the model
 * and sets bit 0x20, and executeBindings then reads five observables from it, registers each under
 * local id 0 to 4 and pushes their values onto the views. Changes to those observables come back
 * through onFieldChange to handlers that each set one bit. Two paths lead back into the model: the
 * inverse listener copies the checkbox state into checked, and a click passes the model's pinCode
 * to its callback.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.pincodemanagement.pindevices.PinListItemViewModel;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.data.models.devices.pincodes.BaseItemPinManagement;

public class PinManagementDevicePinChildUi8BindingImpl extends PinManagementDevicePinChildUi8Binding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final CheckBox checkBox;
    /**
     * A progress bar whose visibility follows the model's pending flag.
     */
    private final ProgressBar mboundView2;
    private final View.OnClickListener mCallback2;

    // Writes the checkbox state back into viewModel.checked
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When the model or its checked field is null, the toggle is dropped. Otherwise,
            // setting checked fires onChangeViewModelChecked, and the next pass applies the same
            // value back to the checkbox.
            boolean temp = PinManagementDevicePinChildUi8BindingImpl.this.checkBox.isChecked();
            PinListItemViewModel viewModel = PinManagementDevicePinChildUi8BindingImpl.this.mViewModel;
            boolean viewModeljavaLangObjectNull = (viewModel) != (null);
            if (viewModeljavaLangObjectNull) {
                ObservableBoolean checked = viewModel.checked;
                boolean checkedJavaLangObjectNull = (checked) != (null);
                if (checkedJavaLangObjectNull) {
                    checked.set(temp);
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so pending work is reported before invalidateAll narrows it to 0x40. The bits
     * are 0x1 name, 0x2 pending, 0x4 visible, 0x8 selected, 0x10 checked and 0x20 model replaced.
     */
    private long mDirtyFlags = -1L;

    public PinManagementDevicePinChildUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Handler for slot 4, the checked field. Like the other four handlers, it sets its bit and
     * returns true, which requests a rebind, only for field id 0.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelchecked,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 3, the selected field. Bit 0x8 reruns only the checkbox's enabled state.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelenabled,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 2, the visible field. Bit 0x4 reruns only the checkbox visibility.
     */
    private boolean onChangeViewModelSelectable(ObservableBoolean ViewModelselectable,
                                                int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 0, the name. Bit 0x1 reruns only the checkbox text.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelname,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 1, the pending flag. Bit 0x2 reruns only the progress bar visibility.
     */
    private boolean onChangeViewModelPending(ObservableBoolean ViewModelpending,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        boolean viewModelPending = false;
        boolean viewModelSelectable = false;
        boolean viewModelEnabled = false;
        boolean viewModelChecked = false;
        java.lang.String viewModelName = null;
        PinListItemViewModel viewModel = mViewModel;
        ObservableBoolean viewModelPending1 = null;
        ObservableBoolean viewModelSelectable1 = null;
        ObservableBoolean viewModelEnabled1 = null;
        ObservableField<java.lang.String> viewModelName1 = null;
        ObservableBoolean viewModelChecked1 = null;

        // 0x7f covers every bit, and each inner mask is one source bit plus 0x20 and 0x40. For
        // example, a pending change alone leaves 0x2, which passes 0x62 but none of 0x61, 0x64,
        // 0x68 or 0x70, so only the progress bar is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelName1 = viewModel.name;
                }
                // Registering with null releases the observer on the previous model's field when
                // the model has been cleared.
                updateRegistration(0, viewModelName1);

                if (viewModelName1 != null) {
                    viewModelName = viewModelName1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelPending1 = viewModel.pending;
                }
                updateRegistration(1, viewModelPending1);

                if (viewModelPending1 != null) {
                    viewModelPending = viewModelPending1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // The model's visible field decides whether the checkbox is shown.
                    viewModelSelectable1 = viewModel.visible;
                }
                updateRegistration(2, viewModelSelectable1);

                if (viewModelSelectable1 != null) {
                    viewModelSelectable = viewModelSelectable1.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // The model's selected field decides whether the checkbox is enabled.
                    viewModelEnabled1 = viewModel.selected;
                }
                updateRegistration(3, viewModelEnabled1);

                if (viewModelEnabled1 != null) {
                    viewModelEnabled = viewModelEnabled1.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelChecked1 = viewModel.checked;
                }
                updateRegistration(4, viewModelChecked1);

                if (viewModelChecked1 != null) {
                    viewModelChecked = viewModelChecked1.get();
                }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The checked state is applied before the listeners are attached, so on the first pass
            // the initial value is not fed through the inverse listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
        }
        // The listeners are attached only on a full rebind. The click callback reads the model
        // when clicked, so changing models needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkBox.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, viewModelName);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkBox.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.checkBox, viewModelSelectable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapters.setVisibleIf(this.mboundView2, viewModelPending);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing into them. 0x40 is in every mask, so one pass
            // refreshes every view and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order matches the registration calls: 0 name, 1 pending, 2 visible, 3 selected
        // and 4 checked.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPending((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSelectable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback2 is the only ClickBinding. A click is dropped
        // when the model or its callback is null, and otherwise the model's pinCode is handed to
        // the callback.
        PinListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ValueHandler<BaseItemPinManagement> viewModelItemHandler = viewModel.callback;
            boolean viewModelItemHandlerJavaLangObjectNull = (viewModelItemHandler) != (null);
            if (viewModelItemHandlerJavaLangObjectNull) {

                viewModelItemHandler.handle(viewModel.pinCode);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PinListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 makes every source be reread and re-registered against the new model.
     */
    public void setViewModel(PinListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private PinManagementDevicePinChildUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local slots, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        checkBox.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickBinding(this, 1);
        invalidateAll();
    }
}
