/*
 * Binds one data-size choice to a radio button. setItem or setVariable stores a
 * DataSizeItemViewData, marks it dirty and asks for a rebind, and executeBindings later copies the
 * item's size text onto the button. The constructor maps the three inflated views, clears their
 * tags and calls invalidateAll so that a first pass runs. The dirty bits, guarded by the instance
 * lock, are the only state shared between the setters and the binding pass.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.datasize.DataSizeItemViewData;

public class ParameterDataSizeItemBindingImpl extends DataSizeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final RootViewBinding includedBinding;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before
     * invalidateAll narrows it to 0x2. Bit 0x1 means the item changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ParameterDataSizeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParameterDataSizeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
        );
        this.radioButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included layout's root may be absent, and then no nested binding is created.
        this.includedBinding = bindings[2] != null ? RootViewBinding.bind((View) bindings[2]) : null;
        setRootTag(root);
        // Invalidate all binding expressions when components are rebound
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(DataSizeItemViewData item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id, 13, that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that the variable does not belong to
        // this layout.
        if (13 == variableId) {
            setItem((com.prilenia.ui8.zwavesettings.datasize.DataSizeItemViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never dirties this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setItem that runs
            // during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetSizeItemJavaLangObjectNull = null;


        com.prilenia.ui8.zwavesettings.datasize.DataSizeItemViewData item = mItem;
        java.lang.String itemGetSizeItem = null;
        boolean itemJavaLangObjectNull = false;
        // Mask 0x3 covers both the item bit and the full-rebind bit. For example, a fresh binding
        // that is then given an item holds 0x2 | 0x1 = 0x3 and takes this branch.
        if ((dirtyFlags & 0x3L) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            // With a null item the text stays null, so the button is cleared rather than keeping
            // an old label.
            if (itemJavaLangObjectNull) {


                itemGetSizeItemJavaLangObjectNull = item.getSizeItem();
            }
            itemGetSizeItem = itemGetSizeItemJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, itemGetSizeItem);
        }
    }
}
