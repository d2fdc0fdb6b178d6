/*
 * Binds a room-selection layout by mapping its root views, wrapping the included
 * select_room_list_item_ui8 layout as a child binding and forwarding the RoomItemViewModel to it.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, passes the model to the child when either bit
 * is set and runs the child's pending bindings. invalidateAll and setLifecycleOwner are forwarded
 * to the child too.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.ui8.rooms.select.RoomItemViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class RoomSelectBinding extends RoomSelectBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SelectRoomListItemUi8Binding includedLayout;
    private final LinearLayout roomList;
    private final RootViewBinding2 includedItem;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the -1 start value is replaced
     * with 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RoomSelectBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array from the root: slot 0 is the LinearLayout, slot 1 the
        // view given to RootViewBinding2.bind, and slot 2 the included child binding, as the
        // private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setViewModel that runs during this pass sets its
        // bit for the next rebind instead of having it cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RoomItemViewModel model = this.viewModel;
        // Mask 3 covers both bits: after construction the flags are 2, and 2 & 3 = 2, so the model
        // (still null if never set) is pushed; after setViewModel the flags are 1, also nonzero.
        if ((dirtyFlags & 3L) != 0L) {
            this.includedLayout.setViewModel(model);
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0 local fields, so a
        // field change never triggers a rebind here.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((RoomItemViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(RoomItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private RoomSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.includedLayout = (SelectRoomListItemUi8Binding) bindings[2];
        setContainedBinding(this.includedLayout);
        this.roomList = (LinearLayout) bindings[0];
        this.roomList.setTag(null);
        this.includedItem = bindings[1] != null ? RootViewBinding2.bind((View) bindings[1]) : null;
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"select_room_list_item_ui8"}, new int[]{2}, new int[]{R.layout.select_room_list_item_ui8});
        sViewsWithIds = null;
    }
}
