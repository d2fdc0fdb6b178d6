/*
 * Abstract base binding for a back-button title bar: it exposes the image, container, back button
 * and title views, and holds the TitledScreen view model that subclasses bind.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prilenia.base.views.BoldTextView;
import com.prilenia.ui8.base.viewmodel.TitledScreen;

public abstract  class LayoutBackTitleBarBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout container;
    public final ImageButton backButton;
    public final BoldTextView titleView;

    protected TitledScreen viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots subclasses can
     * register.
     */
    protected LayoutBackTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView imageView,  RelativeLayout container, ImageButton backButton, BoldTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.imageView = imageView;
this.container = container;
this.backButton = backButton;
this.titleView = titleView;
}

/**
 * The only abstract member; each concrete layout binding decides how the view model reaches its
 * views.
 */
public abstract void setViewModel(TitledScreen viewModel);

    }
