package com.prilenia.core.viewmodel;

import androidx.recyclerview.widget.DiffUtil;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 *
 * Helper class to notify about changes on the dataset; all items compare as the same and equal
 *
 * @param <T> The item type
 */
public class ObservableList<T> extends DiffObservableList<T> {

	/**
	 * Every old and new item is reported as the same item with the same contents, so diffing
	 * yields no move, insert or remove for items that merely changed.
	 */
	public ObservableList(boolean isDiffingEnabled) {
		super(new DiffUtil.ItemCallback<T>() {
			@Override
			public boolean areItemsTheSame(T oldItem, T newItem) {
				return true;
			}

			@Override
			public boolean areContentsTheSame(T oldItem, T newItem) {
				return true;
			}
		}, isDiffingEnabled);
	}
}
