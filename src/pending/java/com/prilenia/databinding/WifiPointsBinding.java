package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

/**
 * Base binding for a Wi-Fi point entry with signal and status icons, three texts and two buttons.
 */
public abstract class WifiPointsBinding extends ViewDataBinding {
    public final Button connectButton;
    public final TextView detailText;
    public final Button secondaryButton;
    public final ImageView signalIcon;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;

    protected WifiPointsViewModel mWifiPointsViewModel;

    /**
     * The first ImageView is the signal icon and the second is the status icon. The TextViews map
     * to title, subtitle and detail.
     */
    protected WifiPointsBinding(Object obj, View view, int i, ImageView imageView, Button button, Button button2, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.signalIcon = imageView;
        this.connectButton = button;
        this.secondaryButton = button2;
        this.statusIcon = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
