package com.prilenia.uipro.scenes.details;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDetailsActivityMembersInjector implements MembersInjector<SceneDetailsActivity> {
  private final Provider<SceneDetailsViewModelDefinition> viewModelFactoryProvider;

  public SceneDetailsActivityMembersInjector(Provider<SceneDetailsViewModelDefinition> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SceneDetailsActivity instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    // Stores the factory directly on the field, so the activity's viewModelFactory field cannot be
    // made private.
    instance.viewModelFactory = viewModelFactory;
  }
}
