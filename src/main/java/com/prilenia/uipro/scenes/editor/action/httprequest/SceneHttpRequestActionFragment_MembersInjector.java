package com.prilenia.uipro.scenes.editor.action.httprequest;

import dagger.MembersInjector;

/**
 * Sets the fragment's field directly, so viewModelFactory must be reachable from this package.
 */
public final class SceneHttpRequestActionFragment_MembersInjector implements MembersInjector<SceneHttpRequestActionFragment> {
  public static void injectViewModelDelegate(SceneHttpRequestActionFragment instance,
      HttpRequestViewModelDelegate viewModelDelegate) {
    instance.viewModelFactory = viewModelDelegate;
  }

  @Override
  public void injectMembers(SceneHttpRequestActionFragment instance) {
    // Injection is done only through the static injectViewModelDelegate.
    throw new UnsupportedOperationException();
  }
}
