/*
 * Abstract base for a mood row binding. It keeps the two views passed in by a subclass
 * constructor, and it declares presenter and view model fields with abstract setters for
 * subclasses to implement.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.prilenia.ui8.devices.moodsList.MoodItemViewModel;
import com.prilenia.ui8.devices.moodsList.MoodListView;

/**
 * Base binding for one mood row: a button and its image.
 */
public abstract class MoodsListBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconImage;

    /**
     * These are protected so subclass binding code can read them, and both stay null until
     * assigned.
     */
    protected MoodListView presenter;
    protected MoodItemViewModel viewModel;

    protected MoodsListBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
    }

    public abstract void setHandler(MoodListView handler);

    public abstract void setViewModel(MoodItemViewModel viewModel);
}
