package com.prilenia.ui8.register.credentials.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.CredentialsBinding2;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.lordemex.android.R;

/**
 * Credentials form for adding a user, with its own layout and bindings.
 */
public class NewUserCredentialsView
  extends CredentialsViewBase
{
  public NewUserCredentialsView(Context context, CredentialsFormState state, SetupCredentialsView listener, Integer titleRes)
  {
    super(context, state, listener, titleRes);
  }
  
  @Override
  protected int getDefaultTextRes()
  {
    return R.string.ui7_add;
  }
  
  @Override
  public Integer getTitleRes()
  {
    return Integer.valueOf(R.string.ui8_m_new_user);
  }
  
  @Override
  public View inflateView(LayoutInflater inflater, ViewGroup container)
  {
    CredentialsBinding2 screenBinding = (CredentialsBinding2)DataBindingUtil.inflate(inflater, R.layout.fragment_new_user_credentials_ui8, container, false);
    // This layout names its variables differently from the base layout, so it is bound here rather
    // than in the base inflateView.
    screenBinding.setCredentialsItem(this.state.inputState);
    screenBinding.setCredentials(this.listener);
    bindTitle(screenBinding.toolbar);
    bindCredentials(screenBinding.actionButton);
    return screenBinding.getRoot();
  }
}
