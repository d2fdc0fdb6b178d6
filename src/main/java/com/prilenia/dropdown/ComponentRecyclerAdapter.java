/*
 * RecyclerView ListAdapter for ListComponent rows that diffs submitted lists by id and by full
 * equality, and draws rows through a single ItemViewFactory. A row's view type is its ListItemType
 * value. Because onCreateViewHolder gets only that number, findByViewType looks up a row of that
 * type in the current list to hand to the factory. ComponentViewHolder then rebinds the holder for
 * each position.
 */
package com.prilenia.dropdown;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.prilenia.core.ItemViewFactory;
import com.prilenia.common.roomitems.ListComponent;

import java.util.Iterator;
import java.util.Objects;

public final class ComponentRecyclerAdapter extends ListAdapter<ListComponent, ComponentViewHolder> {
    public static final Companion companion = new Companion();
    private static final DiffUtil.ItemCallback<ListComponent> diffCallback = new DiffUtil.ItemCallback<ListComponent>() {

        @Override
		public boolean areContentsTheSame(ListComponent oldItem, ListComponent newItem) {
            // Uses ListComponent.equals, so any field change, or a different subclass, counts as
            // changed content.
            return Objects.equals(oldItem, newItem);
        }

        @Override
		public boolean areItemsTheSame(ListComponent oldItem, ListComponent newItem) {
            // The same id means the same item, so rows sharing id 0, such as the preset rows, are
            // matched as one item across lists.
            return oldItem.getId() == newItem.getId();
        }
    };
    private final ItemViewFactory renderer;

    public ComponentRecyclerAdapter() {
        super(diffCallback);
        this.renderer = new ItemViewFactory();
    }

    // first item of the current list with the given view type, or null
    private final ListComponent findByViewType(final int viewType) {
        Iterable currentList = getCurrentList();
        Iterator iterator = currentList.iterator();
        Object match = null;
        // Once match is set, the check that follows breaks at once, so later rows of the same type
        // are not examined.
        while (true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                if (((ListComponent) item).getType().getValue() == viewType) {
                    match = item;
                }
                if (match != null) {
                    match = item;
                    break;
                }
            } else {
                break;
            }
        }
        return (ListComponent) match;
    }

    @Override
    public void onBindViewHolder(ComponentViewHolder componentViewHolder, int position) {
        Object item = getItem(position);
        componentViewHolder.bind((ListComponent) item, this.renderer);
    }

    @Override
    public ComponentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The factory receives a sample row of the requested type, not the row that will be shown;
        // that row is bound later in onBindViewHolder.
        View createItemView = this.renderer.createItemView(viewGroup, findByViewType(viewType));
        return new ComponentViewHolder(createItemView);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().getValue();
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
