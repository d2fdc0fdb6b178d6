/*
 * A non-cancelable progress dialog whose title and message lines hide themselves when empty.
 * showProgress shows the dialog first, which creates the layout, and only then fills in the text
 * views. dismiss does nothing unless the dialog is showing and has a window.
 */
package com.prilenia.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lordemex.android.R;

public class ProgressDialog2 extends Dialog {

    public ProgressDialog2(Context context) {
        super(context);
        // Window features must be requested before content is set, so this happens in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showProgress(String title, String message) {
        show();
        TextView messageTextView = (TextView) this.findViewById(R.id.tv_message);
        TextView titleTextView = (TextView) this.findViewById(R.id.tv_title);
        // Null checks allow layouts that lack one of the views; null or empty text gives GONE
        // instead of a blank line.
        if (titleTextView != null) {
            titleTextView.setText(title);

            if (title != null && title.length() > 0) {
                titleTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
        }

        if (messageTextView != null) {
            messageTextView.setText(message);

            if (message != null && message.length() > 0) {
                messageTextView.setVisibility(View.VISIBLE);
            } else {
                messageTextView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        } else if (getWindow() == null) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_progress);
        setCancelable(false);
    }

}
