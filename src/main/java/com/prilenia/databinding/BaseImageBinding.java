package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding base that keeps the left and right ImageView references handed in by a
 * subclass, plus two protected fields for a subclass's listener and item model. It declares no
 * binding logic of its own.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
    public final ImageView mIconLeft;
    public final ImageView mIconRight;
    protected com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointListener mPresenter;
    protected com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointItemViewModel mPresenterB;
    protected BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView mIconLeft
        , ImageView mIconRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconLeft = mIconLeft;
        this.mIconRight = mIconRight;
    }
}
