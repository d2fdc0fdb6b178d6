/*
 * Drives long-press drag reordering of a RecyclerView with swiping off, leaving each decision to
 * three caller functions keyed by adapter position. getMovementFlags asks isItemMovable whether a
 * row may be dragged, and canDropOver asks whether the row underneath accepts it. onMove reports
 * the move to onItemMove and animates it in the adapter only when that returns true.
 */
package com.prilenia.uipro.dashboard.configuredashboard.items;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final Function1<Integer, Boolean> isItemMovable;
    private final Function1<Integer, Boolean> canDropOver;
    private final Function2<Integer, Integer, Boolean> onItemMove;

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging starts on a long press without the caller invoking startDrag.
        return true;
    }

    @SuppressWarnings("unchecked")
    public ItemMoveCallback(Function1<? super Integer, Boolean> isItemMovable, Function1<? super Integer, Boolean> canDropOver
                            , Function2<? super Integer, ? super Integer, Boolean> onItemMove) {
        // Unchecked casts narrow the wildcard function types; the functions still receive Integer
        // positions.
        this.isItemMovable = (Function1<Integer, Boolean>) isItemMovable;
        this.canDropOver = (Function1<Integer, Boolean>) canDropOver;
        this.onItemMove = (Function2<Integer, Integer, Boolean>) onItemMove;
    }

    @Override
    public boolean canDropOver(@NonNull  RecyclerView recyclerView, @NonNull  RecyclerView.ViewHolder current, @NonNull  RecyclerView.ViewHolder target) {
        return this.canDropOver.invoke(target.getAdapterPosition()).booleanValue();
    }

    @Override
    public int getMovementFlags(@NonNull  RecyclerView recyclerView, @NonNull  RecyclerView.ViewHolder viewHolder) {
        // Movable items may be dragged up or down; swiping is never allowed
        return ItemTouchHelper.Callback.makeMovementFlags(this.isItemMovable.invoke(viewHolder.getAdapterPosition()).booleanValue() ? 3 : 0, 0);
    }

    @Override
    public boolean onMove(@NonNull  RecyclerView recyclerView, @NonNull  RecyclerView.ViewHolder viewHolder, @NonNull  RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        boolean result = this.onItemMove.invoke(from, to).booleanValue();
        // When onItemMove declines, the adapter is not notified and false tells ItemTouchHelper
        // the move did not happen.
        if(result) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if(adapter != null) {
                adapter.notifyItemMoved(from, to);
            }
        }

        return result;
    }

    /**
     * Left empty; the swipe flags returned above are always 0.
     */
    @Override
    public void onSwiped(@NonNull  RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
