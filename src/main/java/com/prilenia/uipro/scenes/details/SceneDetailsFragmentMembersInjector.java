/*
 * Assigns the given SceneDetailsViewModelDefinition straight to a SceneDetailsFragment's
 * viewModelFactory field, with no checks or copying.
 */
package com.prilenia.uipro.scenes.details;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDetailsFragmentMembersInjector {
  public static void injectViewModelFactory(SceneDetailsFragment instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
