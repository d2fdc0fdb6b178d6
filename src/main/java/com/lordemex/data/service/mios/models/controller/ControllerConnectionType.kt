/*
 * Distinguishes a direct local connection from a relayed one.
 */
package com.lordemex.data.service.mios.models.controller

enum class ControllerConnectionType {
    LOCAL,
    RELAY,
}
