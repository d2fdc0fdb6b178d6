package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the field by plain assignment; the fragment's viewModelFactory field must stay accessible
 * from this package.
 */
public final class SceneHttpRequestAuthenticationFragmentMembersInjector implements MembersInjector<SceneHttpRequestAuthenticationFragment> {
  private final Provider<SceneHttpRequestAuthenticationViewModelDelegate> viewModelFactoryProvider;

  public SceneHttpRequestAuthenticationFragmentMembersInjector(Provider<SceneHttpRequestAuthenticationViewModelDelegate> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneHttpRequestAuthenticationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SceneHttpRequestAuthenticationFragment instance,
      SceneHttpRequestAuthenticationViewModelDelegate viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
