/*
 * Binds one checkbox row of a filter list to a FilterItem, setting the checkbox state from
 * isChecked. Nothing inside the item is observed. The checkbox changes only when setFilterItem or
 * invalidateAll marks the binding dirty and executeBindings runs.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FilterItemBinding extends DoorbellFilterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The text view and separator are found by id at indexes 2 and 3; the root at 0 and the
     * checkbox at 1 come from binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.lordemex.android.R.id.filterTV, 2);
        VIEW_IDS.put(com.lordemex.android.R.id.separatorV, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh and bit 0x1 for a new filter item; executeBindings
            // reacts to either through mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.CheckBox) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id checked here is the same one that setFilterItem passes to notifyPropertyChanged.
        if (8 == variableId) {
            setFilterItem((com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterItem(com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem FilterItem) {

        this.filterItem = FilterItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means no observables are registered, so there is never a field
        // change to handle.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declaration
        com.prilenia.cameras.ezlodoorbellhistory.model.FilterItem FilterItem = this.filterItem;
        boolean checked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves checked false, so the checkbox is cleared rather than keeping
                // its earlier state.
                if (FilterItem != null) {
                    // read FilterItem.checked
                    checked = FilterItem.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
    }
}
