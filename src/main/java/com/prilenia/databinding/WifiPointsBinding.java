/*
 * Serves two layouts through one base class: each constructor fills the views of its own layout
 * and sets every view of the other layout to null, since all fields are final and must be
 * assigned. Only titleText and subtitleText are filled by both, so code reading any other view
 * field must know which constructor built the binding or check for null. The view model reaches
 * the generated subclass through setWifiPointsViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

/**
 * Base binding for a Wi-Fi point entry with signal and status icons, three texts and two buttons,
 * and for the Wi-Fi points screen holding its guidelines, image, list and the two texts;
 * subclasses supply the view model binding.
 */
public abstract class WifiPointsBinding extends ViewDataBinding {
    /**
     * Null when the screen constructor built the binding.
     */
    public final Button connectButton;
    public final TextView detailText;
    public final Button secondaryButton;
    public final ImageView signalIcon;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    /**
     * One of the two view fields that both constructors assign.
     */
    public final TextView titleText;

    /**
     * Null until assigned; this class declares only the abstract setter for it.
     */
    protected WifiPointsViewModel mWifiPointsViewModel;
    /**
     * Null when the entry constructor built the binding.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineBottom;

    /**
     * Entry constructor: the guidelines, image and RecyclerView are left null.
     */
    protected WifiPointsBinding(Object bindingComponent, View root, int localFieldCount, ImageView signalIcon, Button connectButton, Button secondaryButton, ImageView statusIcon, TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.signalIcon = signalIcon;
        this.connectButton = connectButton;
        this.secondaryButton = secondaryButton;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.guidelineStart = null;
        this.guidelineEnd = null;
        this.imageView = null;
        this.recyclerView = null;
        this.guidelineMiddle = null;
        this.guidelineBottom = null;
    }

    /**
     * Screen constructor: the signal and status icons, both buttons and detailText are left null.
     */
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
        this.signalIcon = null;
        this.connectButton = null;
        this.secondaryButton = null;
        this.statusIcon = null;
        this.detailText = null;
    }

    public abstract void setWifiPointsViewModel(WifiPointsViewModel WifiPointsViewModel);
}
