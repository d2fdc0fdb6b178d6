/*
 * Resolves the children of an alarm partition control into a view binding with one public field
 * per required view. bind casts the root itself to DeviceAlarmPartitionControl, then looks up
 * seven children by id in a fixed order. The first lookup that returns null breaks out of the
 * labelled block, and the id it was using becomes a resource name in a NullPointerException
 * message. The root object ends up in two fields, the private rootView and the public
 * alarmPartitionControl.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.devices.views.DeviceAlarmPartitionControl;
import com.prilenia.devices.views.DeviceButtonControl;
import com.lordemex.android.R;

public final class AlarmPartitionBinding {
  /**
   * Same object as alarmPartitionControl; private and set only by the constructor.
   */
  @NonNull
  private final DeviceAlarmPartitionControl rootView;

  @NonNull
  public final DeviceAlarmPartitionControl alarmPartitionControl;

  @NonNull
  public final DeviceButtonControl armedButton;

  @NonNull
  public final DeviceButtonControl armedInstantButton;

  @NonNull
  public final DeviceButtonControl disarmedButton;

  @NonNull
  public final DeviceButtonControl forceButton;

  @NonNull
  public final RegularTextView statusTextView;

  @NonNull
  public final DeviceButtonControl stayButton;

  @NonNull
  public final DeviceButtonControl stayInstantButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AlarmPartitionBinding(@NonNull DeviceAlarmPartitionControl rootView,
      @NonNull DeviceAlarmPartitionControl alarmPartitionControl,
      @NonNull DeviceButtonControl armedButton, @NonNull DeviceButtonControl armedInstantButton,
      @NonNull DeviceButtonControl disarmedButton, @NonNull DeviceButtonControl forceButton,
      @NonNull RegularTextView statusTextView, @NonNull DeviceButtonControl stayButton,
      @NonNull DeviceButtonControl stayInstantButton) {
    this.rootView = rootView;
    this.alarmPartitionControl = alarmPartitionControl;
    this.armedButton = armedButton;
    this.armedInstantButton = armedInstantButton;
    this.disarmedButton = disarmedButton;
    this.forceButton = forceButton;
    this.statusTextView = statusTextView;
    this.stayButton = stayButton;
    this.stayInstantButton = stayInstantButton;
  }

  @NonNull
  public static AlarmPartitionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found; e.g. if armedButton is found but armedInstantButton is null, id is
    // R.id.armedInstantButton when the message is built and the later lookups never run.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException for a root of another type,
      // rather than the missing-view error below.
      DeviceAlarmPartitionControl alarmPartitionControl = (DeviceAlarmPartitionControl) rootView;

      id = R.id.armedButton;
      DeviceButtonControl armedButton = rootView.findViewById(id);
      if (armedButton == null) {
        // Breaking out skips the constructor call and continues at the resource-name lookup after
        // the block.
        break missingId;
      }

      id = R.id.armedInstantButton;
      DeviceButtonControl armedInstantButton = rootView.findViewById(id);
      if (armedInstantButton == null) {
        break missingId;
      }

      id = R.id.disarmedButton;
      DeviceButtonControl disarmedButton = rootView.findViewById(id);
      if (disarmedButton == null) {
        break missingId;
      }

      id = R.id.forceButton;
      DeviceButtonControl forceButton = rootView.findViewById(id);
      if (forceButton == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      RegularTextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.stayButton;
      DeviceButtonControl stayButton = rootView.findViewById(id);
      if (stayButton == null) {
        break missingId;
      }

      id = R.id.stayInstantButton;
      DeviceButtonControl stayInstantButton = rootView.findViewById(id);
      if (stayInstantButton == null) {
        break missingId;
      }

      return new AlarmPartitionBinding((DeviceAlarmPartitionControl) rootView,
          alarmPartitionControl, armedButton, armedInstantButton, disarmedButton, forceButton,
          statusTextView, stayButton, stayInstantButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
