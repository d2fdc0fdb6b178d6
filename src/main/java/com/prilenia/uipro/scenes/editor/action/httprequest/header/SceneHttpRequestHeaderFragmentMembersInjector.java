/*
 * Writes the given view model factory straight into the header fragment's field, so that field
 * must not be private; a second call replaces the first.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneHttpRequestHeaderFragmentMembersInjector {
  public static void injectViewModelFactory(SceneHttpRequestHeaderFragment instance,
      SceneHttpRequestHeaderViewModelDelegate viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
