/*
 * Binds a RecyclerView to the items and itemBinding of a ControllersListViewModel through the
 * binding-collection-adapter library. Setting the view model, or a change reported by the items
 * list, sets a dirty bit and requests a rebind. executeBindings then registers the current list
 * again and calls setAdapter with the current pair.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.account.users.details.controllers.ControllersListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class UserDetailsListBinding extends UserDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    // Bit 0x1: item list, 0x2: view model, 0x4: initial bind.
    private long dirtyFlags = -1L;

    public UserDetailsListBinding(DataBindingComponent bindingComponent, View root) {
        // There are two binding slots: the LinearLayout at 0 and the RecyclerView at 1, which the
        // superclass stores as controllerList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, viewsWithIds));
    }

    private UserDetailsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 matches the single observable slot, which is used for the items list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.controllerList.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initial flags with 0x4 so that the first pass sets the adapter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the items list registered in executeBindings.
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItems(androidx.databinding.ObservableList<Object> items, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock means list changes that arrive during binding
            // schedule another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ControllersListViewModel controllersListViewModel = this.controllerViewModel;
        androidx.databinding.ObservableList items = null;
        // Mask 7 covers all three bits, so a list change, a new view model or a full invalidation
        // all lead to the same full adapter update, and both fields are fetched again from the
        // view model.
        long viewModelDirty = j & 7;
        ItemBinding itemBindingGet;
        if (viewModelDirty != 0) {
            if (controllersListViewModel != null) {
                items = controllersListViewModel.items;
                itemBindingGet = controllersListViewModel.itemBinding;
            } else {
                itemBindingGet = null;
            }
            // Moves the list listener to the current items, or removes it when the view model or
            // its items is null.
            updateRegistration(0, items);
        } else {
            itemBindingGet = null;
            items = null;
        }
        if (viewModelDirty != 0) {
            // The four trailing nulls leave the library's optional adapter settings unset; with a
            // null view model both the item binding and the items are null.
            BindingRecyclerViewAdapters.setAdapter(this.controllerList, itemBindingGet, items, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ControllersListViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(ControllersListViewModel controllerViewModel) {
        // Bit 0x2 alone is enough for the next pass, because mask 7 includes it.
        this.controllerViewModel = controllerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
