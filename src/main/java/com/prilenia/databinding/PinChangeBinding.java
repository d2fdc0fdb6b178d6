/*
 * Binds a PIN change screen to its view model. The old and new PIN input layouts show the view
 * model's two LiveData messages as error text, the save button's enabled state follows canSubmit,
 * and a throttled click calls submitPinChange. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates just the views whose bits were set. An included toolbar binding is
 * invalidated, checked, given the lifecycle owner and rebound alongside this one.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as its own click callback: the listener built in the constructor is given this object, and
 * onViewClicked handles the click.
 */
public class PinChangeBinding extends ChangePinCodeBinding implements com.prilenia.listeners.ClickBinding.ClickCallback  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all. The single include, toolbar_layout, sits inside
        // slot 0 (the root) and is bound into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] { com.lordemex.android.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag. The old-PIN row and both edit texts land
        // in slots 5, 6 and 7, which the private constructor passes to the superclass.
        sViewsWithIds.put(com.lordemex.android.R.id.old_pin_LL, 5);
        sViewsWithIds.put(com.lordemex.android.R.id.et_old_pin, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.et_new_pin, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.prilenia.common.views.CustomBackgroundTextInputLayout oldPinLayout;
    @NonNull
    private final com.prilenia.common.views.CustomBackgroundTextInputLayout newPinLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public PinChangeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the eight-slot array that
        // the private constructor casts apart.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids this binding observes, matching cases 0 to 3 in
        // onFieldChange. Slot 3 holds the save button and slot 4 the toolbar binding.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.prilenia.databinding.ScheduleBackTitleBarBinding) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view. The two text input layouts and the
        // save button below are treated the same way.
        this.rootLayout.setTag(null);
        this.oldPinLayout = (com.prilenia.common.views.CustomBackgroundTextInputLayout) bindings[1];
        this.oldPinLayout.setTag(null);
        this.newPinLayout = (com.prilenia.common.views.CustomBackgroundTextInputLayout) bindings[2];
        this.newPinLayout.setTag(null);
        this.saveButton.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        clickListener = new com.prilenia.listeners.ClickBinding(this, 1);
        // Replaces the all-ones initial flag value with 0x20. The first executeBindings therefore
        // sets both error texts, the enabled state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone lies inside every mask in executeBindings,
                // so every view update runs, including the click listener, which only this bit
                // triggers.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock, then the toolbar is asked outside
            // it. Pending work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            if (toolbar.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x34 and 0x38 masks. A new view model therefore
            // re-reads all three LiveData values, but the click listener is not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only schedules a rebind; the views change when executeBindings later runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle owner as this
        // binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones passed to updateLiveDataRegistration. Each case sets one
        // dirty bit and returns true so a rebind follows; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onOldPinTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStateChanged((com.prilenia.databinding.ScheduleBackTitleBarBinding) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNewPinTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observed object
    private boolean onOldPinTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPinMessage, int fieldId) {
        // Any other fieldId leaves the flags alone and reports no change.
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
    /**
     * Bit 0x2 falls outside the 0x3d mask. A pass caused only by this bit skips every view update
     * and reaches just executeBindingsOn(toolbar).
     */
    private boolean onStateChanged(com.prilenia.databinding.ScheduleBackTitleBarBinding ViewmodelState, int fieldId) {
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
    /**
     * Bit 0x4 makes the next pass re-read canSubmit through mask 0x34.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass re-read newPinMessage through mask 0x38.
     */
    private boolean onNewPinTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPinMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives during the
        // updates below sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a missing view model: the button ends up disabled and null is
        // passed as each error text.
        boolean viewModelCanSubmitGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOldPinMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewPinMessage = null;
        com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModel viewModel = this.viewModel;
        java.lang.String viewModelOldPinMessageGetValue = null;
        java.lang.String viewModelNewPinMessageGetValue = null;

        // 0x3d covers every bit except the toolbar's 0x2. For example, flags of 0x8 pass this test
        // and then only the 0x38 block, so just the new PIN message is read.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelOldPinMessage = viewModel.getOldPinMessage();
                }
                // Registers the LiveData under local field 0, replacing any earlier one there.
                // With a null view model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, viewModelOldPinMessage);

                if (viewModelOldPinMessage != null) {
                    // read viewModel.oldPinMessage.getValue()
                    viewModelOldPinMessageGetValue = viewModelOldPinMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Field 2 matches case 2 in onFieldChange, so a later canSubmit change sets bit
                // 0x4.
                updateLiveDataRegistration(2, viewModelCanSubmit);

                // read viewModel.canSubmit.getValue(), null counts as false
                viewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelNewPinMessage = viewModel.getNewPinMessage();
                }
                updateLiveDataRegistration(3, viewModelNewPinMessage);

                if (viewModelNewPinMessage != null) {
                    // read viewModel.newPinMessage.getValue()
                    viewModelNewPinMessageGetValue = viewModelNewPinMessage.getValue();
                }
            }
        }
        // The view writes use the same masks as the reads above, so each view is touched only when
        // its value was just read.
        if ((dirtyFlags & 0x31L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setErrorText(this.oldPinLayout, viewModelOldPinMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.prilenia.ui.binding.ViewBindingAdapters.setErrorText(this.newPinLayout, viewModelNewPinMessageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.saveButton.setEnabled(viewModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full invalidation. onViewClicked reads this.viewModel at click
            // time, so a new view model needs no new listener.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.clickListener);
        }
        // Runs on every pass, even one caused only by bit 0x2, so the toolbar gets to apply its
        // own pending changes.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.prilenia.uipro.settings.network.ap.pin.change.NetworkChangePinCodeViewModel viewModel = this.viewModel;

        // With no view model, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitPinChange();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
        flag 0 (0x1L): viewModel.oldPinMessage
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.canSubmit
        flag 3 (0x8L): viewModel.newPinMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag mapping end*/
}
