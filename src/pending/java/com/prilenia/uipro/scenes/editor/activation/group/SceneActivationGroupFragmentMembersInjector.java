package com.prilenia.uipro.scenes.editor.activation.group;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view model factory field on the fragment from the dependency graph.
 */
public final class SceneActivationGroupFragmentMembersInjector implements MembersInjector<SceneActivationGroupFragment> {
  private final Provider<SceneActivationGroupViewModelFactory> viewModelFactoryProvider;

  public SceneActivationGroupFragmentMembersInjector(Provider<SceneActivationGroupViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneActivationGroupFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(SceneActivationGroupFragment instance,
      SceneActivationGroupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
