package com.prilenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the Wi-Fi points screen holding its guidelines, image, list and the two texts;
 * subclasses supply the view model binding.
 */
public abstract class WifiPointsBinding extends ViewDataBinding {

    protected com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel mWifiPointsViewModel;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final Guideline guidelineMiddle;

    public final Guideline guidelineBottom;

    public final TextView titleText;

    public final TextView subtitleText;

    protected WifiPointsBinding(Object bindingComponent, View root, int localFieldCount,
                                Guideline guidelineStart, Guideline guidelineEnd, ImageView imageView,
                                RecyclerView recyclerView, Guideline guidelineMiddle,
                                Guideline guidelineBottom, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setWifiPointsViewModel(com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel WifiPointsViewModel);
}
