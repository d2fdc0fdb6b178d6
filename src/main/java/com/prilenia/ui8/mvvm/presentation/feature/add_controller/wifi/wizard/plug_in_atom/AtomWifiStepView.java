/*
 * Contract for the Wi-Fi step of the wizard: a call that opens the system Wi-Fi settings and a
 * one-shot event that asks the view to show a location prompt.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.markers.MarkerInterface;

public interface AtomWifiStepView extends MarkerInterface {

    void openWifiSettings();

    public SingleLiveEvent<Boolean> getShowLocationPrompt();
}
