package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.configuredashboard.model.SwitchViewModel;

/**
 * Base binding for a dashboard configuration item with three icons, bound to a switch view model.
 */
public abstract class ConfigureDashboardSwitchItemUiProBinding extends ViewDataBinding {
    public final ImageView checkIcon;
    public final ImageView dashboardIcon;
    public final ImageView sceneIcon;

    protected SwitchViewModel configureViewModel;

    protected ConfigureDashboardSwitchItemUiProBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, i);
        this.dashboardIcon = imageView;
        this.sceneIcon = imageView2;
        this.checkIcon = imageView3;
    }

    public abstract void setConfigureViewModel(SwitchViewModel switchViewModel);
}
