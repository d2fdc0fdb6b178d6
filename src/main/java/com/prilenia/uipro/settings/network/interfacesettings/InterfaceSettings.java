/*
 * Maps a network interface to a fixed, ordered list of SettingType entries. Each subclass is a
 * singleton that passes its list to the private constructor once, so every caller shares the same
 * list objects. SettingsResolver picks the Ethernet or LTE list by interface type. For WIFI it
 * picks the access point list or the Wi-Fi list depending on NetworkKt.isAccessPoint.
 */
package com.prilenia.uipro.settings.network.interfacesettings;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface;
import com.lordemex.data.ezlo.hub.nma.models.pojo.InterfaceType;
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Defines all possible settings available for a given network interface.
 *
 * @property settings list of [SettingType]'s of the interface
 */
public abstract class InterfaceSettings {

    /* Inherits from [InterfaceSettings] for each interface type to differentiate between them and define their list of settings */
    public static final class EthernetSettings extends InterfaceSettings {
        /**
         * Created the first time this nested class is initialized; later reads return the same
         * object and the same list.
         */
        public static final EthernetSettings INSTANCE = new EthernetSettings();

        private EthernetSettings() {
            // Nine entries, with ERROR first. getSettings returns them in exactly this array
            // order.
            super(CollectionsKt.listOf(new SettingType[]{SettingType.ERROR
                    , SettingType.CONNECTION_DATA
                    , SettingType.MAC
                    , SettingType.IPV4
                    , SettingType.MODE
                    , SettingType.IP
                    , SettingType.MASK
                    , SettingType.GATEWAY
                    , SettingType.DNS}));
        }
    }

    /**
     * Sixteen entries; the last six are the same IPv4 block that closes the Ethernet and LTE
     * lists.
     */
    public static final class WifiSettings extends InterfaceSettings {
        public static final WifiSettings INSTANCE = new WifiSettings();

        private WifiSettings() {
            super(CollectionsKt.listOf(new SettingType[]{SettingType.CONNECTION_DATA
                    , SettingType.SSID
                    , SettingType.BSSID
                    , SettingType.ENCRYPTION
                    , SettingType.SIGNAL
                    , SettingType.REGION
                    , SettingType.MAC
                    , SettingType.SPACE
                    , SettingType.BAND
                    , SettingType.CHANNEL
                    , SettingType.IPV4
                    , SettingType.MODE
                    , SettingType.IP
                    , SettingType.MASK
                    , SettingType.GATEWAY
                    , SettingType.DNS}));
        }
    }

    /**
     * Fifteen entries, starting with SETTING_TOGGLE and ERROR.
     */
    public static final class LteSettings extends InterfaceSettings {
        public static final LteSettings INSTANCE = new LteSettings();

        private LteSettings() {
            super(CollectionsKt.listOf(new SettingType[]{SettingType.SETTING_TOGGLE
                    , SettingType.ERROR
                    , SettingType.CONNECTION_DATA
                    , SettingType.OPERATOR
                    , SettingType.DIAL_NUMBER
                    , SettingType.ACCESS_POINT
                    , SettingType.IMEI
                    , SettingType.SPACE
                    , SettingType.PIN
                    , SettingType.IPV4
                    , SettingType.MODE
                    , SettingType.IP
                    , SettingType.MASK
                    , SettingType.GATEWAY
                    , SettingType.DNS}));
        }
    }

    public static final class AccessPointSettings extends InterfaceSettings {
        public static final AccessPointSettings INSTANCE = new AccessPointSettings();

        private AccessPointSettings() {
            // Twenty entries, and SPACE appears four times; the list keeps every duplicate where
            // it stands.
            super(CollectionsKt.listOf(new SettingType[]{SettingType.SETTING_TOGGLE
                    , SettingType.SPACE
                    , SettingType.CONNECTION_DATA
                    , SettingType.SSID
                    , SettingType.BSSID
                    , SettingType.ENCRYPTION
                    , SettingType.PASSWORD
                    , SettingType.REGION
                    , SettingType.SPACE
                    , SettingType.BROADCAST_SSID
                    , SettingType.SPACE
                    , SettingType.BAND
                    , SettingType.CHANNEL
                    , SettingType.SPACE
                    , SettingType.IPV4
                    , SettingType.MODE
                    , SettingType.IP
                    , SettingType.MASK
                    , SettingType.GATEWAY
                    , SettingType.DNS}));
        }
    }

    public static final class WifiClientSettings extends InterfaceSettings {
        public static final WifiClientSettings INSTANCE = new WifiClientSettings();

        private WifiClientSettings() {
            // Eight entries: the same order as the start of the Wi-Fi list, but without REGION,
            // MAC and the IPv4 block.
            super(CollectionsKt.listOf(new SettingType[]{SettingType.CONNECTION_DATA
                    , SettingType.SSID
                    , SettingType.BSSID
                    , SettingType.ENCRYPTION
                    , SettingType.SIGNAL
                    , SettingType.SPACE
                    , SettingType.BAND
                    , SettingType.CHANNEL}));
        }
    }


    /**
     * Resolver to get the definition of the settings for a particular interface.
     */
    public static final SettingsResolver Companion = new SettingsResolver();

    /**
     * The constructor is private, so the Companion field holds the only instance.
     */
    public static final class SettingsResolver {
        private SettingsResolver() {
        }

        /**
         * Get the list of settings for [networkInterface].
         *
         * @param networkInterface interface for which the settings should be returned
         * @return list of settings
         */
        public final List<SettingType> forInterface(Interface networkInterface) {
            // A null interface fails here, before getType is called.
            Intrinsics.checkNotNullParameter(networkInterface, "networkInterface");

            InterfaceType type = networkInterface.getType();
            InterfaceSettings settings;

            // A null type would make this enum switch throw NullPointerException before any case
            // is reached.
            switch (type) {
                case ETHERNET:
                    settings = EthernetSettings.INSTANCE;
                    break;
                case WIFI:
                    // For example, a WIFI interface for which isAccessPoint returns true gets the
                    // twenty-entry access point list; otherwise it gets the sixteen-entry Wi-Fi
                    // list.
                    settings = NetworkKt.isAccessPoint(networkInterface) ?
                            AccessPointSettings.INSTANCE :
                            WifiSettings.INSTANCE;
                    break;
                case LTE:
                    settings = LteSettings.INSTANCE;
                    break;
                default:
                    // Any InterfaceType value other than the three handled above throws instead of
                    // returning an empty list.
                    throw new NoWhenBranchMatchedException();
            }

            // Returns the singleton's stored list, so repeated calls for the same kind of
            // interface return the same list object.
            return settings.getSettings();

        }
    }

    private final List<SettingType> settings;

    public final List<SettingType> getSettings() {
        return settings;
    }

    /* Init */
    private InterfaceSettings(List<? extends SettingType> settings) {
        // The unchecked cast only widens the element type; the reference is stored as given, with
        // no copy.
        this.settings = (List<SettingType>) settings;
    }
}
