package com.prilenia.uipro.scenes.details;

import e.a_2;

public final class SceneDetailsActivityMembersInjector implements a_2<SceneDetailsActivity> {
  public static void injectViewModelFactory(SceneDetailsActivity instance,
      SceneDetailsViewModelDefinition viewModelFactory) {
    // Stores the factory directly on the field, so the activity's viewModelFactory field cannot be
    // made private.
    instance.viewModelFactory = viewModelFactory;
  }
}
