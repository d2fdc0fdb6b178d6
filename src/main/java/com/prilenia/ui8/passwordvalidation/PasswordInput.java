package com.prilenia.ui8.passwordvalidation;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class PasswordInput {

  /**
   * Starts at level 0 with empty text. The field is a raw ObservableField, so text can hold a
   * value of any type.
   */
  public final ObservableInt strengthLevel = new ObservableInt(0);

  public final ObservableField text = new ObservableField<>("");
}
