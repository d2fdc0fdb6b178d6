/*
 * Navigation directions leaving the scan screen: one action to device setup that carries a
 * SmartStartDataHolder, and one argument-free action to manual code entry. The setup action keeps
 * its argument in a map and turns it into a Bundle only when arguments are requested, choosing
 * Parcelable or Serializable storage by the holder's type.
 */
package com.prilenia.uipro.smartstart.scan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prilenia.uipro.smartstart.common.SmartStartDataHolder;
import com.lordemex.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ScanFragmentDirections {

    /**
     * Fails at once with IllegalArgumentException for null data, through the private constructor.
     */
    public static ScanToSetupDeviceAction actionToSetupDevice(SmartStartDataHolder data) {
        return new ScanToSetupDeviceAction(data);
    }

    public static NavDirections actionToManualCode() {
        return new ActionOnlyNavDirections(R.id.to_manualCode);
    }

    public static class ScanToSetupDeviceAction implements NavDirections {

        /**
         * Keyed by argument name, and the only key is "data", which is always present once
         * construction succeeds.
         */
        private final HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("data")) {
                SmartStartDataHolder data = (SmartStartDataHolder)
                        this.arguments.get("data");
                // The check is on the class, not the value, so it gives the same answer for every
                // instance, and a null value is stored through putParcelable as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(SmartStartDataHolder.class) || data == null) {
                    bundle.putParcelable("data", Parcelable.class.cast(data));
                } else if (Serializable.class.isAssignableFrom(SmartStartDataHolder.class)) {
                    bundle.putSerializable("data", Serializable.class.cast(data));
                } else {
                    // Reached only if SmartStartDataHolder implements neither interface, in which
                    // case every call fails.
                    throw new UnsupportedOperationException(SmartStartDataHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        private ScanToSetupDeviceAction(SmartStartDataHolder data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        public SmartStartDataHolder getData() {
            return (SmartStartDataHolder) this.arguments.get("data");
        }

        @Override
        public int getActionId() {
            return R.id.scan_to_setupDevice;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ScanToSetupDeviceAction that = (ScanToSetupDeviceAction) object;
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    return false;
                } else if (this.getData() != null ? !this.getData().equals(that.getData()) : that.getData() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes the same fields equals compares, so equal actions hash equally. For example,
            // data hash h and action id a give 31 * (31 + h) + a.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ScanToSetupDevice(actionId=" + this.getActionId() + "){" + "data=" + this.getData() + "}";
        }
    }
}
