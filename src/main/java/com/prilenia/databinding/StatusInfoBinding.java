/*
 * Abstract base for the Z-Wave status info screen. It holds title, value and caption texts and a
 * nested back-title toolbar binding, and declares the StatusInfoViewModel variable that a subclass
 * binds through the protected viewModel field.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.zwavesettings.statusinfo.StatusInfoViewModel;

public abstract class StatusInfoBinding extends ViewDataBinding {

    public final TextView title;

    public final TextView value;

    public final TextView caption;

    public final LayoutBackTitleBarBinding toolbarLayout;

    protected StatusInfoViewModel viewModel;

    /**
     * Keeps the toolbar as its own nested binding object alongside the three text views.
     */
    protected StatusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView value, TextView caption, LayoutBackTitleBarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.caption = caption;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(StatusInfoViewModel viewModel);
}
