/*
 * Inflates the credentials screen with data binding and wires the shared form state and the
 * listener into it. inflateView builds the screen binding, sets the button text through bindTitle
 * and attaches the nested credentials binding through bindCredentials. bindCredentials also stores
 * that binding, so getBinding can return it until unbind clears it. Subclasses change the layout
 * and the default button text by overriding inflateView and getDefaultTextRes.
 */
package com.prilenia.ui8.register.credentials.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.CredentialsBinding;
import com.prilenia.databinding.FragmentSetupCredentialsUi8Binding;
import com.prilenia.databinding.ProgressButtonBinding;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.credentials.CredentialsFormState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.lordemex.android.R;

public class CredentialsViewBase
{
  protected final Context context;
  protected final CredentialsFormState state;
  protected final SetupCredentialsView listener;
  private final Integer titleRes;
  /**
   * Set only by bindCredentials and cleared by unbind, so it is null before inflation and after
   * unbind.
   */
  private CredentialsBinding binding;
  
  public CredentialsViewBase(Context context, CredentialsFormState state, SetupCredentialsView listener, Integer titleRes)
  {
    this.context = context;
    this.state = state;
    this.listener = listener;
    this.titleRes = titleRes;
  }
  
  /**
   * Keeps the password error panel opposite to the input layout's own error. When the layout
   * clears its error the panel is shown, and when the layout shows an error the panel is hidden.
   */
  private TextInputLayoutWithError.ErrorListener createErrorListener(final CredentialsBinding credentialsBinding)
  {
    return new TextInputLayoutWithError.ErrorListener()
    {
      @Override
      public void onErrorCleared()
      {
        credentialsBinding.passwordError.show();
      }
      
      @Override
      public void onErrorShown()
      {
        credentialsBinding.passwordError.hide();
      }
    };
  }
  
  public CredentialsBinding getBinding()
  {
    return this.binding;
  }
  
  protected int getDefaultTextRes()
  {
    return R.string.ui8_m_next;
  }
  
  public Integer getTitleRes()
  {
    return Integer.valueOf(R.string.ui8_m_register);
  }
  
  public View inflateView(LayoutInflater inflater, ViewGroup container)
  {
    // With attachToRoot set to false, the returned root is not yet attached to container.
    FragmentSetupCredentialsUi8Binding screenBinding = (FragmentSetupCredentialsUi8Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_setup_credentials_ui8, container, false);
    screenBinding.setCredentialsStatus(this.state);
    screenBinding.setCredentialsModel(this.listener);
    bindTitle(screenBinding.saveButton);
    bindCredentials(screenBinding.contentLayout);
    return screenBinding.getRoot();
  }
  
  public void unbind()
  {
    this.binding = null;
  }
  
  protected final void bindCredentials(CredentialsBinding credentialsBinding)
  {
    // Stored first, so getBinding returns the nested binding that is currently wired.
    this.binding = credentialsBinding;
    credentialsBinding.setCredentialsModel(this.state.inputState);
    credentialsBinding.setPasswordModel(this.listener);
    credentialsBinding.passwordLayout.setErrorListener(createErrorListener(credentialsBinding));
    // The listener receives events from both the password model and the error panel.
    credentialsBinding.passwordError.setListener(this.listener);
  }
  
  protected final void bindTitle(ProgressButtonBinding buttonBinding)
  {
    // A new FormViewModel is created on each bind, with the listener as its target.
    FormViewModel formViewModel = new FormViewModel(this.listener);
    int textRes;
    // An explicit titleRes overrides the subclass default. For example, a NewUserCredentialsView
    // given null shows its add string, while a non-null id is shown as given.
    if (this.titleRes == null)
    {
      textRes = getDefaultTextRes();
    }
    else
    {
      textRes = this.titleRes.intValue();
    }
    formViewModel.text.set(this.context.getString(textRes));
    buttonBinding.setModel(formViewModel);
  }
}
