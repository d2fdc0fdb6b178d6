package com.prilenia.ui8.infraredcodes.addcode;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddInfraredCodeActivity_MembersInjector implements MembersInjector<AddInfraredCodeActivity> {
    private final Provider<AddInfraredCodeViewModelProvider> viewModelFactoryProvider;

    public AddInfraredCodeActivity_MembersInjector(Provider<AddInfraredCodeViewModelProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AddInfraredCodeActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  /**
   * Sets the factory field directly, so it must run before the activity first uses
   * viewModelFactory.
   */
  public static void injectViewModelFactory(AddInfraredCodeActivity instance,
      AddInfraredCodeViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
