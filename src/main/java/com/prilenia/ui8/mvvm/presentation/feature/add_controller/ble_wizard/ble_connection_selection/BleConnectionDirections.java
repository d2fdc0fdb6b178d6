/*
 * Supplies the two navigation actions out of the BLE setup-type screen: one toward the Atom BLE
 * container and one toward the plug-in Atom container.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lordemex.android.R;

public class BleConnectionDirections {
  /**
   * Neither action carries any arguments.
   */
  public static NavDirections toAtomBleContainer() {
    return new ActionOnlyNavDirections(R.id.action_bleControllerSetupTypeFragment_to_addAtomBleContainerFrag);
  }

  public static NavDirections toPlugInAtomContainer() {
    return new ActionOnlyNavDirections(R.id.action_bleControllerSetupTypeFragment_to_plug_in_atom_container_frag);
  }
}
