/*
 * Two-way binds a PIN editor screen. The title view, both edit texts and the recycler view follow
 * observable fields of PinCodeEditorViewModel, and text watchers write what the user types back
 * into the model's name and pinCodeValue fields. Each observable has its own dirty bit, so a
 * change to one field refreshes only the views it feeds, while replacing the model or calling
 * invalidateAll refreshes them all. The save button hands the current model to the
 * PinCodeEditorActions object, which is looked up at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.base.views.RegularEditText;
import com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorActions;
import com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorViewModel;

public class PincodeFragmentBinding extends FragmentAddPinCodeManagementCenterUi8Binding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final Button saveButton;
    @NonNull
    private final RegularEditText confirmPinEditText;
    @NonNull
    private final RegularEditText pinEditText;
    @NonNull
    private final TextView titleView;
    // callbacks
    private final android.view.View.OnClickListener clickListener;
    /**
     * Runs after the pin edit text changes and copies its text into the model's name field, doing
     * nothing if there is no model or no such field. Setting name fires local field 0, which
     * schedules a setText back onto this same view; TextViewBindingAdapter.setText leaves the view
     * alone when the text already matches, so the round trip ends there.
     */
    private androidx.databinding.InverseBindingListener pinWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.name.get()
            String nameGet = TextViewBindingAdapter.getTextString(pinEditText);
            // data.name != null
            boolean dataJavaLangObjectNull = false;
            // data.name
            ObservableField<String> dataName = null;
            // data
            PinCodeEditorViewModel data = pinCodeModel;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataName = data.name;

                dataJavaLangObjectNull = (dataName) != (null);
                if (dataJavaLangObjectNull) {


                    dataName.set(nameGet);
                }
            }
        }
    };
    /**
     * The same round trip for the confirm field, except that its text goes into pinCodeValue,
     * which executeBindings shows only in confirmPinEditText.
     */
    private androidx.databinding.InverseBindingListener confirmPinWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.pinCodeValue.get()
            String pinCodeValueGet = TextViewBindingAdapter.getTextString(confirmPinEditText);
            // data.pinCodeValue != null
            boolean dataJavaLangObjectNull = false;
            // data.pinCodeValue
            ObservableField<String> dataPinCodeValue = null;
            // data
            PinCodeEditorViewModel data = pinCodeModel;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataPinCodeValue = data.pinCodeValue;

                dataJavaLangObjectNull = (dataPinCodeValue) != (null);
                if (dataJavaLangObjectNull) {


                    dataPinCodeValue.set(pinCodeValueGet);
                }
            }
        }
    };
    // monitor for change notifications
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // With no id table, mapBindings fills its six slots only from views the layout marks for
        // binding.
        sViewsWithIds = null;
    }

    public PincodeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root scroll view, 1 to 3 and 5 are the views stored below, and 4 is
        // the recycler view kept by the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PincodeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (RecyclerView) bindings[4]);
        this.scrollView = (ScrollView) bindings[0];
        // Each mapped view has its lookup tag cleared once it is stored, so the tag no longer sits
        // on the view.
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.pinEditText = (RegularEditText) bindings[2];
        this.pinEditText.setTag(null);
        this.confirmPinEditText = (RegularEditText) bindings[3];
        this.confirmPinEditText.setTag(null);
        this.saveButton = (Button) bindings[5];
        this.saveButton.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is the full-refresh bit; the lower bits are 1 name, 2 pinCodeValue, 4 isSaving,
            // 8 deviceItems, 16 title, 32 the actions object and 64 the model, and 128 alone
            // reaches every branch of executeBindings.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 selects the actions object and BR.viewModel the model; an unknown id returns false so
        // the caller knows the variable was not set here.
        if (20 == variableId) {
            setPinCodeEntry((PinCodeEditorActions) variable);
        } else if (BR.viewModel == variableId) {
            setPinCodeModel((PinCodeEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPinCodeEntry(@Nullable PinCodeEditorActions PinCodeEntry) {
        this.pinCodeEntry = PinCodeEntry;
        synchronized (this) {
            // No branch of executeBindings tests bit 32, so a new actions object only matters at
            // the next click even though a rebind is requested.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPinCodeModel(@Nullable PinCodeEditorViewModel PinCodeModel) {
        this.pinCodeModel = PinCodeModel;
        synchronized (this) {
            // Bit 64 is in every branch mask except the full-refresh one, so a new model
            // re-registers and re-reads all five observables of the new instance.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots in executeBindings: 0 name, 1 pinCodeValue, 2
        // isSaving, 3 deviceItems, 4 title.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPin((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelConfirmPin((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPin(ObservableField<String> ViewModelPin, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; any other id
        // returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmPin(ObservableField<String> ViewModelConfirmPin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.prilenia.ui8.pincodemanagement.editor.DeviceCheckItem> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // set bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelIsSaving = null;
        boolean viewModelIsSavingGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelDeviceItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPinCodeValue = null;
        java.lang.String viewModelPinCodeValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList viewModelDeviceItems = null;
        com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorViewModel viewModel = pinCodeModel;

        // 0xdf is every bit except 32, so a pass triggered only by setPinCodeEntry reads nothing
        // from the model.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Mask 0xc1 is 1, 64 and 128. For example, typing in the pin field sets name and
            // onFieldChange marks 1; of the read blocks only this one runs, and of the apply
            // blocks only the matching setText on pinEditText.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    // updateRegistration moves slot 0's observer to the current model's name
                    // field, or removes it when the model is null, so a replaced model stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name.get()
                    viewModelName = viewModelName1.get();
                }
            }
            // The item binding and the list are read together, but only the list is observed, so a
            // new item binding alone reaches the adapter only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceItemBinding
                        viewModelDeviceItemBinding = viewModel.deviceItemBinding;
                        // read viewModel.deviceItems
                        viewModelDeviceItems = viewModel.deviceItems;
                    }
                    updateRegistration(3, viewModelDeviceItems);


            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinCodeValue
                        viewModelPinCodeValue = viewModel.pinCodeValue;
                    }
                    updateRegistration(1, viewModelPinCodeValue);


                if (viewModelPinCodeValue != null) {
                    // read viewModel.pinCodeValue.get()
                    viewModelPinCodeValueGet = viewModelPinCodeValue.get();
                }
            }
            // With no model, isSaving stays false, so the pin field ends up enabled.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSaving
                        viewModelIsSaving = viewModel.isSaving;
                    }
                    updateRegistration(2, viewModelIsSaving);


                if (viewModelIsSaving != null) {
                    // read viewModel.isSaving.get()
                    viewModelIsSavingGet = viewModelIsSaving.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // the pin field is editable only while not saving
            this.pinEditText.setEnabled(!viewModelIsSavingGet);
            this.pinEditText.setFocusable(!viewModelIsSavingGet);
            this.pinEditText.setFocusableInTouchMode(!viewModelIsSavingGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.pinEditText, viewModelName);
        }
        // The watchers and the click listener never change, so they are attached once per full
        // refresh; because 128 is cleared after the first pass, later field changes do not
        // reinstall them.
        if ((dirtyFlags & 128L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.pinEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pinWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPinEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPinWatcher);
            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPinEditText, viewModelPinCodeValueGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The trailing nulls leave the adapter's optional settings at the library defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelDeviceItemBinding, viewModelDeviceItems, null, null, null, null);
        }
    }

    @Override
    public final void onViewClicked(int viewId, @NonNull View view) {
        // pinCodeEntry
        PinCodeEditorActions pinCodeEntry = this.pinCodeEntry;
        // pinCodeModel
        PinCodeEditorViewModel pinCodeModel = this.pinCodeModel;
        // pinCodeEntry != null
        boolean pinCodeEntryJavaLangObjectNull = false;



        // The actions object is read when the button is tapped; without it the tap does nothing,
        // and the model is passed on even when it is null.
        pinCodeEntryJavaLangObjectNull = (pinCodeEntry) != (null);
        if (pinCodeEntryJavaLangObjectNull) {



            pinCodeEntry.savePinCode(pinCodeModel);
        }
    }

}
