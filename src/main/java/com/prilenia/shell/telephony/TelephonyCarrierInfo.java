/*
 * Reads carrier details from the system TelephonyManager, falling back to the default Locale when
 * no telephony country is available.
 */
package com.prilenia.shell.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class TelephonyCarrierInfo implements CarrierInfo {
    /**
     * Null when no telephony service was returned; getCarrierName and getSimCountry then return
     * null.
     */
    private final TelephonyManager telephonyManager;

    public TelephonyCarrierInfo(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public String getLocaleCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getCarrierName() {
        String carrierName;
        if (this.telephonyManager == null) {
            carrierName = null;
        } else {
            carrierName = this.telephonyManager.getSimOperatorName();
        }

        return carrierName;
    }

    @Override
    public String getSimCountry() {
        // Tries the SIM country, then the network country, accepting only exactly two characters,
        // so an empty string is skipped like null.
        if (this.telephonyManager != null) {
            String simCountryIso = this.telephonyManager.getSimCountryIso();
            if (simCountryIso != null && simCountryIso.length() == 2) {
                return simCountryIso;
            }

            // On CDMA phones the network country is not consulted, so a missing SIM country yields
            // null.
            if (this.telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                simCountryIso = this.telephonyManager.getNetworkCountryIso();
                if (simCountryIso != null && simCountryIso.length() == 2) {
                    return simCountryIso;
                }
            }
        }

        return null;
    }

    /**
     * For example, SIM country "fr" gives "fr", while no usable telephony country gives the
     * locale's country.
     */
    public String getCountryCode() {
        String countryKey = this.getSimCountry();
        return countryKey == null ? this.getLocaleCountry() : countryKey;
    }
}
