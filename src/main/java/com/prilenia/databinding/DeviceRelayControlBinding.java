/*
 * Binds a DeviceRelayControl root view to its open and close button children by id lookup,
 * throwing as soon as either child is missing. The root itself is exposed as relayControl.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.devices.views.ClientDeviceButtonControl;
import com.prilenia.devices.views.DeviceRelayControl;
import com.lordemex.android.R;

public final class DeviceRelayControlBinding {
    private final DeviceRelayControl rootView;
    public final ClientDeviceButtonControl closeButton;
    public final ClientDeviceButtonControl openButton;
    public final DeviceRelayControl relayControl;

    private DeviceRelayControlBinding(DeviceRelayControl rootView, ClientDeviceButtonControl closeButton, ClientDeviceButtonControl openButton, DeviceRelayControl relayControl) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.openButton = openButton;
        this.relayControl = relayControl;
    }

    public static DeviceRelayControlBinding bind(View rootView) {
        String resourceName;
        // i holds the id currently being searched for, so the exception names exactly the view
        // that was not found: closeButton is checked first, then openButton.
        int i = R.id.closeButton;
        ClientDeviceButtonControl closeButton = rootView.findViewById(R.id.closeButton);
        if (closeButton != null) {
            i = R.id.openButton;
            ClientDeviceButtonControl openButton = rootView.findViewById(R.id.openButton);
            if (openButton != null) {
                // The root is cast directly, so a view that is not a DeviceRelayControl throws
                // ClassCastException. rootView and relayControl end up as the same object.
                DeviceRelayControl relayControl = (DeviceRelayControl) rootView;
                return new DeviceRelayControlBinding((DeviceRelayControl) rootView, closeButton, openButton, relayControl);
            }
            resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
