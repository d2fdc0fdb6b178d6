/*
 * Assigns the given SceneDetailsViewModelDefinition straight to a SceneDetailsActivity's
 * viewModelFactory field, with no checks or copying.
 */
package com.prilenia.uipro.scenes.details;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDetailsActivityMembersInjector {
  public static void injectViewModelFactory(SceneDetailsActivity instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
