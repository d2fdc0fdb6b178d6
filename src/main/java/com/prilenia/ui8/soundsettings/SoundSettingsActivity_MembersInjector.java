package com.prilenia.ui8.soundsettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dependency injector, used to set the ViewModel provider on the sound settings screen.
 **/

public final class SoundSettingsActivity_MembersInjector {


  /**
   * Assigns the field directly with no null check, so the activity must read it only after
   * injection has run.
   */
  public static void injectViewModel(SoundSettingsActivity instance, SoundSettingsViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
