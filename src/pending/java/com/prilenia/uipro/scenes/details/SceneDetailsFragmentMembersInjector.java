package com.prilenia.uipro.scenes.details;

import e.a_2;

public final class SceneDetailsFragmentMembersInjector implements a_2<SceneDetailsFragment> {
  public static void injectViewModelFactory(SceneDetailsFragment instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    // Stores the factory directly on the field, so the fragment's viewModelFactory field cannot be
    // made private.
    instance.viewModelFactory = viewModelFactory;
  }
}
