/*
 * Carries the state of the cable setup flow for views to observe: a one-shot event raised by
 * finishSetup, a LED-check flag, and a one-shot wizard message, each exposed through its own
 * getter.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.uipro.base.viewmodel.livedata.StatefulLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CableSetupViewModel extends BaseViewModel {
  private final SingleLiveEvent<Boolean> setupDone;

  private final StatefulLiveEvent<Boolean> ledChecked;

  private final SingleLiveEvent<String> wizardMessage;

  public CableSetupViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    setupDone = new SingleLiveEvent();
    // Seeded with FALSE, so the flag holds a value from construction, before any check is made.
    ledChecked = new StatefulLiveEvent(Boolean.FALSE);
    wizardMessage = new SingleLiveEvent();
  }

  public final SingleLiveEvent<Boolean> getSetupDone() {
    return this.setupDone;
  }

  public final SingleLiveEvent<String> getWizardMessage() {
    return this.wizardMessage;
  }

  public final StatefulLiveEvent<Boolean> getLedChecked() {
    return this.ledChecked;
  }

  /**
   * Always posts true, so observers treat the event itself as the signal that setup is done.
   */
  public final void finishSetup() {
    setupDone.setValue(true);
  }
}
