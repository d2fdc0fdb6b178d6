/*
 * Base DiffUtil callback holding the old and new lists and answering the size queries from them;
 * subclasses supply the comparisons, and DiffResultHolder pairs a diff with its list.
 */
package com.prilenia.core.viewmodel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DiffCallbackBase<T> extends DiffUtil.Callback {

	protected final List<T> oldItems, newItems;

	public DiffCallbackBase(List<T> oldItems, List<T> newItems) {
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	public static class DiffResultHolder<T> {

		public final DiffUtil.DiffResult result;
		public final List<T> items;

		public DiffResultHolder(final DiffUtil.DiffResult result, final List<T> items) {
			this.result = result;
			this.items = items;
		}
	}

	@Override
	public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
		// Writes the new item into oldItems at the old position, so oldItems changes in place
		// during the diff.
		oldItems.set(oldItemPosition, newItems.get(newItemPosition));
		return super.getChangePayload(oldItemPosition, newItemPosition);
	}

	@Override
	public int getNewListSize() {
		return newItems.size();
	}

	@Override
	public int getOldListSize() {
		return oldItems.size();
	}
}
