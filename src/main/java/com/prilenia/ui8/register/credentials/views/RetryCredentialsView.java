package com.prilenia.ui8.register.credentials.views;

import android.content.Context;

import androidx.databinding.ObservableInt;

import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.lordemex.android.R;

/**
 * Credentials form shown again after account creation failed, with the error message preset.
 */
public class RetryCredentialsView
  extends CredentialsViewBase
{
  public RetryCredentialsView(Context paramContext, CredentialsFormState paramCredentialsFormState, SetupCredentialsView paramSetupCredentialsView, Integer paramInteger, CreateAccountError paramCreateAccountError)
  {
    super(paramContext, paramCredentialsFormState, paramSetupCredentialsView, paramInteger);
    ObservableInt localObservableInt = paramCredentialsFormState.progress;
    // A null error is shown as the UNKNOWN message.
    if (paramCreateAccountError == null) {
      paramCreateAccountError = CreateAccountError.UNKNOWN;
    }
    int i = paramCreateAccountError.messageId;
    localObservableInt.set(i);
    // Starts in the validating state so the fields show their checks straight away.
    paramCredentialsFormState.inputState.validating.set(true);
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
