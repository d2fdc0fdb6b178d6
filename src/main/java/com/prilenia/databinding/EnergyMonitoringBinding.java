package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.energymonitoring.EnergyMonitoringViewModel;
import com.lordemex.android.R;

/**
 * Base binding for the energy monitoring screen: a WebView with a progress bar.
 */
public abstract class EnergyMonitoringBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;
    protected EnergyMonitoringViewModel viewModel;

    protected EnergyMonitoringBinding(Object obj, View view, int i, WebView webView2, ProgressBar progressBar2) {
        super(obj, view, i);
        this.webView = webView2;
        this.progressBar = progressBar2;
    }

    public static EnergyMonitoringBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnergyMonitoringBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflated without a parent and not attached.
        return (EnergyMonitoringBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_energy_monitoring, null, false, obj);
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(EnergyMonitoringViewModel energyMonitoringViewModel);
}
