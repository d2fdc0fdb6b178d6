/*
 * Observable state the location-permission layout binds to; the fragment writes presenter updates
 * into it. By default the description and skip button are shown with the generic setup icon.
 */
package com.prilenia.ui8.register.account.location.permission;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lordemex.android.R;

public class LocationPermissionState {
    public ObservableBoolean descriptionVisible = new ObservableBoolean(true);
    public ObservableField<Integer> iconResource = new ObservableField<>(Integer.valueOf(R.drawable.setup));
    public ObservableBoolean skipVisible = new ObservableBoolean(true);
}
