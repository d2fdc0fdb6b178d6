/*
 * Lists the connection states of a panel and gives each one a distinct numeric priority for
 * comparison.
 */
package com.lordemex.data.service.mios.models.controller

enum class ControllerStatus {
    PANEL_IS_DOWN,
    PANEL_IS_BACK,
    PANEL_CONNECTION_LOST,
    PANEL_CONNECTING,
    PANEL_DISCONNECTING,
    PANEL_DISCONNECTED,
    PANEL_CONNECTED,
    PANEL_CONNECTION_ERROR;

    companion object {
        @JvmStatic
        fun getControllerStatusPriority(status: ControllerStatus): Int {
            return when (status) {
                PANEL_DISCONNECTED -> 0
                PANEL_DISCONNECTING -> 1
                PANEL_CONNECTION_ERROR -> 2
                PANEL_IS_DOWN -> 3
                PANEL_CONNECTION_LOST -> 4
                PANEL_CONNECTING -> 5
                PANEL_IS_BACK -> 6
                PANEL_CONNECTED -> 7
            }
        }
    }
}
