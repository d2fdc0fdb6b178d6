package com.prilenia.scenes.fragments;

import com.prilenia.ui8.management.SceneSaver;

/**
 * Sets the fragment's package-private injected field; the app component calls it.
 */
public final class SceneStepFragment_MembersInjector {
  public static void injectStepHelper(SceneStepFragment instance, SceneSaver stepHelper) {
    instance.stepHelper = stepHelper;
  }
}
