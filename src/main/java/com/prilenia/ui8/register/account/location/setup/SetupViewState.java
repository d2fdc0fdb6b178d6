/*
 * Holds bindable state for a setup screen field: busy, visible, text, empty, enabled and focused
 * flags that bound views follow when set.
 */
package com.prilenia.ui8.register.account.location.setup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SetupViewState {
  public final ObservableBoolean isBusy = new ObservableBoolean();
  /**
   * Starts true while the other flags start false, and text starts as an empty string rather than
   * null.
   */
  public final ObservableBoolean isVisible = new ObservableBoolean(true);
  public final ObservableField<String> text = new ObservableField<>("");
  public final ObservableBoolean isEmpty = new ObservableBoolean();
  public final ObservableBoolean isEnabled = new ObservableBoolean();
  public final ObservableBoolean isFocused = new ObservableBoolean(false);
}
