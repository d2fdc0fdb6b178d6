/*
 * An alert bar that inflates its own data-bound layout into itself and hides its frame when its
 * icon is tapped. The overridden AlertView methods reach the title, frame and options container
 * through the binding created in the constructor.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.databinding.LocalModeAlertViewBinding;
import com.lordemex.android.R;

/**
 * Alert bar shown in local mode
 */

public final class LocalModeAlertView extends AlertView {

    private LocalModeAlertViewBinding binding;

    public LocalModeAlertView(Context context) {
        super(context, null, 0);
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.local_mode_alert_view, this, true);
        this.binding = (LocalModeAlertViewBinding) inflate;
        // A very large Z value draws the bar above sibling views with lower Z.
        androidx.core.view.ViewCompat.setZ(this, 2.14748365E9f);
    }

    private static final void onAlertBarClicked(final LocalModeAlertView alertView,
                                                final View view) {
        alertView.silence();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The click listener is set each time the view is attached to a window; tapping the icon
        // calls silence.
        this.binding.icon.setOnClickListener(view -> LocalModeAlertView.onAlertBarClicked(this, view));
    }

    @Override
    public View getContainerView() {
        FrameLayout identity = this.binding.frame;
        return identity;
    }

    @Override
    public void silence() {
        // Hides the same frame that getContainerView returns.
        this.binding.frame.setVisibility(View.GONE);
    }

    @Override
    public void hideOptions() {
        this.binding.container.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String str) {
        this.binding.titleView.setText(str);
    }
}
