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
import com.prilenia.ui8.register.credentials.CredentialsState;
import com.prilenia.ui8.register.credentials.SetupCredentialsView;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.lordemex.android.R;

/**
 * Inflates the credentials layout and wires it to the shared form state and listener; subclasses
 * pick the layout and button texts.
 */
public class CredentialsViewBase
{
  protected final Context context;
  protected final CredentialsFormState state;
  protected final SetupCredentialsView listener;
  /**
   * Null means the button falls back to getDefaultTextRes.
   */
  private final Integer titleRes;
  private CredentialsBinding binding;
  
  public CredentialsViewBase(Context paramContext, CredentialsFormState paramCredentialsFormState, SetupCredentialsView paramSetupCredentialsView, Integer paramInteger)
  {
    this.context = paramContext;
    this.state = paramCredentialsFormState;
    this.listener = paramSetupCredentialsView;
    this.titleRes = paramInteger;
  }
  
  /**
   * The inline field error and the password rule view replace each other: showing one hides the
   * other.
   */
  private TextInputLayoutWithError.ErrorListener createErrorListener(final CredentialsBinding paramCredentialsBinding)
  {
    return new TextInputLayoutWithError.ErrorListener()
    {
      @Override
      public void onErrorCleared()
      {
        paramCredentialsBinding.passwordError.show();
      }
      
      @Override
      public void onErrorShown()
      {
        paramCredentialsBinding.passwordError.hide();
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
  
  /**
   * Base screen title; RetryCredentialsView returns null instead.
   */
  public Integer getTitleRes()
  {
    return Integer.valueOf(R.string.ui8_m_register);
  }
  
  public View inflateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    int i = R.layout.fragment_setup_credentials_ui8;
    // attachToParent is false; the caller adds the returned root.
    FragmentSetupCredentialsUi8Binding localBinding = (FragmentSetupCredentialsUi8Binding)DataBindingUtil.inflate(paramLayoutInflater, i, paramViewGroup, false);
    localBinding.setCredentialsStatus(this.state);
    localBinding.setCredentialsModel(this.listener);
    ProgressButtonBinding localProgressButtonBinding = localBinding.saveButton;
    bindTitle(localProgressButtonBinding);
    CredentialsBinding localCredentialsBinding = localBinding.contentLayout;
    bindCredentials(localCredentialsBinding);
    return localBinding.getRoot();
  }
  
  /**
   * Drops the binding reference so a destroyed view is not kept alive; getBinding returns null
   * afterwards.
   */
  public void unbind()
  {
    this.binding = null;
  }
  
  /**
   * Must run before getBinding is used; it stores the binding that getBinding returns.
   */
  protected final void bindCredentials(CredentialsBinding paramCredentialsBinding)
  {
    this.binding = paramCredentialsBinding;
    CredentialsState localCredentialsState = this.state.inputState;
    paramCredentialsBinding.setCredentialsModel(localCredentialsState);
    paramCredentialsBinding.setPasswordModel(this.listener);
    TextInputLayoutWithError.ErrorListener localErrorListener = createErrorListener(paramCredentialsBinding);
    paramCredentialsBinding.passwordLayout.setErrorListener(localErrorListener);
    paramCredentialsBinding.passwordError.setListener(this.listener);
  }
  
  protected final void bindTitle(ProgressButtonBinding paramProgressButtonBinding)
  {
    FormViewModel localFormViewModel = new FormViewModel(this.listener);
    Object localObject1 = this.titleRes;
    int i;
    // Example: with titleRes null, the base view shows ui8_m_next and the retry view ui8_m_retry.
    if (localObject1 == null)
    {
      i = getDefaultTextRes();
    }
    else
    {
      localObject1 = this.titleRes;
      i = ((Integer)localObject1).intValue();
    }
    Context localContext = this.context;
    Object localObject2 = Integer.valueOf(i);
    localObject2 = localContext.getString(((Integer)localObject2).intValue());
    localFormViewModel.text.set((String)localObject2);
    paramProgressButtonBinding.setModel(localFormViewModel);
  }
}
