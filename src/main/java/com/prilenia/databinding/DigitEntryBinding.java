/*
 * Binds the digit-entry form to an EnterCodeViewModel and an EnterCodeActions handler. Setters and
 * the hasQrCode observer set bits in mDirtyFlags and request a rebind. executeBindings then
 * consumes those bits and shows formContainerThree only when hasQrCode is true. A click on the
 * submit button goes to onSubmit on whichever actions object is set when the click happens, so
 * changing the actions object needs no view update.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeActions;
import com.prilenia.ui8.adddevice.security.s2.EnterCodeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class DigitEntryBinding extends AddDeviceFormBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.description_tv, 4);
        sViewsWithIds.put(R.id.digits_layout, 5);
        sViewsWithIds.put(R.id.digit_1_et, 6);
        sViewsWithIds.put(R.id.digit_2_et, 7);
        sViewsWithIds.put(R.id.digit_3_et, 8);
        sViewsWithIds.put(R.id.digit_4_et, 9);
        sViewsWithIds.put(R.id.digit_5_et, 10);
        sViewsWithIds.put(R.id.qr_code_tv, 11);
        sViewsWithIds.put(R.id.enterButtonLayout, 12);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    @NonNull
    private final View.OnClickListener mClickListener;

    // 0x1: hasQrCode, 0x2: actions, 0x4: view model, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public DigitEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array that mapBindings fills; the constructor below reads
        // indices 0 to 12 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DigitEntryBinding(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The 1 is the number of observable slots, which hasQrCode uses through onFieldChange case
        // 0. The toolbar binding is created only when a view was found for slot 3.
        super(bindingComponent, root, 1
                     , (TextView) bindings[4]
                     , (EditText) bindings[6]
                     , (EditText) bindings[7]
                     , (EditText) bindings[8]
                     , (EditText) bindings[9]
                     , (EditText) bindings[10]
                     , (LinearLayout) bindings[5]
                     , (Button) bindings[2]
                     , (LinearLayout) bindings[12]
                     , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null
                     , (LinearLayout) bindings[1]
                     , (TextView) bindings[11]
        );
        this.formSubmitButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.formContainerThree.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickBinding(this, 1);
        // Replaces the initial -1 with the full-rebind bit 0x8, so the first pass installs the
        // click listener and reads hasQrCode even before any variable is set.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 goes to the actions setter and BR.viewModel goes to the view-model setter; any
        // other id returns false.
        if (20 == variableId) {
            setFirstViewModel((EnterCodeActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setSecondViewModel((EnterCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstViewModel(@Nullable EnterCodeActions FormViewModelOne) {
        this.formViewModelTwo = FormViewModelOne;
        synchronized (this) {
            // Bit 0x2 is outside every mask in executeBindings, because the actions object is only
            // read when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSecondViewModel(@Nullable EnterCodeViewModel FormViewModelTwo) {
        this.formViewModelOne = FormViewModelTwo;
        synchronized (this) {
            // 0x4 is inside mask 0xd, so the next pass re-reads hasQrCode from the new view model
            // and moves registration slot 0 to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 means the ObservableBoolean itself changed; bit 0x1 makes the next pass refresh
     * the container's visibility, and returning true asks the base class for a rebind.
     */
    private boolean onChangeFormViewModelOneEnabled(ObservableBoolean FormViewModelOneEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormViewModelOneEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int position, @Nullable View view) {
        // The field is read once into a local, and with no actions set a click does nothing. The
        // position argument is ignored because this binding creates a single click listener.
        EnterCodeActions formViewModelTwo = this.formViewModelTwo;
        boolean formViewModelTwoJavaLangObjectNullFormViewModelTwo = (formViewModelTwo) != (null);
        if (formViewModelTwoJavaLangObjectNullFormViewModelTwo) {
            formViewModelTwo.onSubmit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so bits set while this pass runs
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean formViewModelOneHasQrCodeGetValueBooleanFalse = false;
        EnterCodeViewModel formViewModelOne = this.formViewModelOne;
        ObservableBoolean formViewModelOneHasQrCode = null;
        // 0xd is 0x1 | 0x4 | 0x8. With a null view model, null is registered in slot 0, which
        // clears that slot, and the container is treated as if hasQrCode were false.
        if((dirtyFlags & 0xdL) != 0) {
                if (formViewModelOne != null) {
                    // read formViewModelOne.hasQrCode
                    formViewModelOneHasQrCode = formViewModelOne.hasQrCode;
                }
            updateRegistration(0, formViewModelOneHasQrCode);
            if (formViewModelOneHasQrCode != null) {
                formViewModelOneHasQrCodeGetValueBooleanFalse = formViewModelOneHasQrCode.get();
            }
        }
        // This runs only on a full rebind, so the listener is attached once rather than on every
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.formSubmitButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // It uses the same mask as the read above, so the default false is applied only when
            // hasQrCode was evaluated in this pass.
            ViewBindingAdapters.setVisibleIf(this.formContainerThree, formViewModelOneHasQrCodeGetValueBooleanFalse);
        }
    }

}
