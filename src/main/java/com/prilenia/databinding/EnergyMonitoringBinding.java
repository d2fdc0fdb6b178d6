/*
 * Holds the WebView and ProgressBar of the energy monitoring fragment layout, together with a view
 * model slot that subclasses fill through setViewModel. The two inflate helpers inflate
 * fragment_energy_monitoring with no parent, using the default binding component unless one is
 * given.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.energymonitoring.EnergyMonitoringViewModel;
import com.lordemex.android.R;

public abstract class EnergyMonitoringBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final WebView webView;
    /**
     * Left for the concrete subclass to assign and read during its binding pass.
     */
    protected EnergyMonitoringViewModel viewModel;

    protected EnergyMonitoringBinding(Object bindingComponent, View root, int localFieldCount, WebView webView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public static EnergyMonitoringBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnergyMonitoringBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The caller must attach the returned root view, since it is inflated with no parent and
        // attach set to false.
        return (EnergyMonitoringBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_energy_monitoring, null, false, component);
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(EnergyMonitoringViewModel energyMonitoringViewModel);
}
