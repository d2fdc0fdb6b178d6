/*
 * Supplies SceneEventTypeSelectionFragment's view model factory for Dagger injection.
 * injectPresenter writes the factory directly into the fragment's viewModelFactory field.
 */
package com.prilenia.uipro.scenes.editor.event;

import dagger.MembersInjector;

public final class SceneEventTypeSelectionFragmentMembersInjector implements MembersInjector<SceneEventTypeSelectionFragment> {

  @Override
  public void injectMembers(SceneEventTypeSelectionFragment instance) {
      // The view model factory is set through injectPresenter.
  }

  public static void injectPresenter(SceneEventTypeSelectionFragment instance, EventViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
