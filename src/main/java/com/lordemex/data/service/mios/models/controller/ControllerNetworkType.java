/*
 * Two network types; DEFAULT is declared first, so its ordinal is 0.
 */
package com.lordemex.data.service.mios.models.controller;

public enum ControllerNetworkType {

    DEFAULT,
    MOBILE_NETWORK
}
