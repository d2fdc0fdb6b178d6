/*
 * Picks the title string and icon drawable for each cable setup page from the controller type
 * saved in shared preferences. loadControllerType must run first. Until then, or when nothing is
 * saved, the type is null and both getters fall back to the EZLO_PLUS power adapter resources for
 * any position. For EZLO_SECURE and EZLO_PLUS, each getter looks up the position in a three-entry
 * list, matching the three pages of CableSetupPagerAdapter.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page;

import android.app.Application;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.uipro.base.BaseViewModel;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CableWizardTypeViewModel extends BaseViewModel {
  /**
   * Null until loadControllerType reads a saved value; both getters read it.
   */
  private WirelessConnectionSubtype controllerType;

  public CableWizardTypeViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public final int getTitleResId(int position) {
    List<Integer> resIds = null;
    int elvis = R.string.ui8_ezlo_plus_wizard_power_adapter;
    if (this.controllerType != null) {
      // Subtypes other than EZLO_SECURE and EZLO_PLUS leave the list null and keep the default.
      switch (this.controllerType) {
        case EZLO_SECURE:
          resIds = CollectionsKt.listOf(R.string.ui8_ezlo_secure_wizard_power_adapter, 
              R.string.ui8_ezlo_secure_wizard_ethernet_cable, 
              R.string.ui8_ezlo_secure_wizard_led);
          break;
        case EZLO_PLUS:
          resIds = CollectionsKt.listOf(R.string.ui8_ezlo_plus_wizard_power_adapter, 
              R.string.ui8_ezlo_plus_wizard_ethernet_cable, 
              R.string.ui8_ezlo_plus_wizard_led);
          break;
        default:
          break;
      }
    }
    if (this.controllerType == WirelessConnectionSubtype.EZLO_SECURE) {
      elvis = R.drawable.ic_ezlo_secure_wizard_power_adapter;
    }
    if (resIds != null) {
      // Once a list is chosen, positions outside 0 to 2 throw IndexOutOfBoundsException. For
      // example, EZLO_PLUS at position 1 gives the plus ethernet cable string.
      Integer value = resIds.get(position);
      if (value != null) {
        elvis = value;
      }
    }
    return elvis;
  }

  public final int getIconResId(int position) {
    List<Integer> resIds = null;
    int elvis = R.drawable.ic_ezlo_plus_wizard_power_adapter;
    if (this.controllerType != null) {
      switch (this.controllerType) {
        case EZLO_SECURE:
          resIds = CollectionsKt.listOf(R.drawable.ic_ezlo_secure_wizard_power_adapter, 
              R.drawable.ic_ezlo_secure_wizard_ethernet_cable, 
              R.drawable.ic_ezlo_secure_wizard_led);
          break;
        case EZLO_PLUS:
          resIds = CollectionsKt.listOf(R.drawable.ic_ezlo_plus_wizard_power_adapter, 
              R.drawable.ic_ezlo_plus_wizard_ethernet_cable, 
              R.drawable.ic_ezlo_plus_wizard_led);
          break;
        default:
          break;
      }
    }
    if (this.controllerType == WirelessConnectionSubtype.EZLO_SECURE) {
      elvis = R.drawable.ic_ezlo_secure_wizard_power_adapter;
    }
    if (resIds != null) {
      // Same lookup as for titles: EZLO_SECURE at position 2 yields the secure LED drawable, and
      // an out-of-range position throws.
      Integer value = resIds.get(position);
      if (value != null) {
        elvis = value;
      }
    }
    return elvis;
  }

  public final void loadControllerType() {
    String type = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
    // valueOf throws IllegalArgumentException if the saved text is not an exact constant name.
    controllerType = type == null ? null : WirelessConnectionSubtype.valueOf(type);
  }
}
