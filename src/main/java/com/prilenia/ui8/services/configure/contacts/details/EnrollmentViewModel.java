/*
 * Holds the observable fields that the enrollment layout binds to: the formatted title text and
 * the listener for the link.
 */
package com.prilenia.ui8.services.configure.contacts.details;

import android.view.View;

import androidx.databinding.ObservableField;

public class EnrollmentViewModel {

    /**
     * Starts as an empty string, so the bound text is never null before onCreate sets it.
     */
    public final ObservableField<CharSequence> title = new ObservableField<>("");
    public final ObservableField<View.OnClickListener> linkClickListener = new ObservableField<>();

}
