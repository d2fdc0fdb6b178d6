/*
 * Abstract data-binding base for the video tutorial list. It exposes the screen's RecyclerView and
 * a protected VideoListState slot, which concrete subclasses fill through setViewModel before
 * scheduling a rebind.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.videotutorial.VideoListState;

public abstract class VideoTutorialBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected VideoListState mViewModel;

    protected VideoTutorialBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(VideoListState viewModel);
}
