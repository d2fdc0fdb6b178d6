/*
 * Holds the welcome screen's bound state; the fragment writes it and the layout reads it. The
 * observable fields notify the binding on change, while buttonTextColor is a plain colour resource
 * id.
 */
package com.prilenia.ui8.welcome;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lordemex.android.R;

public class WelcomeViewModel {
    public final ObservableField<CharSequence> welcomeText = new ObservableField<>("");
    public final ObservableField<CharSequence> promoText = new ObservableField<>("");
    public final ObservableBoolean showPromo = new ObservableBoolean(false);
    public final ObservableBoolean done = new ObservableBoolean(false);
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    public Integer buttonTextColor = R.color.text_light_color;
}
