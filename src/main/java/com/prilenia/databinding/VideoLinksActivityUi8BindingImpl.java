/*
 * Binds a VideoListState to a RecyclerView by handing the view model's items list and itemBinding
 * to BindingRecyclerViewAdapters. Setters and list callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * does the view work, so several changes collapse into one pass. The items list is the only
 * observed slot, and it is registered again on every pass.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.videotutorial.VideoItem;
import com.prilenia.ui8.videotutorial.VideoListState;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VideoLinksActivityUi8BindingImpl extends com.prilenia.databinding.VideoTutorialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final com.prilenia.databinding.IncludedLayoutBinding mboundView1;

    public VideoLinksActivityUi8BindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Three views are mapped from the layout: the root LinearLayout at index 0, the
        // RecyclerView at 1 and the root of an included layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private VideoLinksActivityUi8BindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds viewModel.items.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                );
        // The included layout is bound only when its view was found; otherwise the field stays
        // null.
        this.mboundView1 = bindings[2] != null ? com.prilenia.databinding.IncludedLayoutBinding.bind((View) bindings[2]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 0x4 rather than adding it, and 0x4 lies inside the 0x7 mask in
                // executeBindings, so the next pass reads the list and sets the adapter again.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((VideoListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoListState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList<VideoItem>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<VideoItem> ViewModelItems, int fieldId) {
        // Only field id 0 counts as a list change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        ItemBinding<VideoItem> viewModelItemsItemBinding = null;
        VideoListState viewModel = mViewModel;
        ObservableList<VideoItem> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemsItemBinding = viewModel.itemBinding;
            }
            // When viewModel is null this registers null, which drops the listener on any earlier
            // list so it no longer triggers rebinds.
            updateRegistration(0, viewModelItems);

            if((dirtyFlags & 0x7L) != 0) {

                // With no view model, both the item binding and the list reach the adapter helper
                // as null.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemsItemBinding, viewModelItems, null, null, null, null);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
