/*
 * Dagger factory that builds a new CreateAccountViewModel on every get call, using the Application
 * the injected provider returns at that moment.
 */
package com.prilenia.ui8.register.freemium;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModelProvider
  implements Factory<CreateAccountViewModel>
{
  private final Provider<Application> applicationProvider;
  
  public CreateAccountViewModelProvider(Provider<Application> paramProvider)
  {
    this.applicationProvider = paramProvider;
  }
  
  /**
   * Static helper that wraps the given provider in a new factory.
   */
  public static CreateAccountViewModelProvider create(Provider<Application> paramProvider)
  {
    CreateAccountViewModelProvider localCreateAccountViewModelProvider = new CreateAccountViewModelProvider(paramProvider);
    return localCreateAccountViewModelProvider;
  }
  
  /**
   * Builds a view model directly from an Application, with no provider involved; get uses it after
   * fetching the Application.
   */
  public static CreateAccountViewModel newInstance(Application paramApplication)
  {
    CreateAccountViewModel localCreateAccountViewModel = new CreateAccountViewModel(paramApplication);
    return localCreateAccountViewModel;
  }
  
  @Override
  public CreateAccountViewModel get()
  {
    Application localApplication = (Application)this.applicationProvider.get();
    return newInstance(localApplication);
  }
}
