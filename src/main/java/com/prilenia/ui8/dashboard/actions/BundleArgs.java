package com.prilenia.ui8.dashboard.actions;

import android.os.Bundle;

/**
 * Arguments handed between the add-controller screens: the serial number and MAC address of the
 * controller that was just set up.
 */
public final class BundleArgs {
    private static final String SERIAL_OF_ATOM = "serialOfAtom";
    private static final String MACC_ADDRESS_OF_ATOM = "maccAddressOfAtom";

    private BundleArgs() {
    }

    public static void setSerialOfAtom(Bundle bundle, String serial) {
        bundle.putString(SERIAL_OF_ATOM, serial);
    }

    public static void setMaccAddressOfAtom(Bundle bundle, String maccAddress) {
        bundle.putString(MACC_ADDRESS_OF_ATOM, maccAddress);
    }

    public static String getSerialOfAtom(Bundle bundle) {
        return bundle.getString(SERIAL_OF_ATOM);
    }

    public static String getMaccAddressOfAtom(Bundle bundle) {
        return bundle.getString(MACC_ADDRESS_OF_ATOM);
    }
}
