/*
 * Holds the observable state that the congratulation layout binds to; the fragment writes these
 * fields, and the bound views update when they change.
 */
package com.prilenia.ui8.addcontroller.eula;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class EulaViewModel {

    public final ObservableField<String> serialNumber = new ObservableField<>("");
    public final ObservableField<String> macAddress = new ObservableField<>("");
    public final ObservableField<CharSequence> linkText = new ObservableField<>("");
    public final ObservableBoolean linkVisible = new ObservableBoolean(false);
    public final ObservableInt colorValue = new ObservableInt();
    public final ObservableField<CharSequence> welcomeText = new ObservableField<>("");
    public final ObservableField<CharSequence> agreeLabel = new ObservableField<>("");
    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    /**
     * The bottom sheet peek in pixels; it starts at 0 and the fragment animates it to half the
     * screen height minus the privacy panel's height.
     */
    public final ObservableInt peekHeight = new ObservableInt();
    /**
     * Starts fully opaque and is set to one minus the sheet's slide offset.
     */
    public final ObservableFloat sheetAlpha = new ObservableFloat(1f);
    public final ObservableInt sheetState = new ObservableInt(0);
    public final ObservableBoolean continueEnabled = new ObservableBoolean(false);
    /**
     * Stays empty until onCreateView sets the fragment's slide callback.
     */
    public final ObservableField<BottomSheetBehavior.BottomSheetCallback> sheetCallback = new ObservableField<>();


}
