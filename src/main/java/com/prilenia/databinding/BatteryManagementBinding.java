/*
 * Base binding for the battery management layout: it exposes the icons, texts, progress bar,
 * dividers, guideline and swipe-refresh container as fixed fields, and builds instances by
 * inflating one layout resource. Callers inflate through the one-argument factory, then hand over
 * a BatteryViewModel with setBatteryViewModel so the generated subclass can populate the views.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.uipro.batterymanagement.BatteryViewModel;
import com.lordemex.android.R;

public abstract class BatteryManagementBinding extends ViewDataBinding {
    public final ImageView batteryIcon;
    public final Guideline guideline;
    public final View headerDivider;
    public final TextView lastUpdateText;
    public final TextView levelText;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final View footerDivider;
    public final TextView emptyText;
    public final ImageView warningIcon;
    public final TextView warningText;

    /**
     * Starts null and is set through the abstract setter.
     */
    protected BatteryViewModel batteryViewModel;

    protected BatteryManagementBinding(Object bindingComponent, View root, int localFieldCount, ImageView batteryIcon, ImageView statusIcon, ProgressBar progressBar, TextView levelText, TextView statusText, TextView lastUpdateText, Guideline guideline, View headerDivider, View footerDivider, SwipeRefreshLayout refreshLayout, TextView emptyText, ImageView warningIcon, TextView warningText) {
        super(bindingComponent, root, localFieldCount);
        this.batteryIcon = batteryIcon;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.levelText = levelText;
        this.statusText = statusText;
        this.lastUpdateText = lastUpdateText;
        this.guideline = guideline;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil, so callers without a
     * custom component need only the inflater.
     */
    public static BatteryManagementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates battery_management_fragment with no parent and without attaching it, so the caller
     * must add the returned root to a container itself; the cast holds only while that layout is
     * bound to this class.
     */
    @Deprecated
    public static BatteryManagementBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (BatteryManagementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.battery_management_fragment, null, false, component);
    }

    public abstract void setBatteryViewModel(BatteryViewModel batteryViewModel);
}
