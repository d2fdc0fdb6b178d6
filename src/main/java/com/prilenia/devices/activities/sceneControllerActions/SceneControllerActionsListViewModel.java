/*
 * Backs a data-bound list of scene controller action rows: a DiffObservableList diffs each
 * replacement list so only changed rows rebind, and one ItemBinding gives every row the same
 * layout.
 */
package com.prilenia.devices.activities.sceneControllerActions;

import androidx.databinding.ObservableBoolean;

import com.lordemex.android.R;

import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class SceneControllerActionsListViewModel {

	private ObservableBoolean loading = new ObservableBoolean(false);

	private final DiffObservableList<SceneControllerActionsViewModel> items =
		new DiffObservableList<>(new DiffObservableList.Callback<SceneControllerActionsViewModel>() {
			@Override
			public boolean areItemsTheSame(SceneControllerActionsViewModel oldItem, SceneControllerActionsViewModel newItem) {
				// The row view model does not override equals, so two rows count as the same item
				// only when they are the same object; a rebuilt list of new objects is treated as
				// all-new rows.
				return Objects.equals(oldItem, newItem);
			}

			@Override
			public boolean areContentsTheSame(SceneControllerActionsViewModel oldItem,
							 SceneControllerActionsViewModel newItem) {
				// Consulted only for rows already judged the same item, comparing their title and
				// action observables.
				return Objects.equals(oldItem.getTitle(), newItem.getTitle())
					&& Objects.equals(oldItem.getAction(), newItem.getAction());
			}
		});

	private final ItemBinding<SceneControllerActionsViewModel> itemBinding = ItemBinding.of((itemBinding, index, item) -> bindItem(itemBinding, index, item));

	public final ItemBinding<SceneControllerActionsViewModel> getItemBinding() {
		return itemBinding;
	}

	public final DiffObservableList<SceneControllerActionsViewModel> getItems() {
		return items;
	}

	/**
	 * Position and item are ignored; every row binds to the same layout under the same variable
	 * id.
	 */
	private static void bindItem(ItemBinding itemBinding, int position, SceneControllerActionsViewModel item) {
		// 31 is the generated data-binding variable id for the item
		itemBinding.set(31, R.layout.scene_controller_action_layout);
	}
}
