package com.prilenia.ui8.infraredcodes.addcode;

import e.a_2;

public final class AddInfraredCodeActivity_MembersInjector implements a_2<AddInfraredCodeActivity> {
  /**
   * Sets the factory field directly, so it must run before the activity first uses
   * viewModelFactory.
   */
  public static void injectViewModelFactory(AddInfraredCodeActivity instance,
      AddInfraredCodeViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
