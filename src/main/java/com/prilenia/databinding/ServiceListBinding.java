/*
 * Shows a description view model's rows in a RecyclerView through the binding-collection adapter.
 * setViewModel, invalidateAll and changes to the observed rows list each set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the object lock, re-reads
 * rows and rowBinding from the current view model, registers the list as local field 0 and
 * installs an adapter for them.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.services.details.description.DescriptionViewModel;

public class ServiceListBinding extends ServiceDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the rows list changed, 0x2 means the view model was replaced, and 0x4 means
     * a full invalidation; -1 keeps a rebind pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ServiceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ServiceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, slot 0, which executeBindings fills with the rows
        // list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableList<com.prilenia.ui8.services.details.description.DescriptionRow>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableList<com.prilenia.ui8.services.details.description.DescriptionRow> Items, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is reported as unhandled and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.prilenia.ui8.services.details.description.DescriptionRow> items = null;
        com.prilenia.ui8.services.details.description.DescriptionViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.prilenia.ui8.services.details.description.DescriptionRow> viewModelRowBinding = null;

        // Mask 0x7 covers all three bits, so any change re-reads both values; for example, after
        // only setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, both items and viewModelRowBinding stay null and are
                // passed to the adapter as null.
                if (viewModel != null) {
                    // read viewModel.rows
                    items = viewModel.rows;
                    // read viewModel.rowBinding
                    viewModelRowBinding = viewModel.rowBinding;
                }
                // Registering the current list, even null, moves the listener off any previous
                // list so only this list's changes reach onChangeItems.
                updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelRowBinding, items, null, null, null, null);
        }
    }

    @Override
    public void setViewModel(DescriptionViewModel ViewModel) {

        // The field is stored before the bit is set, so the rebind that follows reads the new view
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prilenia.ui8.services.details.description.DescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
