/*
 * Declares the views of the custom dashboard screen: a WebView with title, subtitle and footer
 * text under an included settings title bar. It also holds two model slots, one for the dashboard
 * and one for its settings, which a concrete binding fills through the abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.customdashboard.home.CustomDashboardViewModel;
import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel;

public abstract class CustomDashboardActivityBinding extends ViewDataBinding {
    public final TextView footerText;
    public final TextView subtitleText;
    public final SettingsBackTitleBarBinding toolbarBinding;
    public final TextView titleText;
    public final WebView webView;

    protected CustomDashboardViewModel customDashboardViewModel;

    protected DashboardSettingsViewModel dashboardSettingsViewModel;

    /**
     * Views arrive in the order toolbar, web view, title, subtitle, footer, which is not the field
     * order. Three of them are TextViews, so swapped arguments would still compile but bind the
     * wrong view.
     */
    protected CustomDashboardActivityBinding(Object bindingComponent, View root, int localFieldCount, SettingsBackTitleBarBinding toolbarBinding, WebView webView, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setCustomDashboardViewModel(CustomDashboardViewModel customDashboardViewModel);

    public abstract void setDashboardSettingsViewModel(DashboardSettingsViewModel dashboardSettingsViewModel);
}
