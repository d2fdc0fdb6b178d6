/*
 * Generated binding for one pack row of a service description: an optional icon, a title, a
 * divider and a LinearLayout filled with feature lines. setItem stores the DescriptionRow and sets
 * bit 0x1, and invalidateAll sets the full bit 0x2. executeBindings takes and clears the bits and,
 * if either is set, re-reads every field of the row and applies them all. Nothing is observed, so
 * later changes inside a row show only after setItem or invalidateAll.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class AdditionalServicesDetailsPackListItemBindingImpl extends com.prilenia.databinding.AdditionalServiceDescriptionPackListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView4;

    public AdditionalServicesDetailsPackListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // mapBindings gathers 5 views: 0 the root RelativeLayout, 1 the divider, 2 the icon, 3 the
        // title, and 4 the features container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private AdditionalServicesDetailsPackListItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 0 means no observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (TextView) bindings[3]
                );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The value passed under the view model variable id is stored as the item; any other id
        // returns false.
        if (BR.viewModel == variableId) {
            setItem((com.prilenia.ui8.services.details.description.DescriptionRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.prilenia.ui8.services.details.description.DescriptionRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewType = 0;
        List<com.prilenia.ui8.services.details.description.DescriptionRow.FeatureLine> viewModelFeatures = null;
        com.prilenia.ui8.services.details.description.DescriptionRow viewModel = mItem;
        boolean viewModelClickable = false;
        boolean hasViewModelTitle = false;
        Integer viewModelIcon = null;
        String viewModelTitle = null;
        boolean hasViewModelIcon = false;

        // With no item, every value keeps its default: viewType 0, title, icon and features null,
        // and clickable false, so both has-flags come out false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewType
                    viewModelViewType = viewModel.viewType;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                    // read viewModel.clickable
                    viewModelClickable = viewModel.clickable;
                    // read viewModel.features
                    viewModelFeatures = viewModel.features;
                }

                // read viewModel.title != null
                hasViewModelTitle = viewModelTitle != null;
                // read viewModel.icon != null
                hasViewModelIcon = viewModelIcon != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is a nullable Integer; its null check drives visibility separately from
            // setting the image.
            com.prilenia.ui.binding.ViewBindingAdapters.setImageResIfNotNull(this.iconView, viewModelIcon);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.iconView, hasViewModelIcon);
            // populateRows fills the LinearLayout from the feature list, and receives null when
            // there is no item.
            com.prilenia.ui8.services.details.description.DescriptionViewModel.populateRows(this.mboundView4, viewModelFeatures);
            // The clickable flag, not the title, decides the divider's visibility flag.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.divider, viewModelClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // viewType goes straight to setTextColor as a color int; the default 0 is a fully
            // transparent color.
            this.titleText.setTextColor(viewModelViewType);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.titleText, hasViewModelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
