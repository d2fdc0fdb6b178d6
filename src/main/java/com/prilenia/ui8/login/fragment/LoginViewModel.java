/*
 * Form state for login, held in observable fields for data binding and read through
 * LoginCredentials.
 */
package com.prilenia.ui8.login.fragment;

import androidx.databinding.ObservableField;

import java.util.Calendar;
import java.util.TimeZone;

public class LoginViewModel implements  LoginCredentials {

    /**
     * Both fields start as empty strings, so the presenter's trim calls only meet null if
     * something sets a field to null.
     */
    public final ObservableField<String> username = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    public final ObservableField<Boolean> hideForgotUsername = new ObservableField<>(false);

    @Override
    public String getUsername() {
        return username.get();
    }

    @Override
    public String getPassword() {
        return password.get();
    }

    /**
     * Returns the year from a calendar in the device's default time zone, computed on each call.
     */
    public int getCurrentYear() {
        return Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
    }
}
