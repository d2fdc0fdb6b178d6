/*
 * Observable values that the EULA fragment's setters write into: the EULA text, the checkbox state
 * and the contact-us visibility.
 */
package com.prilenia.ui8.privacy.eula;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AcceptEulaBindings {
	public final ObservableField<CharSequence> eulaText = new ObservableField<>("");
	public final ObservableBoolean accepted = new ObservableBoolean(false);
	public final ObservableBoolean contactUs = new ObservableBoolean(false);
}
