package com.prilenia.ui8.common;

import android.os.Build;

import com.prilenia.util.CountryUtils;
import com.prilenia.shell.telephony.CarrierInfo;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.info.CountryCode;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;
import com.lordemex.data.utils.Json;

/**
 * This class holds client related information, such as user agent or language ID
 */
public final class ClientInfo {

    /**
     *
     * @return Language ID
     */
    public static int getLanguageId() {
        // This returns the same resource integer as getDefaultLanguageId; both read it from
        // Android resources.
        return getLanguageResourceId();
    }

    /**
     *
     * @return Default language id.
     */
    public static int getDefaultLanguageId() {
        return getLanguageResourceId();
    }

    /**
     * The carrier's country is matched against the known country codes. When nothing matches, 840
     * is returned as the fallback id.
     */
    public static int getCountryId(CountryPhoneData countryPhoneData, CarrierInfo carrierInfo) {
        CountryCode country = CountryUtils.findCountryByCode(carrierInfo, countryPhoneData.countryCodes);
        return country != null ? (int) country.pkCountry : 840;
    }

    /**
     *
     * @return Language ID from Android resources
     */
    public static int getLanguageResourceId() {
        return Injection.provideContext().getResources().getInteger(R.integer.pk_language_int);
    }

    /**
     *
     * @return User agent
     */
    public static String getUserAgent() {
        Controller controller = Injection.provideController();
        // A missing controller or controller key gives an empty serial, so the header never
        // contains the text "null".
        String hubSN = (controller != null && controller.getControllerKey() != null) ? controller.getControllerKey() : "";
        // The layout is app name/version/Android-release/manufacturer/model, followed by the
        // current user PK and the hub serial.
        return String.format("%s/%s/Android-%s/%s/%s CASE ID: %s SN: %s",
                Injection.provideContext().getString(R.string.app_name),
                "7.98.1.15",
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
                Injection.provideCurrentUserPK(),
                hubSN);
    }


    /**
     *
     * @param bytes Bytes to parse
     * @return Parsed CountryPhoneData, or an empty one when parsing is not possible
     */
    public static CountryPhoneData parseCountryPhoneData(byte[] bytes) {
        CountryPhoneData data = null;
        if (bytes != null) {
            data = Json.get().fromJsonIgnoreExceptions(bytes, CountryPhoneData.class);
        }
        // Both null input and unparsable JSON yield an empty CountryPhoneData, so callers never
        // receive null.
        return data != null ? data : new CountryPhoneData(null, null);
    }
}
