/*
 * Observable state read by the firmware update layout and popup: version text, whether an update
 * runs and whether the popup shows, starting as empty, false and true.
 */
package com.prilenia.dashboard.fragments.firmwareupdate;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class FirmwareUpdateViewModel {

  public final ObservableField<CharSequence> versionText = new ObservableField<>("");
  public final ObservableBoolean updating = new ObservableBoolean(false);
  public final ObservableBoolean popupDisplayed = new ObservableBoolean(true);

}
