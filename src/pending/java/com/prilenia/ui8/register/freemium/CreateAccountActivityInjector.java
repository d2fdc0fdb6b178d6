package com.prilenia.ui8.register.freemium;

import dagger.MembersInjector;

public final class CreateAccountActivityInjector
{
  public static void injectFactory(CreateAccountActivity paramCreateAccountActivity, CreateAccountViewModelFactory paramCreateAccountViewModelFactory)
  {
    // Sets the factory field directly; the activity must not read it before this runs.
    paramCreateAccountActivity.factory = paramCreateAccountViewModelFactory;
  }
}
