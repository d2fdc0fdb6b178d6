/*
 * Row model for one access point in a Wi-Fi list; it keeps the access point, its click listener,
 * and observable SSID and selection values for data binding.
 */
package com.prilenia.ui8.adddevice.accesspoint;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lordemex.data.service.mios.models.controller.AccessPoint;

public final class AccessPointItem {

    private AccessPoint accessPoint;
    private AccessPointClickListener<AccessPoint> clickListener;
    private ObservableField<String> ssid;
    private ObservableBoolean selected;

    public AccessPointItem(AccessPoint tag,
                           boolean selected,
                           AccessPointClickListener<AccessPoint> clickListener) {
        this.accessPoint = tag;
        this.clickListener = clickListener;

        // Both observables start as empty and false, and are then set from the arguments.
        this.ssid = new ObservableField<>("");
        this.selected = new ObservableBoolean(false);
        // This line needs a non-null tag; the observable holds a snapshot of the SSID, and nothing
        // in this class updates it afterwards.
        this.ssid.set(accessPoint.getSsid());
        this.selected.set(selected);
    }

    public AccessPointClickListener<AccessPoint> getClickListener() {
        return clickListener;
    }

    public ObservableField<String> getSsid() {
        return ssid;
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }

    public ObservableBoolean getSelected() {
        return selected;
    }
}
