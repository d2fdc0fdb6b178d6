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
    protected MoodListBindings moodsList;
    protected MoodListView moodsViewModel;

    protected FragmentMoodListUi8Binding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(MoodListView moodsViewModel);
}
