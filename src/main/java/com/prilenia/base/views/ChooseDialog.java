/*
 * A yes/no dialog that reports the user's answer to a ChoiceCallback together with an integer
 * index chosen by the caller. onCreate picks the layout, widens the window to 90% of the display
 * width and wires both buttons. The setup methods then fill the title, message and button texts,
 * so they must be called after the dialog has been created. Either button dismisses the dialog
 * before invoking the callback.
 */
package com.prilenia.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.prilenia.fragments.ChoiceCallback;
import com.lordemex.android.R;

public class ChooseDialog extends Dialog {

    protected TextView titleTextView;
    protected TextView messageTextView;
    protected Button yesButton;
    protected Button noButton;

    /**
     * Index to distinguish 2 calls with the same interface method
     */
    protected int chooseIndex;

    private ChoiceCallback chooseInterface;
    /**
     * Fraction of the display width the window takes; on a 1080-pixel-wide screen the window
     * becomes 972 pixels wide.
     */
    private final float WINDOW_PERCENTAGE_WIDTH = 0.9f;

    private boolean isUi8Layout;

    public ChooseDialog(Context context) {
        super(context);
    }

    public ChooseDialog(Context context, boolean isUi8Layout) {
        super(context);
        if (isUi8Layout) {
            this.isUi8Layout = true;
        } else {
            this.isUi8Layout = false;
        }
    }

    /**
     * Copies the current window attributes so only the width changes, then truncates the product
     * to an int.
     */
    private void setWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) (displaymetrics.widthPixels * WINDOW_PERCENTAGE_WIDTH);
        getWindow().setAttributes(lp);
    }

    protected void initViews() {
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        messageTextView = (TextView) findViewById(R.id.messageTextView);
        yesButton = (Button) findViewById(R.id.yesButton);
        noButton = (Button) findViewById(R.id.noButton);
        // Each button closes the dialog first and passes chooseIndex back, so one callback can
        // serve several dialogs; without a callback the buttons only close it.
        yesButton.setOnClickListener(view -> {
            dismiss();
            if (chooseInterface != null) {
                chooseInterface.chooseYes(chooseIndex);
            }
        });
        noButton.setOnClickListener(view -> {
            dismiss();
            if (chooseInterface != null) {
                chooseInterface.chooseNo(chooseIndex);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isUi8Layout) {
            setContentView(R.layout.dialog_choose_ui8);
        } else {
            setContentView(R.layout.dialog_choose);
        }
        // initViews must run before any setup method, since those methods use the views it looks
        // up.
        setWidth();
        initViews();
    }


    /**
     * Set the value of the button for no
     */
    public void setNoButtonText(String noButtonText) {
        noButton.setText(noButtonText);
    }

    /**
     * Set the value of the button for yes
     */
    public void setYesButtonText(String yesButtonText) {
        yesButton.setText(yesButtonText);
    }

    public void setupButtons(String yesText, String noText) {
        yesButton.setText(yesText);
        noButton.setText(noText);
    }

    /**
     * Stores the callback and index read by the button listeners; a later call replaces both.
     */
    public void setupValues(ChoiceCallback chooseInterface, int chooseIndex, String title, String message) {
        this.chooseInterface = chooseInterface;
        this.chooseIndex = chooseIndex;
        titleTextView.setText(title);
        messageTextView.setText(message);
    }

    public void setupValuesWithoutTitle(ChoiceCallback chooseInterface, int chooseIndex, String message) {
        this.chooseInterface = chooseInterface;
        this.chooseIndex = chooseIndex;
        // Hides only the title; it stays hidden for later setupValues calls, which set its text
        // but not its visibility.
        titleTextView.setVisibility(View.GONE);
        messageTextView.setText(message);
    }

}
