/*
 * Alert bar view that inflates its card layout through data binding and reaches all child views
 * through that binding. The bar's frame is the container that getContainerView returns. silence
 * hides that frame, while a tap on it only hides the options row. setTitle puts its text into the
 * label view.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.databinding.FrameLayoutCardBinding;
import com.lordemex.android.R;

public final class AlerterView extends AlertView implements View.OnClickListener {
    private FrameLayoutCardBinding binding;

    public AlerterView(Context context) {
        super(context);
        // Inflated and attached to this view. The binding holds the views.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alerter_alert_view, this, true);
        // The cast needs the generated binding of alerter_alert_view to be a
        // FrameLayoutCardBinding, or construction throws ClassCastException.
        this.binding = (FrameLayoutCardBinding) inflated;
        // Keeps the alert above every other view.
        ViewCompat.setTranslationZ(this, 2.14748365E9f);
    }

    @Override // com.prilenia.base.views.AlertView
    public View getContainerView() {
        FrameLayout frameLayout = this.binding.alertBarFrameLayout;
        return frameLayout;
    }

    @Override // com.prilenia.base.views.AlertView
    public void hideOptions() {
        this.binding.linearLayout.setVisibility(View.GONE);
    }

    @Override // com.prilenia.base.views.AlertView
    public void silence() {
        this.binding.alertBarFrameLayout.setVisibility(View.GONE);
    }

    @Override // com.prilenia.base.views.AlertView, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tap listener is set each time the view is attached to a window, not in the
        // constructor.
        this.binding.alertBarFrameLayout.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the options row goes away; the bar itself stays visible.
        hideOptions();
    }

    @Override // com.prilenia.base.views.AlertView
    public void setTitle(String title) {
        this.binding.labelText.setText(title);
    }
}
