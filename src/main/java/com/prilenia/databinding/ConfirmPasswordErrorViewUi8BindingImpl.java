/*
 * Shows password strength feedback: a colored bar view and a text view follow a PasswordInput
 * model whose text field and strength level are observable. Setting the model marks bit 0x4, a
 * change in either observed field marks 0x1 or 0x2, and invalidateAll marks 0x8. executeBindings
 * then re-reads only the parts those bits cover and points the two listener slots at the model's
 * current fields.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public class ConfirmPasswordErrorViewUi8BindingImpl extends com.prilenia.databinding.PasswordValidationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView2;

    public ConfirmPasswordErrorViewUi8BindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ConfirmPasswordErrorViewUi8BindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two observed slots: slot 0 holds the message field and slot 1 the strength field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setViewModel((com.prilenia.ui8.passwordvalidation.PasswordInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.prilenia.ui8.passwordvalidation.PasswordInput ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onStrengthChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(ObservableField<String> ViewModelMessage, int fieldId) {
        // A notice with field id 0 from the observable marks its bit; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStrengthChanged(ObservableInt ViewModelStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStrengthP = 0;
        com.prilenia.ui8.passwordvalidation.PasswordInput viewModel = mViewModel;
        String viewModelMessageP = null;
        ObservableInt viewModelStrength = null;
        ObservableField<String> viewModelMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers message, model or everything. For example, if only the message
            // changed, the bits are 0x1, which passes this mask but not 0xe, so only the text is
            // reset.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.text;
                    }
                    // Runs even when the field is null, so slot 0 always follows the current
                    // model's field and not one from an earlier model.
                    updateRegistration(0, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageP = viewModelMessage.get();
                    }
            }
            // Mask 0xe covers strength, model or everything; a new model (0x4) passes both this
            // mask and 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strength
                        viewModelStrength = viewModel.strengthLevel;
                    }
                    updateRegistration(1, viewModelStrength);

                    if (viewModelStrength != null) {
                        // read viewModel.strength.get()
                        viewModelStrengthP = viewModelStrength.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same int is used as the bar's background color and as the text color; with no
            // model it stays 0, which is a fully transparent color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelStrengthP));
            this.mboundView2.setTextColor(viewModelStrengthP);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageP);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.strength
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
