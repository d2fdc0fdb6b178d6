/*
 * A credentials screen for retrying account creation, with retry as its default button text and no
 * title.
 */
package com.prilenia.ui8.register.credentials.views;

import android.content.Context;

import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.lordemex.android.R;

public class RetryCredentialsView
  extends CredentialsViewBase
{
  public RetryCredentialsView(Context context, CredentialsFormState state, SetupCredentialsView listener, Integer titleRes, CreateAccountError error)
  {
    super(context, state, listener, titleRes);
    // A null error falls back to UNKNOWN, so progress always receives a message id.
    if (error == null) {
      error = CreateAccountError.UNKNOWN;
    }
    // Writes into the shared form state in the constructor, so the message id and the validating
    // flag are set before any inflation.
    state.progress.set(error.messageId);
    state.inputState.validating.set(true);
  }
  
  @Override
  protected int getDefaultTextRes()
  {
    return R.string.ui8_m_retry;
  }
  
  @Override
  public Integer getTitleRes()
  {
    return null;
  }
}
