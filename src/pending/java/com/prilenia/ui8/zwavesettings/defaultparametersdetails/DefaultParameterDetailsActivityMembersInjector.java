package com.prilenia.ui8.zwavesettings.defaultparametersdetails;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DefaultParameterDetailsActivityMembersInjector implements MembersInjector<DefaultParameterDetailsActivity> {
    private final Provider<DefaultParameterDetailsViewModelProvider> viewModelFactoryProvider;

    public DefaultParameterDetailsActivityMembersInjector(Provider<DefaultParameterDetailsViewModelProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DefaultParameterDetailsActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectViewModelFactory(DefaultParameterDetailsActivity instance,
      DefaultParameterDetailsViewModelProvider viewModelFactory) {
    // Sets the activity's factory field directly, so that field must stay non-private for this
    // injector to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
