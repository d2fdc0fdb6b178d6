/*
 * Abstract data-binding holder for a layout with a label, a ProgressBar, two ConstraintLayout
 * guidelines and an included LayoutBackTitleBarBinding, tied to a
 * DeviceDiscoveryProgressViewModel. The constructor forwards setup to ViewDataBinding and stores
 * each view; a subclass implements setViewModel.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.learningmode.devicediscoveryprogress.DeviceDiscoveryProgressViewModel;

public abstract class DeviceDiscoveryProgressBinding extends ViewDataBinding {

    public final TextView label;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ProgressBar progressBar;

    /**
     * Binding object of an included layout rather than a View; its views are reached through this
     * field.
     */
    public final LayoutBackTitleBarBinding includedPanel;

    protected DeviceDiscoveryProgressViewModel mViewModel;

    /**
     * startGuideline and endGuideline share a type, so swapping those arguments still compiles but
     * binds the wrong guideline.
     */
    protected DeviceDiscoveryProgressBinding(Object bindingComponent, View root, int localFieldCount, TextView label, Guideline startGuideline, Guideline endGuideline, ProgressBar progressBar, LayoutBackTitleBarBinding includedPanel) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.progressBar = progressBar;
        this.includedPanel = includedPanel;
    }

    public abstract void setViewModel(DeviceDiscoveryProgressViewModel viewModel);
}
