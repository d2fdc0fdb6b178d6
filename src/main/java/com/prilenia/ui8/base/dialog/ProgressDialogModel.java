/*
 * Holds observable title, message and three button labels for a message dialog, all starting as
 * empty strings. It also routes the three click handlers to one ResultListener as NEGATIVE,
 * NEUTRAL or POSITIVE. Clicks before setListener, or after it is given null, do nothing.
 */
package com.prilenia.ui8.base.dialog;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prilenia.dialog.MessageDisplay;

public class ProgressDialogModel {
    private MessageDisplay.ResultListener listener;

    /**
     * The fields are final, so bindings always observe the same objects. Change the text through
     * get...().set().
     */
    private final ObservableField<String> titleText = new ObservableField<String>("");
    private final ObservableField<String> messageText = new ObservableField<String>("");
    private final ObservableField<String> positiveLabel = new ObservableField<String>("");
    private final ObservableField<String> negativeLabel = new ObservableField<String>("");
    private final ObservableField<String> neutralLabel = new ObservableField<String>("");

    public final ObservableField<String> getMessageText() {
        return this.messageText;
    }

    public final ObservableField<String> getNegativeLabel() {
        return this.negativeLabel;
    }

    public final ObservableField<String> getNeutralLabel() {
        return this.neutralLabel;
    }

    public final ObservableField<String> getPositiveLabel() {
        return this.positiveLabel;
    }

    public final ObservableField<String> getTitleText() {
        return this.titleText;
    }

    public void onNegativeClick(View view) {
        // Read once into a local, so the null check and the call use the same listener even if
        // setListener runs in between.
        MessageDisplay.ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(MessageDisplay.ButtonType.NEGATIVE);
        }
    }

    public void onNeutralClick(View view) {
        MessageDisplay.ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(MessageDisplay.ButtonType.NEUTRAL);
        }
    }

    public void onPositiveClick(View view) {
        MessageDisplay.ResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(MessageDisplay.ButtonType.POSITIVE);
        }
    }

    /**
     * Replaces any earlier listener; only the latest one receives results.
     */
    public final void setListener(MessageDisplay.ResultListener listener) {
        this.listener = listener;
    }
}
