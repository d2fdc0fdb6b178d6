/*
 * Kinds of network failure that can be reported, including an UNKNOWN value.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

enum class NetworkErrorType {
    CONNECTION_FAILED,
    NO_INTERNET_CONNECTION,
    CABLE_NOT_CONNECTED,
    NO_SIM,
    OPERATOR_NOT_SUPPORTED,
    MODEM_UNRESPONSIVE,
    INVALID_PIN,
    INVALID_PARAMETERS,
    INVALID_INTERNET_CONNECTION_PARAMETERS,
    UNKNOWN
}
