/*
 * Binds a PermissionListViewModel to a RecyclerView by passing the model's items list and
 * itemBinding to BindingRecyclerViewAdapters.setAdapter. Dirty bits track three causes: 0x1 for a
 * change in the items list, 0x2 for a replaced view model, and 0x4 for invalidateAll. setViewModel
 * and list changes schedule a rebind. executeBindings then reads and clears the flags, moves
 * observation to the current items list in slot 0, and sets the adapter.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.account.users.details.type.PermissionListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UserTypeListBinding extends UserTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Starting with all bits set makes the binding report pending work from the start.
     */
    private long dirtyFlags = -1;

    public UserTypeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private UserTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.permissionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((PermissionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PermissionListViewModel ViewModel) {
        // The model is stored before the flag is set, so the next pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the items list registered in executeBindings. Any other slot is
                // ignored.
                return onChangeViewModelItems((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<Object> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty, and other ids return false so that no rebind
        // happens.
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
            // Clearing the flags under the lock means that a change arriving mid-pass sets fresh
            // bits and causes another pass.
            this.dirtyFlags = 0;
        }
        ObservableList<Object> viewModelItems = null;
        PermissionListViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;

        // Mask 0x7 covers all three bits, so any cause recomputes both values. For example, flags
        // of 0x1 from a list change still refetch itemBinding.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null model leaves both values null, so observation of the old list is dropped
                // and the adapter receives nulls.
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Re-registering with the current list moves the listener when the model swaps in
                // a different list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This uses the same mask as the block above, so the adapter receives exactly the
            // values just read.
            BindingRecyclerViewAdapters.setAdapter(this.permissionList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}
