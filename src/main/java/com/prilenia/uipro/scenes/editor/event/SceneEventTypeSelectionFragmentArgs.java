/*
 * Rebuilds the typed navigation arguments of the event type selection screen from a Bundle and
 * exposes them through getters. fromBundle reads four keys into a private map. selectionType is
 * required and must be non-null, while activations, actions and isInGroupFlow fall back to null,
 * null and false when absent. equals, hashCode and toString compare, combine and print the same
 * four values.
 */
package com.prilenia.uipro.scenes.editor.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.prilenia.uipro.scenes.details.data.Activations;
import com.prilenia.uipro.scenes.editor.event.data.SelectionType;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SceneEventTypeSelectionFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. The constructor is private and fromBundle either throws or puts
   * all four keys, so the getters always find their key.
   */
  private final HashMap arguments = new HashMap();

  private SceneEventTypeSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SceneEventTypeSelectionFragmentArgs fromBundle(Bundle bundle) {
    SceneEventTypeSelectionFragmentArgs __result = new SceneEventTypeSelectionFragmentArgs();
    // The class loader is set before any get call so that Parcelable and Serializable values can
    // be unmarshalled into app classes.
    bundle.setClassLoader(SceneEventTypeSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectionType")) {
      // Throws only when SelectionType is neither Parcelable nor Serializable. Otherwise this
      // check passes.
      if (!Parcelable.class.isAssignableFrom(SelectionType.class) && !Serializable.class.isAssignableFrom(SelectionType.class)) {
        throw new UnsupportedOperationException(SelectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SelectionType selectionType = (SelectionType) bundle.get("selectionType");
      // A key that is present but holds null is rejected, just like a missing key.
      if (selectionType == null) {
        throw new IllegalArgumentException("Argument \"selectionType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectionType", selectionType);
    } else {
      throw new IllegalArgumentException("Required argument \"selectionType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("activations")) {
      if (!Parcelable.class.isAssignableFrom(Activations.class) && !Serializable.class.isAssignableFrom(Activations.class)) {
        throw new UnsupportedOperationException(Activations.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Activations activations = (Activations) bundle.get("activations");
      __result.arguments.put("activations", activations);
    } else {
      // A missing activations key is stored as an explicit null, which getActivations then
      // returns.
      __result.arguments.put("activations", null);
    }
    if (bundle.containsKey("actions")) {
      // getParcelableArray yields a Parcelable[], which cannot be cast to HttpSceneAction[], so
      // its elements are copied into a new typed array. arraycopy throws ArrayStoreException if
      // any element is not an HttpSceneAction. A null array stays null.
      Parcelable[] __parcelables = bundle.getParcelableArray("actions");
      HttpSceneAction[] actions = null;
      if (__parcelables != null) {
        actions = new HttpSceneAction[__parcelables.length];
        System.arraycopy(__parcelables, 0, actions, 0, __parcelables.length);
      }
      __result.arguments.put("actions", actions);
    } else {
      __result.arguments.put("actions", null);
    }
    if (bundle.containsKey("isInGroupFlow")) {
      boolean isInGroupFlow = bundle.getBoolean("isInGroupFlow");
      __result.arguments.put("isInGroupFlow", isInGroupFlow);
    } else {
      __result.arguments.put("isInGroupFlow", false);
    }
    return __result;
  }

  public HttpSceneAction[] getActions() {
    return (HttpSceneAction[]) arguments.get("actions");
  }

  public Activations getActivations() {
    return (Activations) arguments.get("activations");
  }

  public boolean isInGroupFlow() {
    // Unboxing relies on fromBundle always storing a Boolean under this key. A null here would
    // throw NullPointerException.
    return (boolean) arguments.get("isInGroupFlow");
  }

  public SelectionType getSelectionType() {
    return (SelectionType) arguments.get("selectionType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SceneEventTypeSelectionFragmentArgs that = (SceneEventTypeSelectionFragmentArgs) object;
    if (arguments.containsKey("selectionType") != that.arguments.containsKey("selectionType")) {
      return false;
    }
    if (getSelectionType() != null ? !getSelectionType().equals(that.getSelectionType()) : that.getSelectionType() != null) {
      return false;
    }
    if (arguments.containsKey("activations") != that.arguments.containsKey("activations")) {
      return false;
    }
    if (getActivations() != null ? !getActivations().equals(that.getActivations()) : that.getActivations() != null) {
      return false;
    }
    if (arguments.containsKey("actions") != that.arguments.containsKey("actions")) {
      return false;
    }
    if (getActions() != null ? !getActions().equals(that.getActions()) : that.getActions() != null) {
      return false;
    }
    if (arguments.containsKey("isInGroupFlow") != that.arguments.containsKey("isInGroupFlow")) {
      return false;
    }
    if (isInGroupFlow() != that.isInGroupFlow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A 31-based fold over the four values in a fixed order, with null counting as 0. For example,
    // a selectionType hash of 5, null activations, null actions and true give 31+5=36, 36*31=1116,
    // 1116*31=34596, and 34596*31+1=1072477.
    result = 31 * result + (getSelectionType() != null ? getSelectionType().hashCode() : 0);
    result = 31 * result + (getActivations() != null ? getActivations().hashCode() : 0);
    result = 31 * result + Arrays.hashCode(getActions());
    result = 31 * result + (isInGroupFlow() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SceneEventTypeSelectionFragmentArgs{"
        + "selectionType=" + getSelectionType()
        + ", activations=" + getActivations()
        + ", actions=" + getActions()
        + ", isInGroupFlow=" + isInGroupFlow()
        + "}";
  }
}
