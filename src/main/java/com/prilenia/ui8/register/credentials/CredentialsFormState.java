/*
 * Holds the credentials input state and an observable progress value that starts at zero.
 */
package com.prilenia.ui8.register.credentials;

import androidx.databinding.ObservableInt;

public class CredentialsFormState
{
  public final CredentialsState inputState = new CredentialsState();
  public final ObservableInt progress = new ObservableInt(0);
}
