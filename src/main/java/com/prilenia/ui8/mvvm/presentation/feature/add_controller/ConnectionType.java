/*
 * Connection kinds the add-controller flow can record in a ControllerHolder.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

public enum ConnectionType {
    CABLE, WIRELESS, CHOOSE
}
