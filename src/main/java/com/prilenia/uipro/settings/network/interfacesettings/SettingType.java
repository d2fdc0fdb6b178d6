/*
 * Lists the rows a network-interface settings screen can show, each pairing an optional
 * string-resource label with an optional row layout type. The label is a boxed Integer so that
 * rows without text, namely SPACE, SETTING_TOGGLE and ERROR, can hold null.
 */
package com.prilenia.uipro.settings.network.interfacesettings;

import com.lordemex.android.R;

public enum SettingType {
    SPACE(null, SettingRowType.SPACE),

    SETTING_TOGGLE(null, SettingRowType.SWITCH),

    ERROR(null, SettingRowType.ERROR),

    SHARE_INTERNET(R.string.ui7_share_internet, SettingRowType.SWITCH),

    CONNECTION_DATA(R.string.ui7_connection_data, SettingRowType.HEADER),
    MAC(R.string.ui7_macaddress, SettingRowType.LABEL),

    /**
     * Entries built with the one-argument constructor, such as SSID, ENCRYPTION, ACCESS_POINT, PIN
     * and CHANNEL, get a null viewType.
     */
    SSID(R.string.ui7_general_network_ssid),
    BSSID(R.string.ui7_network_bssid, SettingRowType.LABEL),
    ENCRYPTION(R.string.ui7_general_ucase_encryption),
    SIGNAL(R.string.ui7_strength_signal, SettingRowType.LABEL),
    PASSWORD(R.string.ui7_edit_password, SettingRowType.REDIRECT),

    REGION(R.string.ui7_general_ucase_region, SettingRowType.LABEL),
    BROADCAST_SSID(R.string.broadcast_ssid, SettingRowType.SWITCH),

    OPERATOR(R.string.ui7_network_operator, SettingRowType.LABEL),
    DIAL_NUMBER(R.string.ui7_dial_number, SettingRowType.LABEL),
    ACCESS_POINT(R.string.ui7_access_point_name),
    IMEI(R.string.ui7_imei, SettingRowType.LABEL),
    PIN(R.string.ui7_sim_pin_code),

    BAND(R.string.ui7_network_band, SettingRowType.LABEL),
    CHANNEL(R.string.channel),

    IPV4(R.string.ui7_network_IPV4, SettingRowType.HEADER),
    MODE(R.string.ui7_mode, SettingRowType.LABEL),
    IP(R.string.ui7_ip_address, SettingRowType.LABEL),
    MASK(R.string.ui7_network_mask, SettingRowType.LABEL),
    GATEWAY(R.string.ui7_network_gateway, SettingRowType.LABEL),
    DNS(R.string.dns, SettingRowType.LABEL);

    private final Integer labelRes;
    private final SettingRowType viewType;

    public final Integer getLabelRes() {
        return labelRes;
    }

    public final SettingRowType getViewType() {
        return viewType;
    }

    /**
     * Delegates with a null row type, so getViewType returns null for these entries and callers
     * must handle that case.
     */
    SettingType(final Integer labelRes) {
        this(labelRes, null);
    }

    SettingType(final Integer labelRes, final SettingRowType viewType) {
        this.labelRes = labelRes;
        this.viewType = viewType;
    }
}
