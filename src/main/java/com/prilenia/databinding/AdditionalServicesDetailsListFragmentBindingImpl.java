/*
 * Shows a description view model's title in a TextView and also holds two view stubs. setViewModel
 * or invalidateAll sets a dirty bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the lock, reads viewModel.title, registers that observable field as local field 0
 * and writes its value to titleText. When the field changes later, onFieldChange sets bit 0x1, so
 * the next pass reads it again. Every pass also flushes the bindings of any stubs that have been
 * inflated.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.services.details.description.DescriptionViewModel;

public class AdditionalServicesDetailsListFragmentBindingImpl extends AdditionalServiceDescriptionFragmentUi8Binding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slot 2 becomes rowsStub and slot 3 becomes headerStub in the constructor below. Slot 1
        // is titleText and slot 0 is the root.
        viewsWithIds.put(com.lordemex.android.R.id.verticalList, 2);
        viewsWithIds.put(com.lordemex.android.R.id.horizontalList, 3);
    }

    public AdditionalServicesDetailsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private AdditionalServicesDetailsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[3])
                , (TextView) bindings[1]
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
        );
        // Each stub proxy is linked to this binding so that a binding made when the stub inflates
        // is attached to this one.
        this.headerStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.rowsStub.setContainingBinding(this);
        setRootTag(root);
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
            // 0x4 is the bit that no setter uses, so it stands for a full rebind. The 0x7 checks
            // in executeBindings include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id makes the method return false.
        if (BR.viewModel == variableId) {
            setViewModel((DescriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DescriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The OR keeps bits that are already pending. For example, a title change (0x1)
            // followed by a new view model leaves 0x3.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title field that executeBindings registers. No other field
                // is registered, so every other id returns false.
                return onChangeText((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<CharSequence> Text, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the pass sets a new bit and causes another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<CharSequence> viewModelText = null;
        CharSequence textPrimitive = null;
        DescriptionViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelText = viewModel.title;
            }
            // Registering on every pass, even with null, moves the listener from an old view
            // model's title to the current one. With no view model, nothing stays observed.
            updateRegistration(0, viewModelText);

            if (viewModelText != null) {
                textPrimitive = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no title value, textPrimitive stays null and the text is set
            // to null. Example: a view model whose title holds "Pro" gives flags 0x2, 0x2 & 0x7 is
            // non-zero, and titleText shows "Pro".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textPrimitive);
        }
        // getBinding returns null until the stub has been inflated, so only inflated stubs are
        // flushed. This step runs even when no bit was dirty.
        if (headerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(headerStub.getBinding());
        }
        if (rowsStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(rowsStub.getBinding());
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
