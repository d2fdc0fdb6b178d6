/*
 * Abstract data-binding base for one device row on the dashboard. The constructor hands the
 * binding component, root view and observed-field count to ViewDataBinding and stores the device
 * icon, three text lines, detail text, arrow icon and two layout guidelines. Subclasses take a
 * DashboardDeviceItemViewModel through setViewModel and keep it in viewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.common.views.DeviceIconView;
import com.prilenia.uipro.dashboard.sections.devices.DashboardDeviceItemViewModel;

public abstract class DashboardDeviceItemLayoutBinding extends ViewDataBinding {

    public final Guideline endGuideline;
    public final ImageView arrowIcon;
    public final DeviceIconView deviceIcon;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView detailText;
    public final Guideline startGuideline;

    protected DashboardDeviceItemViewModel viewModel;

    /**
     * Parameter order differs from field order: icon, name, subtitle, start and end guidelines,
     * arrow, value, then detail. Callers must pass views in exactly this sequence, because two
     * TextViews swapped here would compile and silently land in the wrong fields.
     */
    protected DashboardDeviceItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, DeviceIconView deviceIcon, TextView nameText, TextView subtitleText, Guideline startGuideline, Guideline endGuideline, ImageView arrowIcon, TextView valueText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.deviceIcon = deviceIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.arrowIcon = arrowIcon;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(DashboardDeviceItemViewModel viewModel);
}
