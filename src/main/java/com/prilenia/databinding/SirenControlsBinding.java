/*
 * Holds typed references to a siren control view and its three child buttons, which bind() finds
 * by id. The root view itself is the siren control and fills both rootView and sirenControl.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceFortrezzSirenControl;
import com.lordemex.android.R;

public final class SirenControlsBinding {

    private final DeviceFortrezzSirenControl rootView;

    public final DeviceButtonControl bothBtn;

    public final DeviceButtonControl sirenBtn;

    public final DeviceFortrezzSirenControl sirenControl;

    public final DeviceButtonControl strobeBtn;

    private SirenControlsBinding(DeviceFortrezzSirenControl deviceFortrezzSirenControl, DeviceButtonControl btnBoth, DeviceFortrezzSirenControl fortrezzSirenControl, DeviceButtonControl btnSiren, DeviceButtonControl btnStrobe) {
        this.rootView = deviceFortrezzSirenControl;
        this.bothBtn = btnBoth;
        this.sirenControl = fortrezzSirenControl;
        this.sirenBtn = btnSiren;
        this.strobeBtn = btnStrobe;
    }

    public static SirenControlsBinding bind(View rootView) {
        // i holds the id being looked up, so when a lookup returns null the exception names that
        // id. Lookups run in the order bothBtn, sirenBtn, strobeBtn and stop at the first one
        // missing.
        int i = R.id.bothBtn;
        DeviceButtonControl bothBtn = (DeviceButtonControl) rootView.findViewById(R.id.bothBtn);
        if (bothBtn != null) {
            // The root is cast directly, so a root of another type throws ClassCastException
            // instead of the missing-view error.
            DeviceFortrezzSirenControl sirenControl = (DeviceFortrezzSirenControl) rootView;
            i = R.id.sirenBtn;
            DeviceButtonControl sirenBtn = (DeviceButtonControl) rootView.findViewById(R.id.sirenBtn);
            if (sirenBtn != null) {
                i = R.id.strobeBtn;
                DeviceButtonControl strobeBtn = (DeviceButtonControl) rootView.findViewById(R.id.strobeBtn);
                if (strobeBtn != null) {
                    return new SirenControlsBinding(sirenControl, bothBtn, sirenControl, sirenBtn, strobeBtn);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
