/*
 * A borderless dialog with an optional title, a message that may hold HTML links, and one OK
 * button. onCreate picks one of two layouts according to the flag given to the constructor, then
 * initViews looks up the views. The setters touch those views directly, so they only work after
 * the dialog has been created, for instance by show(). Pressing OK dismisses the dialog first and
 * then calls the confirm listener, if one was set.
 */
package com.prilenia.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prilenia.fragments.ConfirmListener;
import com.prilenia.core.viewmodel.HtmlUtils;
import com.lordemex.android.R;

public class AlertMessageDialog extends Dialog {

    protected TextView titleTextView;
    protected TextView messageTextView;
    protected View separatingLineView;
    private Button okButton;

    protected ConfirmListener confirmListener;

    /**
     * Chooses the alternate layout in onCreate; stays false unless the two-argument constructor is
     * given true.
     */
    private boolean isUi8Layout;

    public AlertMessageDialog(Context context) {
        super(context);
    }

    public AlertMessageDialog(Context context, boolean isUi8Layout) {
        super(context);
        if (isUi8Layout) {
            this.isUi8Layout = isUi8Layout;
        }
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closed; with no
     * listener set, OK only closes the dialog.
     */
    private void onOkClicked(final View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.confirmAction();
        }
    }

    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        messageTextView = (TextView) findViewById(R.id.messageTextView);
        separatingLineView = findViewById(R.id.separatingLineView);
        okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(this::onOkClicked);
    }

    public void setOkText(String okText) {
        okButton.setText(okText);
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * A null title hides both the title and the separating line; a non-null title, even an empty
     * one, is shown.
     */
    public void setTitleAndMessage(String title, String message) {
        if (title != null) {
            this.titleTextView.setVisibility(View.VISIBLE);
            this.titleTextView.setText(title);
        } else {
            this.titleTextView.setVisibility(View.GONE);
            this.separatingLineView.setVisibility(View.GONE);
        }

        // The message is first set as plain text, which covers null and empty input; a non-empty
        // message is then replaced by its HTML-parsed form and given LinkMovementMethod so links
        // inside it respond to taps.
        this.messageTextView.setText(message);
        if (message != null && message.length() > 0) {
            this.messageTextView.setText(HtmlUtils.fromHtml(message));
            this.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setTitleMessageAndOk(String title, String message, String okText) {
        setTitleAndMessage(title, message);
        okButton.setText(okText);
    }

    public void setMessageOnly(String message) {
        this.titleTextView.setVisibility(View.GONE);
        // The separating line is hidden only if the layout has one.
        if (separatingLineView != null) {
            separatingLineView.setVisibility(View.GONE);
        }
        this.messageTextView.setText(message);
        if (message != null && message.length() > 0) {
            this.messageTextView.setText(HtmlUtils.fromHtml(message));
            this.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setMessageAndOk(String message, String okText) {
        this.titleTextView.setVisibility(View.GONE);
        this.separatingLineView.setVisibility(View.GONE);

        this.messageTextView.setText(message);
        if (message != null && message.length() > 0) {
            this.messageTextView.setText(HtmlUtils.fromHtml(message));
            this.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        okButton.setText(okText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background lets the layout's own shape show, and the title
        // feature is requested before setContentView, which Android requires for window features.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (this.isUi8Layout) {
            setContentView(R.layout.dialog_alert_ui8);
        } else {
            setContentView(R.layout.dialog_alert);
        }

        initViews();
    }
}
