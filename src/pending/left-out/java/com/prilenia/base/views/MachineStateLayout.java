/*
 * Shows an establishing-connection message while ConnectionStatus reports connecting, and hides
 * itself otherwise. The text view is bound after inflation. updateVisibility must be called
 * whenever the status may have changed, since nothing here listens for it.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.base.utils.ConnectionStatus;

public class MachineStateLayout extends LinearLayout {

    private TextView progressText;

    public MachineStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes, so binding earlier would find no text
        // view.
        bindViews();
    }

    private void bindViews() {
        progressText = (TextView)findViewById(R.id.progressTextView);
    }

    public void updateVisibility() {
        if (ConnectionStatus.isConnecting()) {
            showEstablishingConnection();
        } else {
            setVisibility(View.GONE);
        }
    }

    private void showEstablishingConnection() {
        setVisibility(View.VISIBLE);
        progressText.setText(getContext().getString(R.string.ui7_establishing_connection));
    }
}
