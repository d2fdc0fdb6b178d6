/*
 * Puts the Resources dependency straight into AtomSetupStepViewModel's public res field, which is
 * how that @Inject member gets filled.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import android.content.res.Resources;

import dagger.MembersInjector;

public final class AtomSetupStepViewModelMembersInjector {

  public static void injectRes(AtomSetupStepViewModel instance, Resources res) {
    instance.res = res;
  }

}
