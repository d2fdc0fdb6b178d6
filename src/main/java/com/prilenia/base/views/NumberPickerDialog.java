package com.prilenia.base.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.prilenia.fragments.ChoiceCallback;

/**
 * Yes/no dialog that shows a number picker in place of the message; the callback reads the picked
 * number through getValue.
 */
public class NumberPickerDialog extends ChooseDialog {

    private NumberPicker numberPicker;

    public NumberPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        numberPicker = new NumberPicker(getContext());
        ViewGroup parent = (ViewGroup) messageTextView.getParent();
        parent.addView(numberPicker, parent.indexOfChild(messageTextView) + 1);
        titleTextView.setVisibility(View.GONE);
        messageTextView.setVisibility(View.GONE);
    }

    /**
     * Like the other setters, this must be called after show(). The picker runs from minValue to
     * maxValue and starts at value (kept inside that range by the picker).
     */
    public void setupValues(ChoiceCallback chooseInterface, int chooseIndex, double minValue, double maxValue, int value) {
        setupValues(chooseInterface, chooseIndex, "", "");
        numberPicker.setMinValue((int) minValue);
        numberPicker.setMaxValue((int) maxValue);
        numberPicker.setValue(value);
    }

    public int getValue() {
        return numberPicker.getValue();
    }
}
