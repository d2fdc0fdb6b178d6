/*
 * Holds the observable values that the password layout binds to; setting any field notifies the
 * bound views. Defaults are zero, empty or false, so before the first update the bar has no length
 * and the rules stay hidden.
 */
package com.prilenia.ui8.passwordvalidation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class PasswordErrorState {

  public final ObservableInt progress = new ObservableInt(0);
  public final ObservableInt messageRes = new ObservableInt(0);
  public final ObservableField<String> color = new ObservableField<>("");
  public final ObservableBoolean valid = new ObservableBoolean(false);
  public final ObservableBoolean showRules = new ObservableBoolean(false);
  public final ObservableField<String> strengthText = new ObservableField<>();
  public final ObservableInt strengthColor = new ObservableInt(0);
}
