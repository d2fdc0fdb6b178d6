/*
 * Rebuilds the scene activation group screen's navigation argument from a Bundle and keeps it in a
 * keyed map. The constructor is private, so fromBundle is the only way to get an instance, and any
 * instance it returns holds a non-null triggerGroupActivationData. equals, hashCode and toString
 * all read that value through the getter.
 */
package com.prilenia.uipro.scenes.editor.activation.group;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.TriggerGroupActivationData;

import java.io.Serializable;
import java.util.HashMap;

public class SceneActivationGroupFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; its one key is "triggerGroupActivationData", and the getter
   * casts the stored value back.
   */
  private final HashMap arguments = new HashMap();

  private SceneActivationGroupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneActivationGroupFragmentArgs fromBundle(Bundle bundle) {
    SceneActivationGroupFragmentArgs __result = new SceneActivationGroupFragmentArgs();
    // The class loader has to be set before get, so that the bundle can unmarshal
    // TriggerGroupActivationData using the app's classes.
    bundle.setClassLoader(SceneActivationGroupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("triggerGroupActivationData")) {
      TriggerGroupActivationData triggerGroupActivationData;
      // Both tests look at the class itself, so the result is the same on every call; the else
      // branch runs only if the type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(TriggerGroupActivationData.class) || Serializable.class.isAssignableFrom(TriggerGroupActivationData.class)) {
        triggerGroupActivationData = (TriggerGroupActivationData) bundle.get("triggerGroupActivationData");
      } else {
        throw new UnsupportedOperationException(TriggerGroupActivationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected, just as a missing key is rejected below.
      if (triggerGroupActivationData == null) {
        throw new IllegalArgumentException("Argument \"triggerGroupActivationData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("triggerGroupActivationData", triggerGroupActivationData);
    } else {
      throw new IllegalArgumentException("Required argument \"triggerGroupActivationData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public TriggerGroupActivationData getTriggerGroupActivationData() {
    return (TriggerGroupActivationData) arguments.get("triggerGroupActivationData");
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
    SceneActivationGroupFragmentArgs that = (SceneActivationGroupFragmentArgs) object;
    // Key presence is compared first and the values second, so two instances match only when both
    // hold equal data or both hold none.
    if (arguments.containsKey("triggerGroupActivationData") != that.arguments.containsKey("triggerGroupActivationData")) {
      return false;
    }
    if (getTriggerGroupActivationData() != null ? !getTriggerGroupActivationData().equals(that.getTriggerGroupActivationData()) : that.getTriggerGroupActivationData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The seed 1 times 31 plus the data's hash, giving 31 when the data is null.
    result = 31 * result + (getTriggerGroupActivationData() != null ? getTriggerGroupActivationData().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "SceneActivationGroupFragmentArgs{"
        + "triggerGroupActivationData=" + getTriggerGroupActivationData()
        + "}";
  }
}
