/*
 * Builds the two navigation moves out of the device-selection screen: one carries a
 * DeviceActionData to the actions destination and the other carries a DeviceTriggerData to the
 * activations destination. Each static factory wraps its argument in a NavDirections object that
 * stores it under a fixed key. That object returns a fixed resource id for the move and packs the
 * argument into a fresh Bundle on request. The two nested classes share the same structure and
 * differ only in argument type, key and action id.
 */
package com.prilenia.uipro.scenes.editor.devices;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.prilenia.uipro.scenes.details.data.DeviceActionData;
import com.prilenia.uipro.scenes.details.data.DeviceTriggerData;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class SceneDeviceSelectionFragmentDirections {
    public static DevicesToActionsAction devicesToActions(DeviceActionData deviceActionData) {
        return new DevicesToActionsAction(deviceActionData);
    }

    public static DevicesToActivationsAction devicesToActivations(DeviceTriggerData deviceTriggerData) {
        return new DevicesToActivationsAction(deviceTriggerData);
    }

    public static class DevicesToActionsAction implements NavDirections {
        /**
         * Holds the single argument under its name, the same key that getArguments writes into the
         * Bundle.
         */
        private final HashMap arguments;

        /**
         * Private, so devicesToActions is the entry point. Null is rejected up front, so the map
         * always holds a non-null value for the key.
         */
        private DevicesToActionsAction(DeviceActionData deviceActionData) {
            this.arguments = new HashMap();
            if (deviceActionData == null) {
                throw new IllegalArgumentException("Argument \"deviceActionData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceActionData", deviceActionData);
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action; it also takes part in equals and hashCode.
            return R.id.devices_to_actions;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so a caller can change it without touching this
            // object.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("deviceActionData")) {
                DeviceActionData deviceActionData = (DeviceActionData) this.arguments.get("deviceActionData");
                // Uses putParcelable when the declared type is Parcelable, and the null check
                // sends a null value the same way. Otherwise it falls back to putSerializable, and
                // it throws when the type is neither.
                if (Parcelable.class.isAssignableFrom(DeviceActionData.class) || deviceActionData == null) {
                    bundle.putParcelable("deviceActionData", Parcelable.class.cast(deviceActionData));
                } else if (Serializable.class.isAssignableFrom(DeviceActionData.class)) {
                    bundle.putSerializable("deviceActionData", Serializable.class.cast(deviceActionData));
                } else {
                    throw new UnsupportedOperationException(DeviceActionData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public DeviceActionData getDeviceActionData() {
            return (DeviceActionData) this.arguments.get("deviceActionData");
        }

        /**
         * Equal only to another instance of exactly this class that has the same key presence, an
         * equal argument and the same action id.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || DevicesToActionsAction.class != obj.getClass()) {
                return false;
            }
            DevicesToActionsAction devicesToActionsAction = (DevicesToActionsAction) obj;
            if (this.arguments.containsKey("deviceActionData") != devicesToActionsAction.arguments.containsKey("deviceActionData")) {
                return false;
            }
            if (getDeviceActionData() == null ? devicesToActionsAction.getDeviceActionData() != null : !getDeviceActionData().equals(devicesToActionsAction.getDeviceActionData())) {
                return false;
            }
            return getActionId() == devicesToActionsAction.getActionId();
        }

        public int hashCode() {
            // Takes the argument's hash (0 for null), adds 31, multiplies by 31 and adds the
            // action id. For example, an argument hashing to 1 gives 32 * 31 = 992, plus the id.
            return (((getDeviceActionData() != null ? getDeviceActionData().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "DevicesToActions(actionId=" + getActionId() + "){deviceActionData=" + getDeviceActionData() + "}";
        }
    }

    public static class DevicesToActivationsAction implements NavDirections {
        private final HashMap arguments;

        /**
         * Private, so devicesToActivations is the entry point. It rejects null the same way, which
         * keeps deviceTriggerData always non-null in the map.
         */
        private DevicesToActivationsAction(DeviceTriggerData deviceTriggerData) {
            this.arguments = new HashMap();
            if (deviceTriggerData == null) {
                throw new IllegalArgumentException("Argument \"deviceTriggerData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deviceTriggerData", deviceTriggerData);
        }

        @Override
        public int getActionId() {
            return R.id.devices_to_activations;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("deviceTriggerData")) {
                DeviceTriggerData deviceTriggerData = (DeviceTriggerData) this.arguments.get("deviceTriggerData");
                // Same Parcelable-first, then Serializable, choice as in DevicesToActionsAction,
                // under the deviceTriggerData key.
                if (Parcelable.class.isAssignableFrom(DeviceTriggerData.class) || deviceTriggerData == null) {
                    bundle.putParcelable("deviceTriggerData", Parcelable.class.cast(deviceTriggerData));
                } else if (Serializable.class.isAssignableFrom(DeviceTriggerData.class)) {
                    bundle.putSerializable("deviceTriggerData", Serializable.class.cast(deviceTriggerData));
                } else {
                    throw new UnsupportedOperationException(DeviceTriggerData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public DeviceTriggerData getDeviceTriggerData() {
            return (DeviceTriggerData) this.arguments.get("deviceTriggerData");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || DevicesToActivationsAction.class != obj.getClass()) {
                return false;
            }
            DevicesToActivationsAction devicesToActivationsAction = (DevicesToActivationsAction) obj;
            if (this.arguments.containsKey("deviceTriggerData") != devicesToActivationsAction.arguments.containsKey("deviceTriggerData")) {
                return false;
            }
            if (getDeviceTriggerData() == null ? devicesToActivationsAction.getDeviceTriggerData() != null : !getDeviceTriggerData().equals(devicesToActivationsAction.getDeviceTriggerData())) {
                return false;
            }
            return getActionId() == devicesToActivationsAction.getActionId();
        }

        public int hashCode() {
            // Same hash formula as DevicesToActionsAction, using the trigger data's hash and this
            // move's action id.
            return (((getDeviceTriggerData() != null ? getDeviceTriggerData().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "DevicesToActivations(actionId=" + getActionId() + "){deviceTriggerData=" + getDeviceTriggerData() + "}";
        }
    }
}
