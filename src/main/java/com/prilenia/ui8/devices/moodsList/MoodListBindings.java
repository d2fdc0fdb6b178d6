/*
 * Binding objects for the mood list: a diffing observable list that the fragment fills, and an
 * item binding that renders every entry with the mood item layout under the viewModel variable.
 */
package com.prilenia.ui8.devices.moodsList;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.android.BR;
import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class MoodListBindings {

    public final DiffObservableList<MoodItemViewModel> adapter = new DiffObservableList<>(new DiffUtil.ItemCallback<MoodItemViewModel>() {
        @Override
        public boolean areItemsTheSame(MoodItemViewModel oldItem, MoodItemViewModel newItem) {
            // Same item only when mood id, enabled and selected all match, so a selection change
            // shows up as a remove and insert.
            return oldItem.mood.equals(newItem.mood) && oldItem.enabled.get() == newItem.enabled.get() && oldItem.selected.get() == newItem.selected.get();
        }

        @Override
        public boolean areContentsTheSame(MoodItemViewModel oldItem, MoodItemViewModel newItem) {
            return CollectionUtils.areEqual(oldItem.mood, newItem.mood);
        }
    });

    public final ItemBinding<MoodItemViewModel> itemBinding = ItemBinding.of(
            (binding, position, item) -> binding.set(BR.viewModel, R.layout.wiz_lighting_mood_item_ui8));
}
