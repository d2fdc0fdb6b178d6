/*
 * Wizard progress item that exposes the action listener given to it as its value.
 */
package com.prilenia.ui8.adddevice.viewmodels;

import com.prilenia.dialog.ActionListener;

public class ProgressItemViewModel extends ItemViewModel {

    public final ActionListener<Integer> value;

    public ProgressItemViewModel(ActionListener<Integer> value) {
        this.value = value;
    }
}
