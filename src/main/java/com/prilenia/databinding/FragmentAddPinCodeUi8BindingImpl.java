/*
 * Binds an add-PIN screen (a name field, a PIN field and a save button) to an AddPinCodeViewModel
 * held as pinCodePresenter and an AddPinCodeContract held as pinCodeViewModel. Setters and
 * observable changes set bits in mDirtyFlags and request a rebind. executeBindings then clears the
 * flags and pushes the presenter's name and pinCode values into the two edit texts. Typing flows
 * back through two InverseBindingListeners into the same ObservableFields, and a save click hands
 * the presenter to the contract's onSavePinCode.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.base.views.RegularEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeContract;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeViewModel;

public class FragmentAddPinCodeUi8BindingImpl extends AddPinCodeBinding implements ClickBinding.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 16. The
     * bits are 1 for a name change, 2 for a pin change, 4 when the contract is set, 8 when the
     * presenter is set and 16 for a full rebind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRoot;
    private final RegularEditText mNameEdit;
    private final RegularEditText mPinEdit;
    private final Button mSaveButton;

    private final View.OnClickListener mSaveListener;

    public FragmentAddPinCodeUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddPinCodeUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 reserves two observable slots: slot 0 for the name field and slot 1 for the pin
        // field, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mRoot = (LinearLayout) objects[0];
        this.mRoot.setTag(null);
        this.mNameEdit = (RegularEditText) objects[1];
        this.mNameEdit.setTag(null);
        this.mPinEdit = (RegularEditText) objects[2];
        this.mPinEdit.setTag(null);
        this.mSaveButton = (Button) objects[3];
        this.mSaveButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onViewClicked, which ignores it because the save button is the
        // only click source.
        this.mSaveListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, yet every mask in executeBindings includes 16, so all views are
            // refreshed and the watchers and click listener are installed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangePinInternal((ObservableField) object, fieldId);
        }
        return onChangeNameInternal((ObservableField) object, fieldId);
    }

    private boolean onChangeNameInternal(ObservableField<String> objectObservableValue, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value is set, marks the bit;
        // returning true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePinInternal(ObservableField<String> objectObservableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any unmatched variable id returns false, so the caller knows this layout has no such
        // variable.
        if (20 == variableId) {
            setPinCodeViewModel((AddPinCodeContract) value);
        } else if (18 == variableId) {
            setPinCodePresenter((AddPinCodeViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPinCodeViewModel(AddPinCodeContract pinCodeViewModel) {
        this.pinCodeViewModel = pinCodeViewModel;
        synchronized (this) {
            // Bit 4 appears in no mask in executeBindings, so setting the contract changes no
            // view; onViewClicked reads this field when the click happens.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPinCodePresenter(AddPinCodeViewModel pinCodePresenter) {
        this.pinCodePresenter = pinCodePresenter;
        synchronized (this) {
            // Example: with flags at 0, setting the presenter makes them 8. Both 8 & 25 and 8 & 26
            // are nonzero, so both fields are re-registered and both edit texts refreshed. The
            // watchers are not reinstalled because bit 16 is clear.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    private InverseBindingListener mNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the typed name into the presenter's name field. That fires slot 0 and a
            // rebind that writes the same text back, which TextViewBindingAdapter.setText skips
            // when the text is unchanged.
            String nameViewString = TextViewBindingAdapter.getTextString(mNameEdit);
            AddPinCodeViewModel pinCodePresenter = FragmentAddPinCodeUi8BindingImpl.this.pinCodePresenter;
            if (!(pinCodePresenter == null)) {
                ObservableField<String> nameObservableValue = pinCodePresenter.name;
                if (!(nameObservableValue == null)) {
                    nameObservableValue.set(nameViewString);
                }
            }
        }
    };

    private InverseBindingListener mPinWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pinViewString = TextViewBindingAdapter.getTextString(mPinEdit);
            AddPinCodeViewModel pinCodePresenter = FragmentAddPinCodeUi8BindingImpl.this.pinCodePresenter;
            if (!(pinCodePresenter == null)) {
                ObservableField<String> pinObservableValue = pinCodePresenter.pinCode;
                if (!(pinObservableValue == null)) {
                    pinObservableValue.set(pinViewString);
                }
            }
        }
    };

    @Override
    public final void onViewClicked(int sourceId, View v) {
        AddPinCodeContract pinCodeViewModel = this.pinCodeViewModel;
        AddPinCodeViewModel pinCodePresenter = this.pinCodePresenter;
        // The presenter is passed as it stands, possibly null; only a missing contract skips the
        // call.
        if (!(pinCodeViewModel == null)) {
            pinCodeViewModel.onSavePinCode(pinCodePresenter);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String nameValue = null;
        String pinValue = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddPinCodeViewModel pinCodePresenter = this.pinCodePresenter;
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                ObservableField<String> nameObservableValue = pinCodePresenter != null ? pinCodePresenter.name : null;
                // Re-registering slot 0 moves the listener onto the current presenter's name
                // field, or drops it when there is none, so a replaced presenter stops driving the
                // view.
                updateRegistration(0, nameObservableValue);
                if (!(nameObservableValue == null)) {
                    nameValue = nameObservableValue.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> pinObservableValue = pinCodePresenter != null ? pinCodePresenter.pinCode : null;
                updateRegistration(1, pinObservableValue);
                if (!(pinObservableValue == null)) {
                    pinValue = pinObservableValue.get();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.mNameEdit, nameValue);
        }
        // Listeners are attached only on a full rebind (bit 16), which happens after construction
        // or invalidateAll.
        if ((16 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mNameEdit, null, null, null, this.mNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mPinEdit, null, null, null, this.mPinWatcher);
            this.mSaveButton.setOnClickListener(this.mSaveListener);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.mPinEdit, pinValue);
        }
    }
}
