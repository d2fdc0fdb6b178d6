/*
 * Rebuilds the schedule screen's navigation argument from a Bundle and stores it in a keyed map.
 * Because the constructor is private, instances come only from fromBundle, which guarantees a
 * non-null timerTriggerData. equals, hashCode and toString go through the getter.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.TimerTriggerData;

import java.io.Serializable;
import java.util.HashMap;

public class ScheduleFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "timerTriggerData" is its only key.
   */
  private final HashMap arguments = new HashMap();

  private ScheduleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ScheduleFragmentArgs fromBundle(Bundle bundle) {
    ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
    // Set before get so that TimerTriggerData can be unmarshalled with the app's class loader.
    bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("timerTriggerData")) {
      TimerTriggerData timerTriggerData;
      // The test depends only on the class, so it gives the same answer every time; the throw is
      // reached only for a type that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(TimerTriggerData.class) || Serializable.class.isAssignableFrom(TimerTriggerData.class)) {
        timerTriggerData = (TimerTriggerData) bundle.get("timerTriggerData");
      } else {
        throw new UnsupportedOperationException(TimerTriggerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null fails here; a missing key fails in the else branch below.
      if (timerTriggerData == null) {
        throw new IllegalArgumentException("Argument \"timerTriggerData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("timerTriggerData", timerTriggerData);
    } else {
      throw new IllegalArgumentException("Required argument \"timerTriggerData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public TimerTriggerData getTimerTriggerData() {
    return (TimerTriggerData) arguments.get("timerTriggerData");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScheduleFragmentArgs that = (ScheduleFragmentArgs) object;
    // Presence is compared before the value, so an instance holding data never equals one without.
    if (arguments.containsKey("timerTriggerData") != that.arguments.containsKey("timerTriggerData")) {
      return false;
    }
    if (getTimerTriggerData() != null ? !getTimerTriggerData().equals(that.getTimerTriggerData()) : that.getTimerTriggerData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31 × 1 plus the data's hash, or exactly 31 when the data is null.
    result = 31 * result + (getTimerTriggerData() != null ? getTimerTriggerData().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ScheduleFragmentArgs{"
        + "timerTriggerData=" + getTimerTriggerData()
        + "}";
  }
}
