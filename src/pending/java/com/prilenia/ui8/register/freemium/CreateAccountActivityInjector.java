package com.prilenia.ui8.register.freemium;

import e.a_2;

public final class CreateAccountActivityInjector
  implements a_2<CreateAccountActivity>
{
  public static void injectFactory(CreateAccountActivity paramCreateAccountActivity, CreateAccountViewModelFactory paramCreateAccountViewModelFactory)
  {
    // Sets the factory field directly; the activity must not read it before this runs.
    paramCreateAccountActivity.factory = paramCreateAccountViewModelFactory;
  }
}
