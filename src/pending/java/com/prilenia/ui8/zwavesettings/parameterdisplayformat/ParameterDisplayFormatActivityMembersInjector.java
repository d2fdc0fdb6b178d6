package com.prilenia.ui8.zwavesettings.parameterdisplayformat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParameterDisplayFormatActivityMembersInjector implements MembersInjector<ParameterDisplayFormatActivity> {
    private final Provider<ParameterDisplayFormatViewModelLazy> factoryProvider;

    public ParameterDisplayFormatActivityMembersInjector(Provider<ParameterDisplayFormatViewModelLazy> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(ParameterDisplayFormatActivity instance) {
        injectFactory(instance, factoryProvider.get());
    }

  /**
   * Writes the field directly, so the activity's factory field must stay reachable from this
   * package and match this type.
   */
  public static void injectFactory(ParameterDisplayFormatActivity instance,
      ParameterDisplayFormatViewModelLazy factory) {
    instance.factory = factory;
  }
}
