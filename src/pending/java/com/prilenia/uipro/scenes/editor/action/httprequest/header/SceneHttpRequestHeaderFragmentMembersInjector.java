package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the factory directly, so the fragment's field must not be private.
 */
public final class SceneHttpRequestHeaderFragmentMembersInjector implements MembersInjector<SceneHttpRequestHeaderFragment> {
  private final Provider<SceneHttpRequestHeaderViewModelDelegate> viewModelFactoryProvider;

  public SceneHttpRequestHeaderFragmentMembersInjector(Provider<SceneHttpRequestHeaderViewModelDelegate> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SceneHttpRequestHeaderFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SceneHttpRequestHeaderFragment instance,
      SceneHttpRequestHeaderViewModelDelegate viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
