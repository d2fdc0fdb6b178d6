/*
 * Maps a hub network error message to NetworkErrorType by its data string, and writes a fixed
 * placeholder object back.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.lordemex.data.ezlo.hub.nma.models.pojo.NetworkErrorType

class NetworkErrorTypeAdapter : JsonAdapter<NetworkErrorType>() {

    override fun fromJson(reader: JsonReader): NetworkErrorType? {
        // A known data string gives its type. Any other or missing data, or a message that is not
        // an object, gives UNKNOWN. A read or parse exception gives null after the stack trace is
        // printed.
        return try {
            (reader.readJsonValue() as? Map<*, *>)
                ?.get(DATA)
                ?.let {
                    // The comparison uses equals, so a number or any other data value that is not
                    // a string falls to the else branch.
                    when (it) {
                        NO_INTERNET -> NetworkErrorType.NO_INTERNET_CONNECTION
                        NO_SIM -> NetworkErrorType.NO_SIM
                        CONNECTION_FAILED -> NetworkErrorType.CONNECTION_FAILED
                        MODEM_UNRESPONSIVE -> NetworkErrorType.MODEM_UNRESPONSIVE
                        // Wi-Fi failures map to the same CONNECTION_FAILED type as general
                        // connection failures.
                        WIFI_CONNECTION_FAILED -> NetworkErrorType.CONNECTION_FAILED
                        INVALID_INTERNET_CONNECTION_PARAMETERS -> NetworkErrorType.INVALID_INTERNET_CONNECTION_PARAMETERS
                        NOT_SUPPORTED_OPERATOR -> NetworkErrorType.OPERATOR_NOT_SUPPORTED
                        UNKNOWN -> NetworkErrorType.UNKNOWN
                        INVALID_PIN -> NetworkErrorType.INVALID_PIN
                        INVALID_PARAMETERS -> NetworkErrorType.INVALID_PARAMETERS

                        else -> NetworkErrorType.UNKNOWN
                    }
                } ?: NetworkErrorType.UNKNOWN
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The error argument is not used; every call writes code 0 with empty data and message.
     */
    override fun toJson(writer: JsonWriter, error: NetworkErrorType?) {
        writer.beginObject()
        writer.name("code").value(0L)
        writer.name("data").value("")
        writer.name("message").value("")
        writer.endObject()
    }

    /**
     * Data strings from the hub, compared against the raw data value.
     */
    private companion object {
        const val DATA = "data"

        const val UNKNOWN = "network.unknown"
        const val CONNECTION_FAILED = "network.connection.failed"
        const val NO_INTERNET = "network.connection.no_internet"
        const val NOT_SUPPORTED_OPERATOR = "network.modem.noallowed.operator"
        const val INVALID_INTERNET_CONNECTION_PARAMETERS = "network.modem.bad.internet.parameters"
        const val INVALID_PARAMETERS = "network.modem.bad.auth"
        const val WIFI_CONNECTION_FAILED = "network.wifi.connection.failed"
        const val MODEM_UNRESPONSIVE = "network.modem.hung"
        const val NO_SIM = "network.modem.sim.nopresent"
        const val INVALID_PIN = "network.modem.invalid.pin"
    }
}
