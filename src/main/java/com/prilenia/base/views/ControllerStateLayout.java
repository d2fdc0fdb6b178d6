/*
 * Status banner that shows an establishing connection message only while the provider reports
 * ControllerStatus.PANEL_CONNECTING, and is gone for any other status or none. Callers trigger the
 * check through refreshState. The text view is looked up in onFinishInflate, so refreshState needs
 * inflation to be done first.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;

public class ControllerStateLayout extends LinearLayout {
    private TextView progressText;

    public ControllerStateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void initViews() {
        this.progressText = (TextView) findViewById(R.id.progressTextView);
    }

    private void showConnecting() {
        setVisibility(View.VISIBLE);
        this.progressText.setText(getContext().getString(R.string.ui7_establishing_connection));
    }

    public void refreshState() {
        // A null status hides the banner rather than failing on equals.
        if (ServiceLocator.getProvider().getControllerStatus() != null && ServiceLocator.getProvider().getControllerStatus().equals(ControllerStatus.PANEL_CONNECTING)) {
            showConnecting();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
}
