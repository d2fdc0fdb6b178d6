/*
 * Holds the views of a doorbell history display screen: a styled media player view, a thumbnail
 * image and an included item row binding. The concrete subclass receives these already-inflated
 * views through the constructor. It also implements setViewModel, which fills the bindable
 * viewModel field that its expressions read.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayViewModel;

public abstract class ActivityEzloDoorbellHistoryDisplayBinding extends ViewDataBinding {
    @NonNull
    public final ItemRowBinding itemRow;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ImageView thumbnailView;

    @Bindable
    protected EzloDoorbellHistoryDisplayViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityEzloDoorbellHistoryDisplayBinding(final Object _bindingComponent, final View _root,
                                          final int _localFieldCount, final StyledPlayerView playerView,
                                          final ImageView thumbnailView, final ItemRowBinding itemRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.thumbnailView = thumbnailView;
        this.itemRow = itemRow;
    }

    public abstract void setViewModel(@Nullable final EzloDoorbellHistoryDisplayViewModel viewModel);

}
