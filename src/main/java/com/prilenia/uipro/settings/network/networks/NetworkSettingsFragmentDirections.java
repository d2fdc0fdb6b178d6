/*
 * Builds the navigation actions that leave the network settings screen: to network details and to
 * Wi-Fi settings, each carrying one interface, and to network info with no arguments. Each action
 * that carries an argument keeps its interface in a map under the key "networkInterface" and turns
 * it into a Bundle only when getArguments is called. Two actions are equal when they have the same
 * action id and equal interfaces, and hashCode is built from the same two fields.
 */
package com.prilenia.uipro.settings.network.networks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkSettingsFragmentDirections {
    public static ToNetworkDetailsAction toNetworkDetails(Interface networkInterface) {
        return new ToNetworkDetailsAction(networkInterface);
    }

    public static ToWifiSettingsAction toWifiSettings(Interface networkInterface) {
        return new ToWifiSettingsAction(networkInterface);
    }

    public static NavDirections toNetworkInfo() {
        // No argument is needed, so a plain action-only direction carries just the id.
        return new ActionOnlyNavDirections(R.id.networkSettingsToNetworkInfo);
    }

    public static class ToWifiSettingsAction implements NavDirections {
        /**
         * Holds the arguments keyed by name; the constructor puts the one required entry, so
         * getArguments always finds the key.
         */
        private final HashMap arguments;

        public Interface getNetworkInterface() {
            return (Interface) this.arguments.get("networkInterface");
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action to Wi-Fi settings, also folded into equals and
            // hashCode.
            return R.id.networkSettingsToWifiSettings;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to it never reach the stored
            // map.
            Bundle result = new Bundle();

            if (arguments.containsKey("networkInterface")) {
                Interface networkInterface = (Interface) arguments.get("networkInterface");

                // Parcelable is tried first, then Serializable; a null value also goes through
                // putParcelable, and a type that is neither throws when this is called.
                if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
                    result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
                } else {
                    if (Serializable.class.isAssignableFrom(Interface.class)) {
                        result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
                    } else {
                        throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToWifiSettingsAction that = (ToWifiSettingsAction) object;

            if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface"))
                return false;

            // Null-aware comparison: two null interfaces match, one null and one non-null do not,
            // and otherwise Interface.equals decides.
            if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null)
                return false;

            if (getActionId() != that.getActionId()) return false;


            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses the usual 31-multiplier hash over the same two fields that equals compares, so
            // equal actions hash alike; a null interface adds 0.
            result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NetworkSettingsToWifiSettings(actionId=" + getActionId() + "){"
                    + "networkInterface=" + getNetworkInterface()
                    + "}";
        }

        private ToWifiSettingsAction(@NonNull Interface networkInterface) {
            // Checked at run time because the annotation does not stop a Java caller from passing
            // null; a null here throws IllegalArgumentException before any map is made.
            if (networkInterface == null) {
                throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
            }
            this.arguments = new HashMap();
            this.arguments.put("networkInterface", networkInterface);
        }
    }

    /**
     * Same structure as the Wi-Fi action but leads to the network details destination; its
     * argument handling, equality and hash rules are the same.
     */
    public static class ToNetworkDetailsAction implements NavDirections {
        private final HashMap arguments;

        public Interface getNetworkInterface() {
            return (Interface) this.arguments.get("networkInterface");
        }

        @Override
        public int getActionId() {
            return R.id.networkSettingsToNetworkDetails;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();

            if (arguments.containsKey("networkInterface")) {
                Interface networkInterface = (Interface) arguments.get("networkInterface");

                if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
                    result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
                } else {
                    if (Serializable.class.isAssignableFrom(Interface.class)) {
                        result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
                    } else {
                        throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToNetworkDetailsAction that = (ToNetworkDetailsAction) object;

            // An action whose map lacks the key never equals one that has it, even when both
            // interfaces would read as null.
            if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface"))
                return false;

            if (getNetworkInterface() != null ? !getNetworkInterface().equals(that.getNetworkInterface()) : that.getNetworkInterface() != null)
                return false;

            if (getActionId() != that.getActionId()) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: for an interface with hash h, the result is 31 * (31 + h) + the action id.
            result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The debug text names the action id and the interface's own toString.
            return "NetworkSettingsToNetworkDetails(actionId=" + getActionId() + "){"
                    + "networkInterface=" + getNetworkInterface()
                    + "}";
        }

        private ToNetworkDetailsAction(@NonNull Interface networkInterface) {
            if (networkInterface == null) {
                throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
            }
            this.arguments = new HashMap();
            this.arguments.put("networkInterface", networkInterface);
        }
    }
}
