package com.prilenia.ui8.videotutorial;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lordemex.android.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The list items and their row layout for binding.
 */
public class VideoListState {
    public final ObservableList<VideoItem> items = new ObservableArrayList<>();
    // 31 is the data-binding variable id the row layout receives the item under
    public final ItemBinding<VideoItem> itemBinding = ItemBinding.of((binding, position, item) -> {
        binding.set(31, R.layout.video_link_list_item_ui8);
    });
}
