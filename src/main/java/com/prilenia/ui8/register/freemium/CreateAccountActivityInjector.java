/*
 * Dagger members injector for CreateAccountActivity. injectMembers asks the provider for a factory
 * on every call and stores it in the activity's viewModelFactory field.
 */
package com.prilenia.ui8.register.freemium;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateAccountActivityInjector implements MembersInjector<CreateAccountActivity>
{
  private final Provider<CreateAccountViewModelFactory> createAccountViewModelFactoryProvider;

  public CreateAccountActivityInjector(Provider<CreateAccountViewModelFactory> createAccountViewModelFactoryProvider) {
    this.createAccountViewModelFactoryProvider = createAccountViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectFactory(instance, createAccountViewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set directly with a factory already obtained, without an injector
   * instance.
   */
  public static void injectFactory(CreateAccountActivity paramCreateAccountActivity, CreateAccountViewModelFactory paramCreateAccountViewModelFactory)
  {
    paramCreateAccountActivity.viewModelFactory = paramCreateAccountViewModelFactory;
  }
}
