/*
 * Builds the three navigation actions that leave the Wi-Fi settings screen: manual join, network
 * details and Wi-Fi point details. Each static factory wraps its arguments in an action object.
 * That object rejects null at construction and stores the arguments in a private map keyed by
 * argument name. Each action reports a fixed action id from R. The navigation library reads
 * getActionId and getArguments. getArguments copies the map into a new Bundle under the same keys,
 * so the receiving screen must read those exact key names. Two actions are equal when their
 * arguments and action id match.
 */
package com.prilenia.uipro.settings.network.wifi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;

import java.io.Serializable;
import java.util.HashMap;

public class NetworkWifiSettingsFragmentDirections {
    /**
     * Only the interface id goes to manual join; no WifiPoint is passed.
     */
    @NonNull
    public static ToManualJoinAction toManualJoinAction(@NonNull String interfaceId) {
        return new ToManualJoinAction(interfaceId);
    }

    /**
     * Passes the whole Interface object, which getArguments later puts into the Bundle as a
     * Parcelable or Serializable.
     */
    @NonNull
    public static ToNetworkDetailsAction toNetworkDetailsAction(@NonNull Interface networkInterface) {
        return new ToNetworkDetailsAction(networkInterface);
    }

    /**
     * Needs both the interface id and the chosen point; a null in either throws
     * IllegalArgumentException, and no action is returned.
     */
    @NonNull
    public static ToWifiPointDetailsAction toWifiPointDetailsAction(@NonNull String interfaceId,
                                                                    @NonNull WifiPoint wifiPoint) {
        return new ToWifiPointDetailsAction(interfaceId, wifiPoint);
    }

