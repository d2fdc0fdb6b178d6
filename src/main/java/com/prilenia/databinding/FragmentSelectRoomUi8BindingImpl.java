/*
 * Binds a room selection screen. A RoomListAdapters state supplies the room list and item binding
 * for a RecyclerView and decides whether the list or an empty text is shown. A
 * SelectRoomPresenterContract receives the clicks of a floating button and an action button.
 * Setters and the list's change callback OR bits into mDirtyFlags under the lock and request a
 * rebind, and executeBindings updates only the affected views; the list is the single observable,
 * in slot 0.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.rooms.select.RoomItemViewModel;
import com.prilenia.ui8.rooms.select.RoomListAdapters;
import com.prilenia.ui8.rooms.select.SelectRoomPresenterContract;

public class FragmentSelectRoomUi8BindingImpl extends RoomSelectFragmentBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final FloatingActionButton floatingButton;
    @NonNull
    private final Button actionButton;
    @androidx.annotation.Nullable
    private final View.OnClickListener onFloatingClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener onActionClickListener;
    /**
     * Bits: 1 room list changed, 2 presenter set, 4 state set, 8 full invalidate.
     */
    private long mDirtyFlags;

    public FragmentSelectRoomUi8BindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSelectRoomUi8BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // One observable slot, used by the room list; objs[1] is the RecyclerView exposed as
        // roomList.
        super(dataBindingComponent, view, 1
                , (RecyclerView) objs[1]);
        this.mDirtyFlags = -1L;
        this.linearLayout = (LinearLayout) objs[0];
        this.linearLayout.setTag(null);
        this.emptyText = (TextView) objs[2];
        this.emptyText.setTag(null);
        this.floatingButton = (FloatingActionButton) objs[3];
        this.floatingButton.setTag(null);
        this.actionButton = (Button) objs[4];
        this.actionButton.setTag(null);
        this.roomList.setTag(null);
        setRootTag(view);
        // Ids 2 and 1 come back as sourceId in onViewClicked and pick which presenter method runs.
        this.onActionClickListener = new ClickBinding(this, 2);
        this.onFloatingClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RoomItemViewModel> observableList = null;
        RoomListAdapters roomListAdapters = this.state;
        boolean isEmpty = false;
        boolean hasItems = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        // 13 is 1|4|8, meaning a list change, a new state or a full invalidate; presenter bit 2 is
        // left out because clicks read the presenter when they happen.
        if ((dirtyFlags & 13) != 0) {
            if (roomListAdapters != null) {
                observableList = roomListAdapters.roomItems;
                itemBinding = roomListAdapters.itemBinding;
            }
            // Registering even a null list drops the listener from a previous state's list.
            updateRegistration(0, observableList);
            if (observableList != null) {
                isEmpty = observableList.isEmpty();
            }
            // With no state or list, isEmpty stays false, so the list is shown and the empty text
            // hidden.
            hasItems = !isEmpty;
        }

        if ((dirtyFlags & 13) != 0) {
            // the empty text and the list are shown alternately
            ViewBindingAdapters.setVisibleIf(this.emptyText, isEmpty);
            ViewBindingAdapters.setVisibleIf(this.roomList, hasItems);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.roomList, itemBinding, observableList, null, null, null, null);
        }
        // Listeners are attached only on a full invalidate, so setting the presenter later does
        // not reattach them.
        if ((dirtyFlags & 8) != 0) {
            this.floatingButton.setOnClickListener(this.onFloatingClickListener);
            this.actionButton.setOnClickListener(this.onActionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside mask 13 as well, so the next pass sets the listeners and also evaluates
            // the list branch.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        // Only slot 0, the room list, is registered; other slots return false.
        if (position != 0) {
            return false;
        }
        return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
    }

    private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RoomItemViewModel> observableList, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the list dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 20 takes the presenter and BR.viewModel the RoomListAdapters state; any other id is
        // left unset and returns false.
        if (20 == variableId) {
            setViewModel((SelectRoomPresenterContract) variable);
            return true;
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setState((RoomListAdapters) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable SelectRoomPresenterContract selectRoomPresenterContract) {
        this.viewModel = selectRoomPresenterContract;
        synchronized (this) {
            // Bit 2 lies outside both masks, so the pass this requests updates no views; the new
            // presenter is reached on the next click.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setState(@Nullable RoomListAdapters roomListAdapters) {
        this.state = roomListAdapters;
        synchronized (this) {
            // Bit 4 is inside mask 13; for example, a new state re-registers its list and
            // refreshes the list, the empty text and the adapter.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // 1: floating button, 2: action button
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Any id other than 1 or 2 is ignored, as is a click with no presenter set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SelectRoomPresenterContract selectRoomPresenterContract = this.viewModel;
                Object hasViewModel = selectRoomPresenterContract != null ? 1 : null;
                if (hasViewModel != null) {
                    selectRoomPresenterContract.onSelectionConfirmed();
                }
            }
        } else {
            SelectRoomPresenterContract selectRoomPresenterContract = this.viewModel;
            Object hasViewModel = selectRoomPresenterContract != null ? 1 : null;
            if (hasViewModel != null) {
                selectRoomPresenterContract.openCreateRoomDialog();
            }
        }
    }

    static {
        // With no id map, mapBindings finds the five views by their layout tags alone.
        sViewsWithIds = null;
    }
}
