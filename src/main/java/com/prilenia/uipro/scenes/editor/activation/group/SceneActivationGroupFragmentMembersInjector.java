/*
 * Writes the given factory straight into the fragment's viewModelFactory field, with no null
 * check, so whatever the caller passes is stored as given.
 */
package com.prilenia.uipro.scenes.editor.activation.group;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneActivationGroupFragmentMembersInjector {

  public static void injectViewModelFactory(SceneActivationGroupFragment instance,
      SceneActivationGroupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
