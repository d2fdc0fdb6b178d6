/*
 * Observable state the data-bound layout reads: one FieldState per form field, visibility flags
 * for the content and description (both start true), and the save action, which runs the callback
 * given to the constructor.
 */
package com.prilenia.ui8.services.configure.contacts.details.fragment;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.prilenia.ui8.viewmodel.FormViewModel;

public class ContactFormViewModel
{
    public final FieldState firstName = new FieldState();
    public final FieldState lastName = new FieldState();
    public final FieldState phone = new FieldState();
    public final FieldState passcode = new FieldState();
    public final ObservableBoolean contentVisible = new ObservableBoolean(true);
    public final ObservableBoolean descriptionVisible = new ObservableBoolean(true);

    public final FormViewModel saveAction;

    public ContactFormViewModel(ActionCallback actionCallback)
    {
        saveAction = new FormViewModel(actionCallback);
    }
}
