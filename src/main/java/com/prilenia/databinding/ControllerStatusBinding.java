/*
 * Shows an error source's text and status on one text view: errorText is written with setText, and
 * errorEvents is applied through the binding component's TextStatusBinding. Each LiveData has a
 * registration slot whose onFieldChange handler sets a bit; setViewModel and invalidateAll set
 * bits too. executeBindings takes and clears the bits, reading and re-registering only what the
 * masks select. The binding component must provide TextStatusBindings, which the constructor
 * checks.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.ui8.databinding.adapters.TextStatusBinding;

public class ControllerStatusBinding extends RegularTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table: both views (root and title) are found through the layout's
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1; the constructor's invalidateAll sets exactly 0x8, which both masks include.
     */
    private long dirtyFlags = -1L;
    public ControllerStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 (errorEvents) sets 0x2, matching mask 0xe; any field id other than 0 is ignored.
     */
    private boolean onStatusChanged(@NonNull androidx.lifecycle.MutableLiveData<TextStatusBinding.TextStatus> suffix, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 (errorText) sets 0x1, matching mask 0xd.
     */
    private boolean onNameChanged(@NonNull androidx.lifecycle.MutableLiveData<String> value, int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so changes arriving during the pass start a new
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so both branches use the same view model.
        final com.prilenia.ui8.base.viewmodel.ErrorSource viewmodel = this.viewModel;
        LiveData<String> viewModelErrorText = null;
        LiveData<TextStatusBinding.TextStatus> viewModelErrorEvents = null;
        java.lang.String viewModelErrorTextF = null;
        TextStatusBinding.TextStatus viewModelErrorEventsF = null;

        // Mask 0xd = errorText (0x1) + view model (0x4) + full invalidation (0x8).
        if ((dirtyFlags & 0xd) != 0) {

                if (viewmodel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewmodel.getErrorText();
                }
            // Moves the slot 0 observer to the current LiveData, or registers null when there is
            // no view model.
            updateLiveDataRegistration(0, viewModelErrorText);


            if (viewModelErrorText != null) {
                // read viewModel.errorText.getValue()
                viewModelErrorTextF = viewModelErrorText.getValue();
            }
        }
        // Mask 0xe = errorEvents (0x2) + view model + full invalidation.
        if ((dirtyFlags & 0xe) != 0) {

                if (viewmodel != null) {
                    // read viewModel.errorEvents
                    viewModelErrorEvents = viewmodel.getErrorEvents();
                }
            updateLiveDataRegistration(1, viewModelErrorEvents);


            if (viewModelErrorEvents != null) {
                // read viewModel.errorEvents.getValue()
                viewModelErrorEventsF = viewModelErrorEvents.getValue();
            }
        }
        // The text is written before the status, so when both change the status is applied after
        // the new text is set.
        if ((dirtyFlags & 0xd) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorTextF);
        }
        if ((dirtyFlags & 0xe) != 0) {

            // mBindingComponent is the component given at construction; a null status value is
            // passed to bindStatus unchanged.
            this.mBindingComponent.getTextStatusBindings().bindStatus(this.titleText, viewModelErrorEventsF);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Slot 0 is errorText and slot 1 is errorEvents, as registered in executeBindings; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<TextStatusBinding.TextStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only variable id 32, the same id setViewModel reports in notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((com.prilenia.ui8.base.viewmodel.ErrorSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so a new view model re-reads both LiveData.
     */
    public void setViewModel(@Nullable com.prilenia.ui8.base.viewmodel.ErrorSource viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    private ControllerStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
            , (RegularTextView) bindings[1]
            );
        // Checks for a binding component up front, since executeBindings calls
        // getTextStatusBindings on it.
        this.ensureBindingComponentIsNotNull(TextStatusBinding.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.errorText
//   flag 1 (0x2L): viewModel.errorEvents
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): invalidateAll
// flag mapping end
