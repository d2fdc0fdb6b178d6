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

/**
 * Base binding for the battery management screen, with a swipe-to-refresh wrapper, level and
 * status texts, and warning views.
 */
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

    protected BatteryViewModel batteryViewModel;

    /**
     * Views are passed in layout order, not field order. The three ImageViews map to batteryIcon,
     * statusIcon and warningIcon, and the two unnamed Views to headerDivider and then
     * footerDivider.
     */
    protected BatteryManagementBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, Guideline guideline, View view2, View view3, SwipeRefreshLayout swipeRefreshLayout, TextView textView4, ImageView imageView3, TextView textView5) {
        super(obj, view, i);
        this.batteryIcon = imageView;
        this.statusIcon = imageView2;
        this.progressBar = progressBar;
        this.levelText = textView;
        this.statusText = textView2;
        this.lastUpdateText = textView3;
        this.guideline = guideline;
        this.headerDivider = view2;
        this.footerDivider = view3;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyText = textView4;
        this.warningIcon = imageView3;
        this.warningText = textView5;
    }

    public static BatteryManagementBinding inflate(LayoutInflater layoutInflater) {
        // Uses the library's default binding component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryManagementBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // The root is not attached to a parent. The caller must add the returned root itself.
        return (BatteryManagementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.battery_management_fragment, null, false, obj);
    }

    public abstract void setBatteryViewModel(BatteryViewModel batteryViewModel);
}
