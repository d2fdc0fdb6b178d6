/*
 * Maps numeric protocol codes to device protocols, each of which carries a plugin id string.
 */
package com.lordemex.data.models.devices

/**
 * protocolOrdinal is not unique. IP and EZVIZ share 0, UPNP and BROADLINK share 4, LPRF and
 * TWO_GIG share 7, and CUSTOM_PLUGIN and ECOBEE share 99.
 */
enum class DeviceProtocol(val protocolOrdinal: Int, val pluginId: String) {
    UNKNOWN(-1, ProtocolNames.UNKNOWN),
    IP(0, ProtocolNames.IP),
    EZVIZ(0, ProtocolNames.EZVIZ),
    Z_Wave(1, ProtocolNames.ZWAVE),
    ZigBee(2, ProtocolNames.ZIGBEE),
    Insteon(3, ProtocolNames.INSTEON),
    UPNP(4, ProtocolNames.UPNP),
    BROADLINK(4, ProtocolNames.BROADLINK),
    Bluetooth(5, ProtocolNames.BLUETOOTH),
    ULE(6, ProtocolNames.ULE),
    LPRF(7, ProtocolNames.LPRF),
    TWO_GIG(7, ProtocolNames.TWO_GIG),
    CUSTOM_PLUGIN(99, ProtocolNames.CUSTOM_PLUGIN),
    ECOBEE(99, ProtocolNames.ECOBEE);

    private object ProtocolNames {
        const val UNKNOWN = "unknown"
        const val IP = "ip"
        const val CUSTOM_PLUGIN = "custom_plugin"
        const val EZVIZ = "ezviz"
        const val ZWAVE = "zwave"
        const val ZIGBEE = "zigbee"
        const val INSTEON = "insteon"
        const val UPNP = "upnp"
        const val BROADLINK = "broadlink"
        const val LPRF = "lprf"
        const val BLUETOOTH = "bluetooth"
        const val ULE = "ule"
        const val TWO_GIG = "2gig"
        const val ECOBEE = "ecobee"
    }

    companion object {
        @JvmStatic
        fun fromOrdinal(ordinal: Int): DeviceProtocol {
            return when {
                ordinal < 0 -> UNKNOWN
                else ->
                    values()
                        .asSequence()
                        .firstOrNull { it.protocolOrdinal == ordinal } ?: UNKNOWN
            }
        }
    }
}
