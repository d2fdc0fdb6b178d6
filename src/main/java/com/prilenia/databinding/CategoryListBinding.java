/*
 * Binds an AddDeviceCategoriesViewModel to the categories screen. The view model's empty flag
 * decides whether the root RelativeLayout is shown, and its items and item binding are handed to
 * the RecyclerView adapter. Changes come in through setViewModel, invalidateAll or the two
 * observed fields: the empty flag in local slot 0 and the item list in slot 1. Each change ORs a
 * bit into dirtyFlags (1 empty, 2 items, 4 view model, 8 full refresh), and executeBindings later
 * reads and clears these bits and reapplies only the views whose masks match.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.adddevice.categories.viewmodel.AddDeviceCategoriesViewModel;
import com.prilenia.ui8.adddevice.categories.viewmodel.BaseCategoryViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class CategoryListBinding extends FragmentCategoriesBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to their indexes in the array that mapBindings fills; indexes 0 to 2 are the
     * views found without an entry here.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.errorIV, 3);
        viewsWithIds.put(R.id.errorTV, 4);
        viewsWithIds.put(R.id.errorDescriptionTV, 5);
        viewsWithIds.put(R.id.search_layout, 6);
    }

    public CategoryListBinding(DataBindingComponent bindingComponent, View view) {
        // The 7 is the size of the view array, matching the highest index in viewsWithIds plus
        // one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observable slots this binding registers, the empty flag and the
        // item list.
        super(bindingComponent,
            view,
            2,
            (RelativeLayout) objArr[1],
            (TextView) objArr[5],
            (ImageView) objArr[3],
            (TextView) objArr[4],
            (RecyclerView) objArr[2],
            (FrameLayout) objArr[6]);
        // Setting every bit makes hasPendingBindings report true from the start, before
        // invalidateAll narrows the value to 8.
        this.dirtyFlags = -1;
        this.root.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is set only here, and both view masks include it (8 & 13 = 8, 8 & 14 = 8), so
            // the next pass rereads the flag and the list.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration for
        // this object.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeList((ObservableList) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeVisible(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0 marks the flag dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeList(ObservableList<BaseCategoryViewModel> observableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean listEmpty = false;
        // Reading and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList items = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        AddDeviceCategoriesViewModel addDeviceCategoriesViewModel = this.viewModel;
        // 15 is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((15 & j) != 0) {
            // 13 = 1|4|8: the flag changed, the view model was replaced or all views were
            // invalidated. For example, setViewModel sets 4, and 4 & 13 = 4.
            if ((j & 13) != 0) {
                ObservableBoolean empty = null;
                if (addDeviceCategoriesViewModel != null) {
                    empty = addDeviceCategoriesViewModel.empty;
                }
                // Registering null when there is no view model drops the listener on slot 0, so a
                // previous view model's flag no longer triggers rebinds.
                updateRegistration(0, empty);
                if (empty != null) {
                    // When the flag or the view model is missing, listEmpty stays false and the error
                    // container is hidden.
                    listEmpty = empty.get();
                }
            }
            // 14 = 2|4|8: the list changed, the view model was replaced or all views were
            // invalidated. A bare list change (bit 2) gives 2 & 13 = 0, so the flag is not reread.
            if ((j & 14) != 0) {
                if (addDeviceCategoriesViewModel != null) {
                    itemBinding = addDeviceCategoriesViewModel.itemBinding;
                    items = addDeviceCategoriesViewModel.items;
                }
                updateRegistration(1, items);
            }
        }
        if ((13 & j) != 0) {
            ViewBindingAdapters.setVisibleIf(this.root, listEmpty);
        }
        if ((j & 14) != 0) {
            // The adapter receives a null item binding and null items when no view model is set;
            // the remaining null arguments leave the adapter's other options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, itemBinding, items, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this binding does not hold
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((AddDeviceCategoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddDeviceCategoriesViewModel addDeviceCategoriesViewModel) {
        this.viewModel = addDeviceCategoriesViewModel;
        synchronized (this) {
            // Bit 4 falls inside both view masks, so replacing the view model refreshes the
            // visibility and the list in the same pass.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
