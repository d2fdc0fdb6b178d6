/*
 * Pairs a WebView with a ProgressBar. The constructor only stores the two views that a concrete
 * subclass passes in, and no model variable is declared.
 */
package com.prilenia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    protected WebViewBinding(final Object _bindingComponent, final View _root,
                             final int _localFieldCount, final WebView webView,
                             final ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.progressBar = progressBar;
    }

}
