package com.prilenia.ui8.register.freemium;

import android.app.Application;

import e.b.c_2;

import h.a.a_2;

/**
 * Creates a new CreateAccountViewModel on every get(), taking the Application from its provider.
 */
public final class CreateAccountViewModelProvider
  implements c_2<CreateAccountViewModel>
{
  private final a_2<Application> applicationProvider;
  
  public CreateAccountViewModelProvider(a_2<Application> paramProvider)
  {
    this.applicationProvider = paramProvider;
  }
  
  public static CreateAccountViewModelProvider create(a_2<Application> paramProvider)
  {
    CreateAccountViewModelProvider localCreateAccountViewModelProvider = new CreateAccountViewModelProvider(paramProvider);
    return localCreateAccountViewModelProvider;
  }
  
  public static CreateAccountViewModel newInstance(Application paramApplication)
  {
    CreateAccountViewModel localCreateAccountViewModel = new CreateAccountViewModel(paramApplication);
    return localCreateAccountViewModel;
  }
  
  @Override
  public CreateAccountViewModel get()
  {
    // The Application is read at each get(), not cached.
    Application localApplication = (Application)this.applicationProvider.get();
    return newInstance(localApplication);
  }
}
