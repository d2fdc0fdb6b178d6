/*
 * Builds the navigation action that carries a DeviceTypeComponent to the destination with id
 * R.id.devices_to_select_code. Callers use actionToDevicesToSelectCode, which passes the component
 * to the private constructor. The constructor null-checks the component and stores it in the
 * arguments map. A NavController then reads getActionId and getArguments. getArguments packs the
 * component into a Bundle as a Parcelable or a Serializable, depending on which interface the
 * class implements.
 */
package com.prilenia.uipro.scenes.editor.action.device;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.devices.components.DeviceTypeComponent;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneDeviceActionFragmentDirections {
    /**
     * A null component causes the constructor to throw IllegalArgumentException, so no action
     * object is ever built without a component.
     */
    public static DevicesToSelectCodeAction actionToDevicesToSelectCode(DeviceTypeComponent deviceTypeComponent) {
        return new DevicesToSelectCodeAction(deviceTypeComponent);
    }

    public static class DevicesToSelectCodeAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private DevicesToSelectCodeAction(DeviceTypeComponent deviceTypeComponent) {
            if (deviceTypeComponent == null) {
                throw new IllegalArgumentException("Argument \"deviceTypeComponent\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceTypeComponent", deviceTypeComponent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores this key, so the Bundle always receives the component
            // entry.
            if (this.arguments.containsKey("deviceTypeComponent")) {
                DeviceTypeComponent deviceTypeComponent = (DeviceTypeComponent) this.arguments.get("deviceTypeComponent");
                // Parcelable is used first whenever the class implements it. A null value also
                // takes this branch, because Parcelable.class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(DeviceTypeComponent.class) || deviceTypeComponent == null) {
                    __result.putParcelable("deviceTypeComponent", Parcelable.class.cast(deviceTypeComponent));
                } else if (Serializable.class.isAssignableFrom(DeviceTypeComponent.class)) {
                    __result.putSerializable("deviceTypeComponent", Serializable.class.cast(deviceTypeComponent));
                } else {
                    throw new UnsupportedOperationException(DeviceTypeComponent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.devices_to_select_code;
        }

        @SuppressWarnings("unchecked")
        public DeviceTypeComponent getDeviceTypeComponent() {
            return (DeviceTypeComponent) arguments.get("deviceTypeComponent");
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            DevicesToSelectCodeAction that = (DevicesToSelectCodeAction) object;
            if (arguments.containsKey("deviceTypeComponent") != that.arguments.containsKey("deviceTypeComponent")) {
                return false;
            }
            if (getDeviceTypeComponent() != null ? !getDeviceTypeComponent().equals(that.getDeviceTypeComponent()) : that.getDeviceTypeComponent() != null) {
                return false;
            }
            // The action id is the same constant for every instance, so two actions differ only by
            // their component.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDeviceTypeComponent() != null ? getDeviceTypeComponent().hashCode() : 0);
            // For a component hash h, the result is 31 * (31 + h) + the action id. A null
            // component counts as h = 0.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "DevicesToSelectCode(actionId=" + getActionId() + "){"
                    + "deviceTypeComponent=" + getDeviceTypeComponent()
                    + "}";
        }
    }
}
