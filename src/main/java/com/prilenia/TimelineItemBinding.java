/*
 * Abstract data-binding class for one timeline row. It holds the row's TimelineUiModel, leaves
 * storing that model to a concrete subclass through setUiModel, and inflates the item_timeline
 * layout through DataBindingUtil.
 */
package com.prilenia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.cameras.ezlodoorbell.streaming.timeline.TimelineAdapter;
import com.lordemex.android.R;

/**
 * Base binding of layout item_timeline: one entry of the doorbell timeline, bound to its
 * TimelineUiModel.
 */
public abstract class TimelineItemBinding extends ViewDataBinding {

    protected TimelineAdapter.TimelineUiModel mUiModel;

    protected TimelineItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUiModel(@Nullable TimelineAdapter.TimelineUiModel uiModel);

    @Nullable
    public TimelineAdapter.TimelineUiModel getUiModel() {
        return mUiModel;
    }

    /**
     * DataBindingUtil returns the binding generated for the layout. With attachToRoot false, root
     * only supplies layout params and the view is not added to it.
     */
    public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_timeline, root, attachToRoot);
    }
}
