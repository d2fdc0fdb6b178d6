/*
 * Binds a mood list screen: a root FrameLayout holding a RecyclerView whose adapter is built from
 * the item binding and observable list held by a MoodListBindings variable. Setters and
 * list-change callbacks set bits in dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock. If any list-related bit is set, it re-reads the
 * list, re-registers the observer on it and hands both to the RecyclerView adapter helper. The
 * constructor maps the views first and then calls invalidateAll, so the first pass binds
 * everything.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilenia.ui8.devices.moodsList.MoodItemViewModel;
import com.prilenia.ui8.devices.moodsList.MoodListBindings;
import com.prilenia.ui8.devices.moodsList.MoodListView;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class FragmentMoodListUi8BindingImpl extends FragmentMoodListUi8Binding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds;
    
    static {
        viewsIds = null;
    }
    
    @NonNull
    private final FrameLayout container;
    /**
     * Pending-change bits are 0x1 for a change of the observed item list, 0x4 when moodsList was
     * set and 0x8 for a full invalidation. Setters and observer callbacks write them while
     * executeBindings reads and clears them, so every access holds this object's lock.
     */
    private long dirtyFlags;
    
    /**
     * Two views are mapped from the layout tags: index 0 is the root FrameLayout and index 1 is
     * the RecyclerView.
     */
    public FragmentMoodListUi8BindingImpl(@NonNull final DataBindingComponent dtb, @NonNull final View view) {
        this(dtb, view, ViewDataBinding.mapBindings(dtb, view, 2, FragmentMoodListUi8BindingImpl.includes, FragmentMoodListUi8BindingImpl.viewsIds));
    }
    
    /**
     * Called through onFieldChange for local field 0. Only fieldId 0 marks the list dirty and
     * returns true, which asks the framework to rebind; any other fieldId is ignored.
     */
    private boolean onChangeMoodItems(final DiffObservableList<MoodItemViewModel> moodItems, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is read and cleared in one locked step, so a flag set after this point
            // is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MoodListBindings moodsList = this.moodsList;
        DiffObservableList items = null;
        // 0xd covers bits 0x1, 0x4 and 0x8. For example, after setMoodsList alone the snapshot is
        // 0x4, and 0x4 & 0xd is non-zero, so the list and item binding are read again.
        final long listDirty = dirtyFlags & 0xdL;
        ItemBinding itemBinding;
        if (listDirty != 0L) {
            if (moodsList != null) {
                items = moodsList.adapter;
                itemBinding = moodsList.itemBinding;
            } else {
                itemBinding = null;
            }
            // observe the list so that changes to it trigger a rebind
            this.updateRegistration(0, items);
        } else {
            itemBinding = null;
            items = null;
        }
        if (listDirty != 0L) {
            // With a null moodsList, both the item binding and the list are null here and are
            // passed on as such to the adapter helper.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeMoodItems((DiffObservableList<MoodItemViewModel>)object, fieldId);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        Label_0044: {
            if (20 != variableId) {
                if (BR.viewModel != variableId) {
                    variableSet = false;
                    break Label_0044;
                }
                this.setMoodsList((MoodListBindings)variable);
            }
            else {
                this.setViewModel((MoodListView)variable);
            }
        }
        return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable final MoodListView moodsViewModel) {
        this.moodsViewModel = moodsViewModel;
    }
    
    public void setMoodsList(@Nullable final MoodListBindings moodsList) {
        this.moodsList = moodsList;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    private FragmentMoodListUi8BindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View rootView, @NonNull final Object[] array) {
        super(bindingComponent, rootView, 1, (RecyclerView)array[1]);
        // The -1 start value is replaced straight away by invalidateAll, which leaves only bit 0x8
        // set and queues the first rebind.
        this.dirtyFlags = -1L;
        (this.container = (FrameLayout)array[0]).setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();

    }
}
