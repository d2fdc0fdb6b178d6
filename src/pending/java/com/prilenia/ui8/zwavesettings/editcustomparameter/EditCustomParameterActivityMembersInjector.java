package com.prilenia.ui8.zwavesettings.editcustomparameter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditCustomParameterActivityMembersInjector implements MembersInjector<EditCustomParameterActivity> {
    private final Provider<EditCustomParameterViewModelLazy> factoryProvider;

    public EditCustomParameterActivityMembersInjector(Provider<EditCustomParameterViewModelLazy> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(EditCustomParameterActivity instance) {
        injectFactory(instance, factoryProvider.get());
    }

  /**
   * Assigns the field directly, so the activity's factory field must stay non-private and keep
   * this exact type.
   */
  public static void injectFactory(EditCustomParameterActivity instance,
      EditCustomParameterViewModelLazy factory) {
    instance.factory = factory;
  }
}
