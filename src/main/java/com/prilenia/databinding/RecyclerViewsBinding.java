/*
 * Binds a DiscoveryViewModel to two RecyclerViews inside a LinearLayout. The view model's buttons
 * list and buttonAdapter feed primaryList, and its items list and itemAdapter feed secondaryList.
 * Each list is an ObservableList watched in its own slot, 0 for items and 1 for buttons. A list
 * change, a new view model or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then rebinds only the list whose mask matches, setting that list's visibility
 * and adapter together.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.discovery.DiscoveryViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class RecyclerViewsBinding extends DualListBinding {

    // region Variables
    // Views
    @NonNull private final LinearLayout rootLayout;

    // Other
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 0x1 for the items list changed, 0x2 for the buttons list changed, 0x4 for a
     * replaced listModel and 0x8 for a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // endregion



    // region Constructors
    public RecyclerViewsBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: the root layout at index 0 and the two RecyclerViews at
        // indexes 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerViewsBinding(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two RecyclerViews go to the superclass constructor together with a count of two
        // observable slots. The tag clearing below relies on primaryList and secondaryList having
        // been set there.
        super(
            bindingComponent,
            root,
            2,
            (RecyclerView) bindings[2],
            (RecyclerView) bindings[1]
        );
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 matches both mask 0xd and mask 0xe, so the next pass rebinds both
            // lists.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
    // endregion



    // region Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list and slot 1 is the buttons list, as registered in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onFirstListChanged((ObservableList) object, fieldId);
            case 1:
                return onSecondListChanged((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        // Only variable id 17 is accepted, and setListModel announces changes under that same id.
        // Any other id returns false.
        if (17 == variableId) {
            setListModel((DiscoveryViewModel) variable);
        } else {
            boolean0 = false;
        }
        return boolean0;
    }

    @Override
    public void setListModel(@Nullable DiscoveryViewModel viewModel) {
        this.listModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new view model rebinds both lists and moves both slot
            // registrations to its lists.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    private boolean onFirstListChanged(ObservableList<ItemViewModel> primaries, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other values return false and request nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    private boolean onSecondListChanged(ObservableList<ButtonItemViewModel> buttons, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z_buttons = false;
        boolean z_primaries = false;

        DiscoveryViewModel discoveryVM = this.listModel;
        ObservableList<ButtonItemViewModel> buttons = null;
        ObservableList<ItemViewModel> primaries = null;

        OnItemBindClass<ButtonItemViewModel> buttonItemBind = null;
        OnItemBindClass<ItemViewModel> itemBind = null;

        synchronized (this) {
            // Snapshot and reset under the lock, so list changes that arrive mid-pass are kept for
            // the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((j & 0xf) != 0) {
            if ((j & 0xd) != 0) {
                if (discoveryVM != null) {
                    itemBind = discoveryVM.itemAdapter;
                    primaries = discoveryVM.items;
                }

                // Slot 0 now tracks this list, or nothing if primaries is null, so later edits to
                // the list set bit 0x1.
                updateRegistration(0, primaries);

                // A non-empty list gives true and an empty list gives false. A null list also
                // gives true, because the null branch yields false before the negation.
                z_primaries = !(primaries == null ? false : primaries.isEmpty());
            }

            if ((j & 0xe) != 0) {
                if (discoveryVM != null) {
                    buttonItemBind = discoveryVM.buttonAdapter;
                    buttons = discoveryVM.buttons;
                }

                // The buttons list is registered the same way in slot 1, so its edits set bit 0x2.
                updateRegistration(1, buttons);

                z_buttons = !(buttons == null ? false : buttons.isEmpty());
            }
        }

        // Suppose only the items list changes, so j is 0x1. Then j & 0xd is nonzero and j & 0xe is
        // 0, so only secondaryList is reshown and rebound.
        if ((j & 0xe) != 0) {
            ViewBindingAdapters.setVisibleIf(this.primaryList, z_buttons);

            // buttonItemBind is wrapped in an ItemBinding, and the remaining adapter arguments are
            // passed as null.
            BindingRecyclerViewAdapters.setAdapter(
                this.primaryList,
                BindingCollectionAdapters.toItemBinding(buttonItemBind),
                buttons,
                null,
                null,
                null,
                null
            );
        }

        if ((j & 0xd) != 0) {
            ViewBindingAdapters.setVisibleIf(this.secondaryList, z_primaries);

            BindingRecyclerViewAdapters.setAdapter(
                this.secondaryList,
                BindingCollectionAdapters.toItemBinding(itemBind),
                primaries,
                null,
                null,
                null,
                null
            );
        }
    }
    // endregion
}
