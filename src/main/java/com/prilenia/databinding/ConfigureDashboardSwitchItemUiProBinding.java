/*
 * Abstract base for a switch-style configuration item. It holds three icon views, which a subclass
 * supplies through the constructor, and the SwitchViewModel that the subclass's setter stores and
 * binds.
 */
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

    /**
     * The icons are passed as dashboard, scene and then check, which is not the order the fields
     * are declared in, so a subclass must pass its views in this parameter order.
     */
    protected ConfigureDashboardSwitchItemUiProBinding(Object bindingComponent, View root, int localFieldCount, ImageView dashboardIcon, ImageView sceneIcon, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.dashboardIcon = dashboardIcon;
        this.sceneIcon = sceneIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setConfigureViewModel(SwitchViewModel switchViewModel);
}
