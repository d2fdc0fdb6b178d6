/*
 * Fills the viewModelFactory field of a SceneActivationFragment: injectMembers takes a factory
 * from the stored provider and hands it to the static injectViewModelFactory, which writes the
 * field directly.
 */
package com.prilenia.uipro.scenes.editor.activation.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneActivationFragmentMembersInjector implements MembersInjector<SceneActivationFragment> {
  @Override
  public void injectMembers(SceneActivationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<DeviceActivationViewModelFactory> viewModelFactoryProvider;

  public SceneActivationFragmentMembersInjector(
      Provider<DeviceActivationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(SceneActivationFragment instance,
      DeviceActivationViewModelFactory viewModelFactory) {
    // This is a plain field assignment, so the fragment's field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
