/*
 * Holds direct references to a bills layout's image, container, web view and progress bar as an
 * abstract ViewDataBinding, along with one BillsViewModel variable. A concrete subclass supplies
 * the views to the constructor and implements setBills to receive the model.
 */
package com.prilenia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.bills.BillsViewModel;

public abstract class BillsBinding extends ViewDataBinding {
    public final ImageView image;
    public final ConstraintLayout container;
    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * Protected so a subclass implementing setBills can keep the model here and read it when
     * binding.
     */
    protected BillsViewModel bills;

    protected BillsBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, ConstraintLayout container, WebView webView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    public abstract void setBills(BillsViewModel viewModel);
}
