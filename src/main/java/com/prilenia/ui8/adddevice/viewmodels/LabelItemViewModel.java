/*
 * Holds the fixed text of a plain label item in the wizard.
 */
package com.prilenia.ui8.adddevice.viewmodels;

public class LabelItemViewModel extends ItemViewModel {

    public final String text;

    public LabelItemViewModel(final String text) {
        this.text = text;
    }
}
