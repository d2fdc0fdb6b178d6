/*
 * Yes/no/retry dialog built on ChooseDialog. initViews makes the retry button and its separator
 * visible and swaps in listeners for all three buttons. setupValues then supplies the callback, an
 * index and the texts. A click on any button dismisses the dialog first and then reports the
 * stored chooseIndex to the callback, so one callback can tell several prompts apart by that
 * index.
 */
package com.prilenia.cameras.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.prilenia.base.views.ChooseDialog;
import com.prilenia.fragments.RetryChoiceCallback;
import com.lordemex.android.R;

public class CameraChooseDialog extends ChooseDialog {

    /**
     * Assigned only in initViews; setRetryButtonText needs initViews to have run first.
     */
    private Button retryButton;
    /**
     * May stay null, in which case the buttons only dismiss the dialog.
     */
    private RetryChoiceCallback chooseInterface;

    public CameraChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        retryButton = findViewById(R.id.retryButton);
        retryButton.setVisibility(View.VISIBLE);
        findViewById(R.id.separatorView).setVisibility(View.VISIBLE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (chooseInterface != null) {
                    chooseInterface.chooseRetry(chooseIndex);
                }
            }
        });

        // Replaces whatever listener ChooseDialog put on yesButton, so the answer goes to the
        // RetryChoiceCallback instead.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (chooseInterface != null) {
                    chooseInterface.chooseYes(chooseIndex);
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (chooseInterface != null) {
                    chooseInterface.chooseNo(chooseIndex);
                }
            }
        });
    }

    public void setRetryButtonText(String value) {
        retryButton.setText(value);
    }

    /**
     * Writes the inherited chooseIndex that every button passes back. The text views come from
     * super.initViews, so call this after the views exist.
     */
    public void setupValues(RetryChoiceCallback chooseInterface, int chooseIndex, String title, String message) {
        this.chooseInterface = chooseInterface;
        this.chooseIndex = chooseIndex;
        titleTextView.setText(title);
        messageTextView.setText(message);
    }
}
