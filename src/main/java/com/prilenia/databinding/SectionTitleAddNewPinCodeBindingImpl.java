/*
 * Binds an AddRestrictionState to a title row of two text views: the model's userCode observable
 * fills nameText and its deviceNumber observable fills valueText. Each of the four bits in
 * dirtyFlags marks a reason to rebind: 0x1 deviceNumber changed, 0x2 userCode changed, 0x4 new
 * view model, 0x8 full invalidate. Setters and change callbacks only set bits and request a
 * rebind. executeBindings later takes the bits, re-reads and re-registers just the affected
 * observables, and writes just the affected text views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public class SectionTitleAddNewPinCodeBindingImpl extends SectionTitleAddNewPinCodeBinding  {
        
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds = null;
        // views
        @NonNull
        private final LinearLayout rootLayout;
        @NonNull
        private final TextView nameText;
        @NonNull
        private final TextView valueText;
    
        /**
         * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, so
         * the first pass refreshes both texts.
         */
        private long dirtyFlags = -1;
        public SectionTitleAddNewPinCodeBindingImpl(@Nullable DataBindingComponent p_bindingComponent, @NonNull View p_root) {
            // mapBindings collects the three bound views of the layout into an array that the
            // private constructor unpacks by index.
            this(p_bindingComponent, p_root, mapBindings(p_bindingComponent, p_root, 3, sIncludes, sViewsWithIds));
                  }
        private SectionTitleAddNewPinCodeBindingImpl(DataBindingComponent p_bindingComponent, View p_root, Object[] p_bindings) {
            // Two local fields are reserved: index 0 for the deviceNumber observable and index 1
            // for userCode, matching the indices used by updateRegistration and onFieldChange.
            super(p_bindingComponent, p_root, 2
                );
            // initialize views
            this.rootLayout = (LinearLayout) p_bindings[0];
            this.rootLayout.setTag(null);
            this.nameText = (TextView) p_bindings[1];
            this.nameText.setTag(null);
            this.valueText = (TextView) p_bindings[2];
            this.valueText.setTag(null);
            setRootTag(p_root);
            invalidateAll();
        }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR: bit 8 alone is enough, since both text masks 0xd
            // and 0xe include it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddRestrictionState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddRestrictionState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is inside both text masks, so any new model refreshes both texts; with a
            // null model both texts become null.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int p_index, Object p_object, int p_bindingIndex) {
        switch (p_index) {
            case 0 :
                // Local field 0 is deviceNumber, so its changes go to the handler that sets bit
                // 0x1, which feeds valueText.
                return onChangeValueObservable((ObservableField<String>)p_object, p_bindingIndex);
            case 1 :
                return onChangeNameObservable((ObservableField<String>)p_object, p_bindingIndex);
        }
        return false;
    }
    private boolean onChangeNameObservable(ObservableField<String> viewModelNameObservable, int fieldId) {
        // Only notifications with field id 0 mark userCode dirty (bit 0x2); any other id is
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueObservable(ObservableField<String> viewModelValueObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Flags are copied and cleared under the lock, so a change arriving while the views are
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
                    dirtyFlagsLocal = dirtyFlags;
                    dirtyFlags = 0;
        }
            String viewModelValueObservablePojoString = null;
            String viewModelNameObservablePojoString = null;
            ObservableField<String> viewModelValueObservableCOMPONENTS = null;
            ObservableField<String> viewModelNameObservableCOMPONENTS = null;
            AddRestrictionState viewModel = this.viewModel;
                // 0xf covers all four bits; if none is set there is nothing to read.
                long viewModelandviewModelValueObservablePojoandviewModelNandviewMandviewModelNameObservableCSMask = dirtyFlagsLocal & 0xfL;
                if (viewModelandviewModelValueObservablePojoandviewModelNandviewMandviewModelNameObservableCSMask != 0) {
                            // 0xd = 0x1|0x4|0x8: deviceNumber is re-read when it changed, when the
                            // model changed, or after a full invalidate, but not for a
                            // userCode-only change.
                            if ((dirtyFlagsLocal & 0xdL) != 0) {
                                // computing view model value observable component
                                viewModelValueObservableCOMPONENTS =  (viewModel != null) ? viewModel.deviceNumber : null;
                                // Registering local field 0 on the current observable is how its
                                // later changes reach onFieldChange case 0.
                                updateRegistration(0, viewModelValueObservableCOMPONENTS);
                                viewModelValueObservablePojoString = (viewModelValueObservableCOMPONENTS != null)
                                  ? viewModelValueObservableCOMPONENTS.get()
                                  : null;
                            }
                            if ((dirtyFlagsLocal & 0xeL) != 0) {
                                // computing view model name observable component
                                viewModelNameObservableCOMPONENTS =  (viewModel != null) ? viewModel.userCode : null;
                                updateRegistration(1, viewModelNameObservableCOMPONENTS);
                                viewModelNameObservablePojoString = (viewModelNameObservableCOMPONENTS != null)
                                  ? viewModelNameObservableCOMPONENTS.get()
                                  : null;
                            }
                }
            // Example: userCode changes, so dirtyFlags becomes 0x2; 0x2 & 0xe is nonzero and 0x2 &
            // 0xd is zero, so only nameText is rewritten.
            if ((dirtyFlagsLocal & 0xeL) != 0) {
                TextViewBindingAdapter.setText(nameText, viewModelNameObservablePojoString);
            }
            if ((dirtyFlagsLocal & 0xdL) != 0) {
                TextViewBindingAdapter.setText(valueText, viewModelValueObservablePojoString);
            }
    }
}
