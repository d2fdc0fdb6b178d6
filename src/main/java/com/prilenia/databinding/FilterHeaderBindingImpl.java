/*
 * Binds the doorbell history filter header row so that its title text view shows
 * FilterHeaderItem.getTitle(). setFilterHeader sets bit 1 and invalidateAll sets bit 2.
 * executeBindings consumes both bits and rewrites the title whenever either one is set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.cameras.ezlodoorbellhistory.model.FilterHeaderItem;

public class FilterHeaderBindingImpl extends DoorbellHistoryFilterTitleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public FilterHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are two slots: index 0 is the root layout and index 1 is the title text view,
        // which the superclass holds as titleText.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FilterHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the filter header, and notifyPropertyChanged in the setter uses the
        // same id.
        if (9 == variableId) {
            setFilterHeader((FilterHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setFilterHeader(FilterHeaderItem FilterHeader) {
        this.FilterHeader = FilterHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once per rebind and nothing observes it, so changes inside the same
        // item appear only after setFilterHeader or invalidateAll.
        FilterHeaderItem FilterHeader = this.FilterHeader;
        String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null header leaves the title null, which clears the text view.
            if (FilterHeader != null) {
                viewModelTitle = FilterHeader.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
