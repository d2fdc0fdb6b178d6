/*
 * Base type for the moods list binding: it keeps the RecyclerView and the variable fields that a
 * concrete subclass assigns and binds.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.devices.moodsList.MoodListBindings;
import com.prilenia.ui8.devices.moodsList.MoodListView;

/**
 * Base binding for the moods list: one RecyclerView.
 */
public abstract class FragmentMoodListUi8Binding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * The shown subclass reads this during executeBindings to get the adapter list and item
     * binding.
     */
    protected MoodListBindings moodsList;
    protected MoodListView moodsViewModel;

    protected FragmentMoodListUi8Binding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MoodListView moodsViewModel);
}
