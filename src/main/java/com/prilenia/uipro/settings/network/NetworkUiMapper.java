/*
 * Turns hub network model values into what the network settings screen shows. It gives string
 * resource IDs for encryption, mode and interface type, icon drawables for Wi-Fi signal strength,
 * and band text. It also builds a Network from a scanned Wi-Fi point plus a password. The mapper
 * holds no state and its methods are static. Enum switches go through the WhenMappings tables,
 * which turn an ordinal into a branch number.
 */
package com.prilenia.uipro.settings.network;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EnabledStatus;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.InterfaceType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.Network;
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkKt;
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkMode;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiBand;
import com.lordemex.data.ezlo.hub.nma.models.pojo.WifiPoint;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class NetworkUiMapper {
    public static final NetworkUiMapper INSTANCE = new NetworkUiMapper();

    private NetworkUiMapper() {
    }

    // Ordinal-to-branch tables for the enum switches below.
    public static final class WhenMappings {
        /**
         * Each table is sized to its enum's value count, and a constant not set below keeps 0,
         * which matches no branch.
         */
        public static final int[] ENCRYPTION_TYPES;
        public static final int[] NETWORK_MODES;
        public static final int[] INTERFACE_TYPES;

        static {
            int[] encryptionMapping = new int[EncryptionType.values().length];
            encryptionMapping[EncryptionType.NONE.ordinal()] = 1;
            encryptionMapping[EncryptionType.WEP.ordinal()] = 2;
            encryptionMapping[EncryptionType.PSK.ordinal()] = 3;
            encryptionMapping[EncryptionType.PSK2.ordinal()] = 4;
            ENCRYPTION_TYPES = encryptionMapping;
            int[] modeMapping = new int[NetworkMode.values().length];
            modeMapping[NetworkMode.IGNORE.ordinal()] = 1;
            modeMapping[NetworkMode.STATIC.ordinal()] = 2;
            modeMapping[NetworkMode.DHCP.ordinal()] = 3;
            modeMapping[NetworkMode.ZEROCONF.ordinal()] = 4;
            modeMapping[NetworkMode.PPP.ordinal()] = 5;
            modeMapping[NetworkMode.MOBILE_3G.ordinal()] = 6;
            modeMapping[NetworkMode.MOBILE_4G.ordinal()] = 7;
            NETWORK_MODES = modeMapping;
            int[] interfaceMapping = new int[InterfaceType.values().length];
            interfaceMapping[InterfaceType.ETHERNET.ordinal()] = 1;
            interfaceMapping[InterfaceType.WIFI.ordinal()] = 2;
            interfaceMapping[InterfaceType.LTE.ordinal()] = 3;
            INTERFACE_TYPES = interfaceMapping;
        }
    }

    /**
     * Returns a string resource ID, not text.
     */
    public static int encryptionTypeLabel(EncryptionType encryptionType) {
        Intrinsics.checkNotNullParameter(encryptionType, "<this>");
        // For example, PSK maps to branch 3 and so to the WPA string. A constant outside these
        // four would throw NoWhenBranchMatchedException.
        int branch = WhenMappings.ENCRYPTION_TYPES[encryptionType.ordinal()];
        if (branch == 1) {
            return R.string.ui7_none;
        }
        if (branch == 2) {
            return R.string.net_wifi_wep;
        }
        if (branch == 3) {
            return R.string.net_wifi_wpa;
        }
        if (branch == 4) {
            return R.string.net_wifi_wpa2;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static Integer networkModeLabel(NetworkMode networkMode) {
        // A null mode becomes -1 and returns null, as does any mode left at 0 in the table, so
        // callers must handle a null result.
        switch (networkMode == null ? -1 : WhenMappings.NETWORK_MODES[networkMode.ordinal()]) {
            case 1:
                return Integer.valueOf(R.string.ui7_network_ignore_mode);
            case 2:
                return Integer.valueOf(R.string.kStatic);
            case 3:
                return Integer.valueOf(R.string.ui7_network_dhcp_mode);
            case 4:
                return Integer.valueOf(R.string.ui7_network_zero_conf_mode);
            case 5:
                return Integer.valueOf(R.string.ui7_network_ppp_mode);
            case 6:
                return Integer.valueOf(R.string.ui7_network_3G_mode);
            case 7:
                return Integer.valueOf(R.string.ui7_network_4G_mode);
            default:
                return null;
        }
    }

    public static boolean isInterfaceEnabled(Interface networkInterface) {
        Intrinsics.checkNotNullParameter(networkInterface, "<this>");
        // Any status other than OFF counts as enabled.
        return networkInterface.getEnabled() != EnabledStatus.OFF;
    }

    public static int interfaceLabel(Interface networkInterface) {
        Intrinsics.checkNotNullParameter(networkInterface, "networkInterface");
        int branch = WhenMappings.INTERFACE_TYPES[networkInterface.getType().ordinal()];
        if (branch == 1) {
            return R.string.ui7_network_ethernet;
        }
        if (branch == 2) {
            // Wi-Fi splits further: an interface that NetworkKt.isAccessPoint accepts gets the
            // access-point label, and any other gets the Wi-Fi label.
            return NetworkKt.isAccessPoint(networkInterface) ? R.string.ui7_access_point : R.string.ui7_wifi_caps;
        } else if (branch == 3) {
            return R.string.ui7_lte_caps;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static String bandLabel(WifiBand band) {
        Intrinsics.checkNotNullParameter(band, "band");
        // Only BAND_2 reads as 2.4, and every other band shows as 5.
        return band == WifiBand.BAND_2 ? "2.4" : "5";
    }

    public static int signalStrengthIcon(Integer strength) {
        // Ranges are inclusive: 0 gives the empty-signal icon, 1 to 33 the first level and 34 to
        // 66 the second. Anything else, including null, negative values and 67 upward, falls
        // through to the plain Wi-Fi icon. For example, 50 gives level two and 80 gives the plain
        // icon.
        if (strength != null && strength.intValue() == 0) {
            return R.drawable.ic_wifi_strength_0;
        }
        boolean isWeak = false;
        if (strength != null && new IntRange(1, 33).contains(strength.intValue())) {
            isWeak = true;
        }
        if (isWeak) {
            return R.drawable.ic_wifi_strength_1;
        }
        if (strength != null && new IntRange(34, 66).contains(strength.intValue())) {
            return R.drawable.ic_wifi_strength_2;
        }
        return R.drawable.ic_wifi;
    }

    public static Network toNetwork(WifiPoint wifiPoint, String password) {
        Intrinsics.checkNotNullParameter(wifiPoint, "<this>");
        Intrinsics.checkNotNullParameter(password, "password");
        // The argument order follows the Network constructor: bssid, security, password, ssid. The
        // password comes from the caller, not from the Wi-Fi point.
        return new Network(wifiPoint.getBssid(), wifiPoint.getSecurity(), password, wifiPoint.getSsid());
    }
}
