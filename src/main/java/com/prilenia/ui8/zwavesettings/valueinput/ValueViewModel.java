/*
 * Holds the text of a parameter value box and converts it to an int on request. setValueText seeds
 * the text asynchronously, and getIntValue reads it synchronously.
 */
package com.prilenia.ui8.zwavesettings.valueinput;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ValueViewModel extends BaseViewModel {
    /**
     * Starts at "0", so getIntValue returns 0 before any input arrives.
     */
    private final MutableLiveData<String> inputValueText = new MutableLiveData<>("0");

    public ValueViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<String> getInputValueText() {
        return this.inputValueText;
    }

    /** Returns 0 when the input is empty. */
    public final int getIntValue() {
        CharSequence text = this.inputValueText.getValue();
        boolean isEmpty = true;
        if (!(text == null || text.length() == 0)) {
            isEmpty = false;
        }
        if (isEmpty) {
            return 0;
        }
        try {
            // Parses as base-10 int: "12" gives 12, while "0x1F", "1.5" or "3000000000" throw
            // NumberFormatException and give 0.
            return Integer.valueOf(String.valueOf(this.inputValueText.getValue())).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void setValueText(Object value) {
        boolean hasText = true;
        // A null value becomes the string "null" and passes this check, so null is posted; only a
        // value whose string form is empty, such as "", is skipped.
        if (String.valueOf(value).length() <= 0) {
            hasText = false;
        }
        if (hasText) {
            this.inputValueText.postValue(value == null ? null : value.toString());
        }
    }
}
