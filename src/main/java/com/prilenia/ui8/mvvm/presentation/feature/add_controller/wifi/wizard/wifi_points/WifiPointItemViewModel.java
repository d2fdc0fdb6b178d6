/*
 * Wraps one scanned Wi-Fi network for a list row and exposes whether that row is the selected one.
 * The constructor copies the network's SSID into the row's own LiveData. It then maps the
 * passed-in selected-SSID LiveData to a boolean by comparing each new value against that copy.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi;

public final class WifiPointItemViewModel extends BaseObservable {
    private final Wifi wifiPojo;
    private final MutableLiveData<String> selectedSsidState;

    private final LiveData<Boolean> selectedFlag;

    public WifiPointItemViewModel(Wifi wifiPojo, MutableLiveData<String> selectedSsid) {
        this.wifiPojo = wifiPojo;
        MutableLiveData<String> ssidState = new MutableLiveData<>();
        ssidState.setValue(getWifi().getSsid());
        selectedSsidState = ssidState;
        selectedFlag = Transformations.map(selectedSsid, ssid -> {
            // No selection gives false. Otherwise the values are compared, so a selected "Home"
            // and a row SSID of "Home" give true.
            if (ssid == null) {
                return false;
            } else {
                return TextUtils.equals(ssid, getSsidState().getValue());
            }
        });
    }

    public final MutableLiveData<String> getSsidState() {
        return selectedSsidState;
    }

    public final Wifi getWifi() {
        return wifiPojo;
    }

    public final LiveData<Boolean> getSelected() {
        return selectedFlag;
    }
}
