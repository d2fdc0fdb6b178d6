/*
 * Row holder that keeps no state of its own. bind hands its itemView and the given row to the
 * adapter's ItemViewFactory, so each rebind redraws from the row.
 */
package com.prilenia.dropdown;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.core.ItemViewFactory;
import com.prilenia.common.roomitems.ListComponent;

public final class ComponentViewHolder extends RecyclerView.ViewHolder {
    public ComponentViewHolder(View view) {
        super(view);
    }

    public final void bind(ListComponent listComponent, ItemViewFactory itemViewFactory) {
        itemViewFactory.bindItemView(this.itemView, listComponent);
    }
}
