/*
 * A credentials screen variant with its own layout, its own default button text and a new-user
 * title. Its inflateView replaces the base layout but still calls bindTitle and bindCredentials,
 * so the form state, the listener and the password error panel wiring stay the same as in the
 * base.
 */
package com.prilenia.ui8.register.credentials.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.CredentialsBinding;
import com.prilenia.databinding.FragmentNewUserCredentialsUi8Binding;
import com.prilenia.databinding.ProgressButtonBinding;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.lordemex.android.R;

public class NewUserCredentialsView
  extends CredentialsViewBase
{
  public NewUserCredentialsView(Context paramContext, CredentialsFormState paramCredentialsFormState, SetupCredentialsView paramSetupCredentialsView, Integer paramInteger)
  {
    super(paramContext, paramCredentialsFormState, paramSetupCredentialsView, paramInteger);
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
  public View inflateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    int i = R.layout.fragment_new_user_credentials_ui8;
    FragmentNewUserCredentialsUi8Binding localBinding = (FragmentNewUserCredentialsUi8Binding)DataBindingUtil.inflate(paramLayoutInflater, i, paramViewGroup, false);
    // Unlike the base, which binds the whole form state to the screen, this layout receives only
    // inputState along with the listener.
    localBinding.setCredentialsItem(this.state.inputState);
    localBinding.setCredentials(this.listener);
    // The toolbar binding of this layout gets the button text through bindTitle.
    ProgressButtonBinding localProgressButtonBinding = localBinding.toolbar;
    bindTitle(localProgressButtonBinding);
    // The actionButton binding of this layout is wired as the credentials form and stored as the
    // current binding.
    CredentialsBinding localCredentialsBinding = localBinding.actionButton;
    bindCredentials(localCredentialsBinding);
    return localBinding.getRoot();
  }
}
