/*
 * Keeps a consent check box and its text in step with an ObservableConsentSimpleItem held in the
 * base class. setConsentViewModel or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits, re-registers observers on the item's mandatory
 * and accepted booleans, and pushes the checked state, enabled state and text to the views.
 * Changes to those booleans come back through onFieldChange as further dirty bits. The inverse
 * listener writes the user's tick back into accepted, and onViewClicked forwards taps on the text
 * to the item's listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrivacyConsentBinding extends PrivacyConsentBaseBinding implements com.prilenia.listeners.ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.CheckBox mConsentCheckBox;
    @NonNull
    private final android.widget.TextView mConsentText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mConsentCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the check box's checked state changes, and is attached only in the
        // full-refresh pass. The new state is dropped, not stored, when there is no view model or
        // no accepted field.
        @Override
        public void onChange() {
            // Inverse of consentViewModel.accepted.get()
            //         is consentViewModel.accepted.set((boolean) callbackArg_0)
            boolean callbackArg0 = mConsentCheckBox.isChecked();
            // localize variables for thread safety
            // consentViewModel != null
            boolean consentViewModelJavaLangObjectNull = false;
            // consentViewModel
            com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem consentViewModel = PrivacyConsentBinding.this.consentViewModel;



            consentViewModelJavaLangObjectNull = (consentViewModel) != (null);
            if (consentViewModelJavaLangObjectNull) {

                // consentViewModel.accepted != null
                boolean consentViewModelAcceptedJavaLangObjectNull = false;
                // consentViewModel.accepted
                androidx.databinding.ObservableBoolean consentViewModelAccepted = consentViewModel.accepted;

                consentViewModelAcceptedJavaLangObjectNull = (consentViewModelAccepted) != (null);
                if (consentViewModelAcceptedJavaLangObjectNull) {




                    // Once executeBindings has registered field 1 on this accepted, writing it
                    // reaches onChangeCheckedFlag, which sets bit 0x2 and requests a rebind.
                    consentViewModel.accepted.set(callbackArg0);
                }
            }
        }
    };
    /**
     * The bits mean 0x1 mandatory changed, 0x2 accepted changed, 0x4 view model replaced and 0x8
     * everything. The starting value of -1 is overwritten by invalidateAll in the constructor
     * before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    public PrivacyConsentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrivacyConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: slot 0 holds the item's mandatory boolean and slot
        // 1 its accepted boolean, matching the updateRegistration calls.
        super(bindingComponent, root, 2
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mConsentCheckBox = (android.widget.CheckBox) bindings[1];
        this.mConsentCheckBox.setTag(null);
        this.mConsentText = (android.widget.TextView) bindings[2];
        this.mConsentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prilenia.listeners.ClickBinding(this, 1);
        // This sets 0x8, so the first pass attaches the listeners and reads everything from
        // whatever item is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted, and a value of another type there throws
            // ClassCastException. Any other id returns false without touching the binding.
            if (BR.viewModel == variableId) {
                setConsentViewModel((com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setConsentViewModel(@Nullable com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem ConsentViewModel) {
        this.consentViewModel = ConsentViewModel;
        synchronized(this) {
            // Bit 0x4 is in every read mask but not in the 0x8 test, so a new item refreshes the
            // check state, enabled state and title without attaching the listeners again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCheckedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when set. Other ids
        // return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCheckedFlag(androidx.databinding.ObservableBoolean CheckedFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean consentViewModelMandatoryGet = false;
        com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem consentViewModel = this.consentViewModel;
        androidx.databinding.ObservableBoolean consentViewModelAccepted = null;
        java.lang.CharSequence consentViewModelTitle = null;
        boolean consentViewModelAcceptedGet = false;
        androidx.databinding.ObservableBoolean consentViewModelMandatory = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (consentViewModel != null) {
                    // read consentViewModel.mandatory
                    consentViewModelMandatory = consentViewModel.mandatory;
                }
            // 0xd is 0x1, 0x4 and 0x8 together. For example, after setConsentViewModel only 0x4 is
            // set, and 0x4 & 0xd is nonzero, so observation of field 0 moves to the new item's
            // mandatory, or is dropped when that is null.
            if ((dirtyFlags & 0xdL) != 0) {
                updateRegistration(0, consentViewModelMandatory);


                    // read (consentViewModel.mandatory != null ? consentViewModel.mandatory.get() : false)
                    consentViewModelMandatoryGet = false;
                    // read consentViewModel.mandatory != null
                    boolean consentViewModelMandatoryJavaLangObjectNull = false;


                    consentViewModelMandatoryJavaLangObjectNull = (consentViewModelMandatory) != (null);
                    if (consentViewModelMandatoryJavaLangObjectNull) {


                        consentViewModelMandatoryGet = consentViewModel.mandatory.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, so a tick written back by the inverse listener
            // re-reads accepted without touching mandatory or the title.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (consentViewModel != null) {
                        // read consentViewModel.accepted
                        consentViewModelAccepted = consentViewModel.accepted;
                    }
                updateRegistration(1, consentViewModelAccepted);


                    // read (consentViewModel.accepted != null ? consentViewModel.accepted.get() : false)
                    consentViewModelAcceptedGet = false;
                    // read consentViewModel.accepted != null
                    boolean consentViewModelAcceptedJavaLangObjectNull = false;


                    consentViewModelAcceptedJavaLangObjectNull = (consentViewModelAccepted) != (null);
                    if (consentViewModelAcceptedJavaLangObjectNull) {


                        consentViewModelAcceptedGet = consentViewModel.accepted.get();
                    }
            }
            // 0xc is 0x4 and 0x8 together. The title is a plain field that is not observed, so
            // only a new item or a full refresh re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (consentViewModel != null) {
                        // read consentViewModel.title
                        consentViewModelTitle = consentViewModel.title;
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mConsentCheckBox, consentViewModelAcceptedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The enabled state follows mandatory and defaults to false, so with no item or no
            // mandatory field the check box cannot be ticked.
            this.mConsentCheckBox.setEnabled(consentViewModelMandatoryGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners go on only in the 0x8 pass, so they are attached once per
            // invalidateAll rather than on each change of item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mConsentCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mConsentCheckedListener);
            this.mConsentText.setOnClickListener(mCallback1);
            com.prilenia.common.binding.OldBaseTextBindingMethods.enableLinkMovement(this.mConsentText, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no item, the title is passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mConsentText, consentViewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // consentViewModel
        com.prilenia.ui8.privacy.consent.observable.ObservableConsentSimpleItem consentViewModel = this.consentViewModel;
        // consentViewModel != null
        boolean consentViewModelJavaLangObjectNull = false;
        // consentViewModel.listener
        com.prilenia.ui8.privacy.consent.ConsentItemListener consentViewModelListener = null;
        // consentViewModel.listener != null
        boolean consentViewModelListenerJavaLangObjectNull = false;



        consentViewModelJavaLangObjectNull = (consentViewModel) != (null);
        if (consentViewModelJavaLangObjectNull) {


            consentViewModelListener = consentViewModel.listener;

            consentViewModelListenerJavaLangObjectNull = (consentViewModelListener) != (null);
            if (consentViewModelListenerJavaLangObjectNull) {



                // The item's tag is forwarded unchanged; with no item or no listener, the click
                // does nothing.
                consentViewModel.listener.onItemClicked(consentViewModel.tag);
            }
        }
    }
}