    /**
     * Action to manual join, carrying only interfaceId as a String.
     */
    public static class ToManualJoinAction implements NavDirections {
        /**
         * Filled once by the constructor; the class has no other writer, so the map keeps the
         * constructor's values.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToManualJoinAction(@NonNull String interfaceId) {
            // @NonNull does not stop Java callers from passing null, so this check throws instead
            // of letting a null reach the Bundle.
            if (interfaceId == null) {
                throw new IllegalArgumentException("Argument \"interfaceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("interfaceId", interfaceId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is put by the constructor, so the Bundle holds interfaceId as a string
            // extra.
            if (arguments.containsKey("interfaceId")) {
                String interfaceId = (String) arguments.get("interfaceId");
                __result.putString("interfaceId", interfaceId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A constant, so equals and hashCode get the same value from every instance.
            return R.id.networkWifiSettingsToManualJoin;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getInterfaceId() {
            return (String) arguments.get("interfaceId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToManualJoinAction that = (ToManualJoinAction) object;
            // A key present on only one side makes the actions unequal before the values are
            // compared.
            if (arguments.containsKey("interfaceId") != that.arguments.containsKey("interfaceId")) {
                return false;
            }
            if (getInterfaceId() != null ? !getInterfaceId().equals(that.getInterfaceId()) : that.getInterfaceId() != null) {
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
            // An id hashing to h gives 31 * (31 + h) + actionId, and int overflow wraps silently.
            result = 31 * result + (getInterfaceId() != null ? getInterfaceId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label uses the graph action's name, not the class name.
            return "NetworkWifiSettingsToManualJoin(actionId=" + getActionId() + "){" +
                    "interfaceId=" + getInterfaceId() +
                    "}";
        }
    }

    /**
     * Action to network details, carrying the whole Interface.
     */
    public static class ToNetworkDetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToNetworkDetailsAction(@NonNull Interface networkInterface) {
            // Rejects null, so getNetworkInterface returns the factory's object for the life of
            // the action.
            if (networkInterface == null) {
                throw new IllegalArgumentException("Argument \"networkInterface\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("networkInterface", networkInterface);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("networkInterface")) {
                Interface networkInterface = (Interface) arguments.get("networkInterface");
                // Parcelable is tried first; null also takes this branch, because casting null
                // succeeds and putParcelable stores it.
                if (Parcelable.class.isAssignableFrom(Interface.class) || networkInterface == null) {
                    __result.putParcelable("networkInterface", Parcelable.class.cast(networkInterface));
                } else if (Serializable.class.isAssignableFrom(Interface.class)) {
                    __result.putSerializable("networkInterface", Serializable.class.cast(networkInterface));
                } else {
                    // No other type can go into a Bundle, so building the arguments throws rather
                    // than silently drop the value.
                    throw new UnsupportedOperationException(Interface.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.networkWifiSettingsToNetworkDetails;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Interface getNetworkInterface() {
            return (Interface) arguments.get("networkInterface");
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
            if (arguments.containsKey("networkInterface") != that.arguments.containsKey("networkInterface")) {
                return false;
            }
            // Uses Interface.equals, so two actions built from equal but distinct objects are
            // equal.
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
            // Same 31-based scheme as the manual join action, with the interface's hash in place
            // of the id's hash.
            result = 31 * result + (getNetworkInterface() != null ? getNetworkInterface().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "NetworkWifiSettingsToNetworkDetails(actionId=" + getActionId() + "){" +
                    "networkInterface=" + getNetworkInterface() +
                    "}";
        }
    }

    /**
     * Action to Wi-Fi point details, carrying an interface id and a WifiPoint.
     */
    public static class ToWifiPointDetailsAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ToWifiPointDetailsAction(@NonNull String interfaceId,
                                        @NonNull WifiPoint wifiPoint) {
            if (interfaceId == null) {
                throw new IllegalArgumentException("Argument \"interfaceId\" is marked as non-null but was passed a null value.");
            }
            // interfaceId is stored before wifiPoint is checked, but a null wifiPoint still
            // throws, so no half-built action is returned.
            this.arguments.put("interfaceId", interfaceId);
            if (wifiPoint == null) {
                throw new IllegalArgumentException("Argument \"wifiPoint\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wifiPoint", wifiPoint);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument goes under its own key: interfaceId as a string, and wifiPoint by the
            // same Parcelable-then-Serializable rule as the network details action.
            if (arguments.containsKey("interfaceId")) {
                String interfaceId = (String) arguments.get("interfaceId");
                __result.putString("interfaceId", interfaceId);
            }
            if (arguments.containsKey("wifiPoint")) {
                WifiPoint wifiPoint = (WifiPoint) arguments.get("wifiPoint");
                if (Parcelable.class.isAssignableFrom(WifiPoint.class) || wifiPoint == null) {
                    __result.putParcelable("wifiPoint", Parcelable.class.cast(wifiPoint));
                } else if (Serializable.class.isAssignableFrom(WifiPoint.class)) {
                    __result.putSerializable("wifiPoint", Serializable.class.cast(wifiPoint));
                } else {
                    throw new UnsupportedOperationException(WifiPoint.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.networkWifiSettingsToWifiPointDetails;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getInterfaceId() {
            return (String) arguments.get("interfaceId");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public WifiPoint getWifiPoint() {
            return (WifiPoint) arguments.get("wifiPoint");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToWifiPointDetailsAction that = (ToWifiPointDetailsAction) object;
            // Checks interfaceId first, then wifiPoint, then the action id; the first difference
            // returns false.
            if (arguments.containsKey("interfaceId") != that.arguments.containsKey("interfaceId")) {
                return false;
            }
            if (getInterfaceId() != null ? !getInterfaceId().equals(that.getInterfaceId()) : that.getInterfaceId() != null) {
                return false;
            }
            if (arguments.containsKey("wifiPoint") != that.arguments.containsKey("wifiPoint")) {
                return false;
            }
            if (getWifiPoint() != null ? !getWifiPoint().equals(that.getWifiPoint()) : that.getWifiPoint() != null) {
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
            result = 31 * result + (getInterfaceId() != null ? getInterfaceId().hashCode() : 0);
            // For an id hashing to i and a point hashing to w, the result is 31 * (31 * (31 + i) +
            // w) + actionId.
            result = 31 * result + (getWifiPoint() != null ? getWifiPoint().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and both arguments, using each argument's own toString.
            return "NetworkWifiSettingsToWifiPointDetails(actionId=" + getActionId() + "){" +
                    "interfaceId=" + getInterfaceId() +
                    ", wifiPoint=" + getWifiPoint() +
                    "}";
        }
    }
}
