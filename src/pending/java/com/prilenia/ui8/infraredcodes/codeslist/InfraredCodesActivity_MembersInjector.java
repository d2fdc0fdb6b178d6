package com.prilenia.ui8.infraredcodes.codeslist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfraredCodesActivity_MembersInjector implements MembersInjector<InfraredCodesActivity> {
    private final Provider<InfraredCodesViewModel_Factory> viewModelFactoryProvider;

    public InfraredCodesActivity_MembersInjector(Provider<InfraredCodesViewModel_Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(InfraredCodesActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  /**
   * Assigns the list screen's factory; it must run before the activity first reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(InfraredCodesActivity instance,
      InfraredCodesViewModel_Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
