/*
 * Dagger members injector that sets the viewModelFactory field of SceneSelectBroadlinkCodeFragment
 * from a provider. injectMembers must run before the fragment reads that field.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneSelectBroadlinkCodeFragment_MembersInjector implements MembersInjector<SceneSelectBroadlinkCodeFragment> {
  private final Provider<SceneSelectBroadlinkCodeViewModelFactory> viewModelFactoryProvider;

  public SceneSelectBroadlinkCodeFragment_MembersInjector(
      Provider<SceneSelectBroadlinkCodeViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneSelectBroadlinkCodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SceneSelectBroadlinkCodeFragment instance,
      SceneSelectBroadlinkCodeViewModelFactory viewModelFactory) {
    // Writes the field directly, not through a setter, so the field must stay visible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
