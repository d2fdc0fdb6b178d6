/*
 * Static helpers over Android's ConnectivityManager that fetch the active network, decide whether
 * it counts as connected, and compare two network snapshots to detect a change.
 */
package com.lordemex.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.core.util.ObjectsCompat;

public final class NetworkUtils {

    private NetworkUtils() {}

    /**
     * Any non-null NetworkInfo counts as connected, whatever its type; only null yields false.
     */
    public static boolean isConnected(NetworkInfo networkInfo) {
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return true;
                case ConnectivityManager.TYPE_MOBILE:
                    return true;
            }
            // Any other available network type also counts as connected
            return true;
        }

        return false;
    }

    /**
     * Two nulls or two equal objects give false, and exactly one null gives true; otherwise the
     * snapshots differ only if their toString texts differ, ignoring case.
     */
    public static boolean isNetworkChanged(NetworkInfo networkInfoCurrent, NetworkInfo networkInfoPrevious) {
        if (!ObjectsCompat.equals(networkInfoCurrent, networkInfoPrevious)) {
            if (networkInfoCurrent == null || networkInfoPrevious == null) return true;
            String state = networkInfoCurrent.toString();
            String statePrevious = networkInfoPrevious.toString();
            return !state.equalsIgnoreCase(statePrevious);
        }

        return false;
    }

    /**
     * Returns null when the connectivity service is missing or when there is no active network.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        }

        return null;
    }
}
