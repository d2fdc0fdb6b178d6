/*
 * Contract for the Wi-Fi points screen. It exposes LiveData for loading, busy state and device
 * info, one-shot events such as close, password dialog, forbidden and failure, and a call that
 * opens another activity by class.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.markers.MarkerInterface;

import kotlin.Pair;

public interface WifiPointsView extends MarkerInterface {

    SingleLiveEvent<Boolean> getCloseEvent();

    MutableLiveData<Boolean> getLoading();

    SingleLiveEvent<Boolean> getPasswordDialogEvent();

    SingleLiveEvent<Boolean> getForbiddenEvent();

    SingleLiveEvent<WifiPointsViewModel.ConnectState> getFailureEvent();

    MutableLiveData<Pair<String, String>> getDeviceInfo();

    MutableLiveData<Boolean> getConnectBusy();

    SingleLiveEvent<Boolean> getNotOnAtomApEvent();

    void openActivity(Class<?> clazz);

}
