/*
 * Declares the base binding for a live test mode panel: a root LinearLayout with title and
 * description text, plus a LiveTestModeState model and a LiveTestPresenter handler, both set by
 * subclasses through the abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LiveTestModeBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView descriptionView;
    /**
     * Holds the state that subclasses are expected to show in titleView and descriptionView.
     */
    protected com.prilenia.ui8.services.liveTestMode.LiveTestModeState viewModel;
    public final TextView titleView;
    protected com.prilenia.ui8.services.liveTestMode.LiveTestPresenter handler;

    protected LiveTestModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(com.prilenia.ui8.services.liveTestMode.LiveTestModeState viewModel);

    /**
     * Stores the presenter in the protected handler field.
     */
    public abstract void setHandler(com.prilenia.ui8.services.liveTestMode.LiveTestPresenter handler);
}
