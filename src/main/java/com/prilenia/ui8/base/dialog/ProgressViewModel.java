/*
 * Holds the observable progress message that ProgressDialogFragment binds and saves.
 */
package com.prilenia.ui8.base.dialog;

import androidx.databinding.ObservableField;

public class ProgressViewModel {
    public final ObservableField<String> message = new ObservableField<String>("");
}
