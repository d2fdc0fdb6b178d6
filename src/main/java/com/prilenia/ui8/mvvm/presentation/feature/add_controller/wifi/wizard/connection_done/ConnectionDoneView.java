/*
 * The contract for a connection-done screen model: mutable title and subtitle holders, plus a call
 * that sets the picture and message from a wireless subtype.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.markers.MarkerInterface;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;

public interface ConnectionDoneView extends MarkerInterface {

    MutableLiveData<CharSequence> getTitle();

    MutableLiveData<CharSequence> getSubtitle();

    void showWirelessSubtype(WirelessConnectionSubtype wirelessConnectionSubtype);

}
