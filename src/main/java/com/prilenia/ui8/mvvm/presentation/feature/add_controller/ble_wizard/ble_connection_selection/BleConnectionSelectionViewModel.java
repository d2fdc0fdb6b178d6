/*
 * Holds the user's choice on the BLE connection screen as two one-shot events. A view calls
 * selectAtom or selectPlugIn, and whatever observes the matching event reacts to that choice.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BleConnectionSelectionViewModel extends BaseViewModel {
  private final SingleLiveEvent<Boolean> atomSelected;

  private final SingleLiveEvent<Boolean> plugInSelected;

  public BleConnectionSelectionViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    atomSelected = new SingleLiveEvent();
    plugInSelected = new SingleLiveEvent();
  }

  public final SingleLiveEvent<Boolean> getAtomSelected() {
    return this.atomSelected;
  }

  public final SingleLiveEvent<Boolean> getPlugInSelected() {
    return this.plugInSelected;
  }

  /**
   * The posted value is always true, so the event itself, not its value, signals the choice.
   */
  public final void selectAtom() {
    atomSelected.setValue(true);
  }

  public final void selectPlugIn() {
    plugInSelected.setValue(true);
  }
}
