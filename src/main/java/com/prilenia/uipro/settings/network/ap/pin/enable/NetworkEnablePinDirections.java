/*
 * Builds the navigation action from the enable-PIN screen to the change-PIN screen, carrying the
 * selected network interface. The static factory method is the only way to get an
 * ActionNetworkEnablePinToChangePin. It rejects a null interface and keeps the interface in a map.
 * getArguments turns that map into a Bundle for navigation, alongside the fixed action id. The key
 * networkInterface is the same one that NetworkAccessPointPinCodeFragmentArgs.fromBundle expects.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkEnablePinDirections {
  @NonNull
  public static ActionNetworkEnablePinToChangePin actionNetworkEnablePinToChangePin(
      @NonNull Interface networkInterface) {
    return new ActionNetworkEnablePinToChangePin(networkInterface);
  }

  public static class ActionNetworkEnablePinToChangePin implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNetworkEnablePinToChangePin(@NonNull Interface networkInterface) {
      // The annotation alone does not stop a null, so the constructor throws rather than storing
      // one.
      if (networkInterface == null) {
        throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("networkInterface", networkInterface);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("networkInterface")) {
        Interface networkInterface = (Interface) arguments.get("networkInterface");
        // A null value also takes the Parcelable branch, because putParcelable accepts null.
        // Serializable is used only when Interface is not Parcelable.
        if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
          __result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
        } else if (Serializable.class.isAssignableFrom(Interface.class)) {
          __result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
        } else {
          throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Interface getNetworkInterface() {
      return (Interface) arguments.get("networkInterface");
    }

    @Override
    public int getActionId() {
      // The id is a constant, so two actions can differ only by their interface.
      return R.id.networkEnablePinToChangePin;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNetworkEnablePinToChangePin that = (ActionNetworkEnablePinToChangePin) object;
      if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
        return false;
      }
      if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
      // For example, with a null interface the hash is 31*(31*1+0)+id, which is 961+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NetworkEnablePinToChangePin(actionId=" + getActionId() + "){"
          + "networkInterface=" + getNetworkInterface()
          + "}";
    }
  }
}
