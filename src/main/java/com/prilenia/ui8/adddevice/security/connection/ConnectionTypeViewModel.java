package com.prilenia.ui8.adddevice.security.connection;

import android.widget.RadioGroup;

import androidx.databinding.ObservableBoolean;

/**
 * State of the security options on the connection screen: whether the authenticated option is
 * offered and selected, whether the unauthenticated option is shown, and whether the option list
 * is expanded. The screen itself receives the option changes.
 */
public class ConnectionTypeViewModel {
    public final ObservableBoolean authenticatedAvailable = new ObservableBoolean(false);
    public final ObservableBoolean authenticatedSelected = new ObservableBoolean(false);
    public final ObservableBoolean unauthenticatedVisible = new ObservableBoolean(false);
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener;

    public ConnectionTypeViewModel(RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
