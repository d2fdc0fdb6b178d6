/*
 * Shows a presenter's observable text in a TextView inside a ScrollView and lets links in that
 * text be followed. The presenter is set through setVariable or setPresenter, and changes to its
 * text field are reported through onFieldChange. Each path sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes the bits and clears them under a lock, reads the text again
 * and sets it on the view. Link handling is turned on only after invalidateAll.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import com.prilenia.common.binding.OldBaseTextBindingMethods;

public class PrivacyRightsBinding extends PrivacyRightsFragmentBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views looked up only
     * by id.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView contentText;

    public PrivacyRightsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 2 is the number of view slots: slot 0 is the root ScrollView and slot 1 is the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrivacyRightsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the presenter's text field,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x4, so the first pass sets the text and
        // enables link movement once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full pass covers the 0x1 and 0x2 cases, so those bits
                // are not needed.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and its value must be a RightsContent or the cast
        // throws; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setPresenter((com.prilenia.ui8.privacy.rights.RightsContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.prilenia.ui8.privacy.rights.RightsContent Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelText, int fieldId) {
        // Only field id 0 marks the text dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Presenter.text
        androidx.databinding.ObservableField<java.lang.CharSequence> presenterTextGetValue = null;
        // Presenter
        com.prilenia.ui8.privacy.rights.RightsContent presenter = this.presenter;
        // Presenter.text.get()
        java.lang.CharSequence presenterTextGetValue1 = null;

        // Any of the three bits rebinds the text. For example, after setPresenter the flags are
        // 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    presenterTextGetValue = presenter.text;
                }
                // Re-points observable slot 0 at the current presenter's field, or at null, so a
                // replaced presenter's old field no longer leads to onFieldChange.
                updateRegistration(0, presenterTextGetValue);


                if (presenterTextGetValue != null) {
                    // read Presenter.text.get()
                    presenterTextGetValue1 = presenterTextGetValue.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, presenterTextGetValue1);
        }
        // Runs only when invalidateAll set 0x4. With flags of 0x2, the text updates but link
        // movement is not applied again.
        if ((dirtyFlags & 0x4L) != 0) {

            OldBaseTextBindingMethods.enableLinkMovement(this.contentText, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
