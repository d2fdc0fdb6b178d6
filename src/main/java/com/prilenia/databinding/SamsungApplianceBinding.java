/*
 * Resolves six appliance control views under a LinearLayout root into a view binding with one
 * public field per control. bind looks the controls up by id in a fixed order and breaks out of
 * the labelled block at the first null, turning the id of that lookup into a resource name for a
 * NullPointerException. Only when all six are found does it cast the root to LinearLayout and
 * build the binding.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.prilenia.devices.views.DeviceSamsungAirConditionerControl;
import com.prilenia.devices.views.DeviceSamsungCleanerControl;
import com.prilenia.devices.views.DeviceSamsungDryWasherControl;
import com.prilenia.devices.views.DeviceSamsungOvenControl;
import com.prilenia.devices.views.DeviceSamsungPurifierControl;
import com.prilenia.devices.views.DeviceSamsungRefrigeratorControl;
import com.lordemex.android.R;

public final class SamsungApplianceBinding {
  /**
   * Private and set only by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceSamsungCleanerControl cleanerControl;

  @NonNull
  public final DeviceSamsungDryWasherControl dryWasherControl;

  @NonNull
  public final DeviceSamsungOvenControl ovenControl;

  @NonNull
  public final DeviceSamsungPurifierControl purifierControl;

  @NonNull
  public final DeviceSamsungAirConditionerControl airConditionerControl;

  @NonNull
  public final DeviceSamsungRefrigeratorControl refrigeratorControl;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private SamsungApplianceBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceSamsungCleanerControl cleanerControl,
      @NonNull DeviceSamsungDryWasherControl dryWasherControl,
      @NonNull DeviceSamsungOvenControl ovenControl,
      @NonNull DeviceSamsungPurifierControl purifierControl,
      @NonNull DeviceSamsungAirConditionerControl airConditionerControl,
      @NonNull DeviceSamsungRefrigeratorControl refrigeratorControl) {
    this.rootView = rootView;
    this.cleanerControl = cleanerControl;
    this.dryWasherControl = dryWasherControl;
    this.ovenControl = ovenControl;
    this.purifierControl = purifierControl;
    this.airConditionerControl = airConditionerControl;
    this.refrigeratorControl = refrigeratorControl;
  }

  @NonNull
  public static SamsungApplianceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the absent view; e.g. if the cleaner
    // and dry washer controls exist but the oven control does not, the message uses
    // R.id.samsungOvenControl and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.samsungCleanerControl;
      DeviceSamsungCleanerControl cleanerControl = rootView.findViewById(id);
      if (cleanerControl == null) {
        break missingId;
      }

      id = R.id.samsungDryWasherControl;
      DeviceSamsungDryWasherControl dryWasherControl = rootView.findViewById(id);
      if (dryWasherControl == null) {
        break missingId;
      }

      id = R.id.samsungOvenControl;
      DeviceSamsungOvenControl ovenControl = rootView.findViewById(id);
      if (ovenControl == null) {
        break missingId;
      }

      id = R.id.samsungPurifierControl;
      DeviceSamsungPurifierControl purifierControl = rootView.findViewById(id);
      if (purifierControl == null) {
        break missingId;
      }

      // samsungRacControl is the id whose view is stored in airConditionerControl.
      id = R.id.samsungRacControl;
      DeviceSamsungAirConditionerControl airConditionerControl = rootView.findViewById(id);
      if (airConditionerControl == null) {
        break missingId;
      }

      id = R.id.samsungRefrigeratorControl;
      DeviceSamsungRefrigeratorControl refrigeratorControl = rootView.findViewById(id);
      if (refrigeratorControl == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new SamsungApplianceBinding((LinearLayout) rootView, cleanerControl, dryWasherControl,
          ovenControl, purifierControl, airConditionerControl, refrigeratorControl);
    }
    // getResourceName turns the id into its full resource name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
