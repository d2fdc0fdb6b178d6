package com.prilenia.uipro.scenes.details;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDetailsFragmentMembersInjector implements MembersInjector<SceneDetailsFragment> {
  private final Provider<SceneDetailsViewModelDefinition> viewModelFactoryProvider;

  public SceneDetailsFragmentMembersInjector(Provider<SceneDetailsViewModelDefinition> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SceneDetailsFragment instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    // Stores the factory directly on the field, so the fragment's viewModelFactory field cannot be
    // made private.
    instance.viewModelFactory = viewModelFactory;
  }
}
