/*
 * Lists four connection states, with an error state kept apart from plain disconnection.
 */
package com.lordemex.data.service.mios.http.controller;

public enum ConnectionStatus {
    CONNECTED,

    CONNECTING,

    DISCONNECTED,

    CONNECTION_ERROR,
}
