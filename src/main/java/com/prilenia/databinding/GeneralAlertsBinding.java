/*
 * Abstract ViewDataBinding for one general alert, exposing its icon view and holding a
 * GeneralAlertViewData item that a subclass receives through setAlertItem.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.dashboard.sections.generalalerts.GeneralAlertViewData;

public abstract class GeneralAlertsBinding extends ViewDataBinding {
    public final ImageView alertIcon;
    protected GeneralAlertViewData alertItem;

    protected GeneralAlertsBinding(Object bindingComponent, View root, int localFieldCount, ImageView alertIcon) {
        super(bindingComponent, root, localFieldCount);
        this.alertIcon = alertIcon;
    }

    public abstract void setAlertItem(GeneralAlertViewData viewData);
}
