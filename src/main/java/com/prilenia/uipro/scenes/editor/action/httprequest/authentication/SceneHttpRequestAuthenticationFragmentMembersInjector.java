/*
 * Assigns the view model factory straight into the authentication fragment's field, so that field
 * must not be private; calling this again replaces the earlier value.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneHttpRequestAuthenticationFragmentMembersInjector {
  public static void injectViewModelFactory(SceneHttpRequestAuthenticationFragment instance,
      SceneHttpRequestAuthenticationViewModelDelegate viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
