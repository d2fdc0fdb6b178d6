/*
 * Callback that a list row uses to report which Wi-Fi point the user picked.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

public interface WifiPointListener {
    void onWifiSelected(WifiPointItemViewModel wifiPoint);
}
