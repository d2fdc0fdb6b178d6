/*
 * Binds a SelectionViewModel to two recycler views, one for items and one for buttons.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x4. A pass with either bit set re-reads
 * both adapters and both lists from the view model and resets visibility and adapters on both
 * views. The SelectionView passed through setItemViewModel is only stored and never read here.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.selection.SelectionView;
import com.prilenia.ui8.adddevice.selection.SelectionViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

import java.util.List;

public class ItemAddDeviceStepTemplate40BindingImpl extends ItemAddDeviceStepTemplate40Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final RecyclerView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemAddDeviceStepTemplate40BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, mboundView1 at 1 and the
        // superclass's recyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddDeviceStepTemplate40BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used. Only setViewModel and invalidateAll schedule a rebind
        // here; nothing inside the view model is watched by this binding.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind marker and is covered by the 0x5 mask in executeBindings.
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
        // Id 17 takes the SelectionViewModel and id 20 the SelectionView; any other id returns
        // false.
        if (17 == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else if (20 == variableId) {
            setItemViewModel((SelectionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Stored only; this variable is not bound to any view.
    @Override
    public void setItemViewModel(SelectionView view) {
        this.selectionView = view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectionViewModel vm = viewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> buttonAdapter = null;
        List<ButtonItemViewModel> buttonItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> itemAdapter = null;
        List<ItemViewModel> items = null;
        boolean itemsNotEmpty = false;
        boolean buttonsNotEmpty = false;
        // 0x5 is the view-model bit 0x1 plus the full-rebind bit 0x4. When neither is set, nothing
        // is read or written.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.getItemAdapter()
                    itemAdapter = vm.getAdapter();

                    // read vm.getButtonAdapter()
                    buttonAdapter = vm.getButtonAdapter();

                    // read vm.getItems()
                    items = vm.getItems();

                    // read vm.getButtons()
                    buttonItems = vm.getButtons();
                }
                // A null list is treated as not empty, so with a null view model both lists end up
                // visible with null adapters and data.
                boolean itemsEmpty = items != null ? items.isEmpty() : false;
                boolean buttonsEmpty = false;
                if (buttonItems != null) {
                    buttonsEmpty = buttonItems.isEmpty();
                }
                itemsNotEmpty = !itemsEmpty;
                buttonsNotEmpty = !buttonsEmpty;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The button adapter and list go to recyclerView, and the item adapter and list go to
            // mboundView1. Each view's visibility follows its own list.
            ViewBindingAdapters.setVisibleIf(this.recyclerView, buttonsNotEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(buttonAdapter), buttonItems, null, null, null, null);
            ViewBindingAdapters.setVisibleIf(this.mboundView1, itemsNotEmpty);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemAdapter), items, null, null, null, null);
        }
    }

}
