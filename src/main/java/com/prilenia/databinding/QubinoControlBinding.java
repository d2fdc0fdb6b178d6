/*
 * Plain view binding for the Qubino device control, built without data binding from a view that
 * must itself be a DeviceQubinoControl. bind looks up six button and frame-layout pairs by ID in a
 * fixed order and fails at the first one missing, naming its resource in the exception. The root
 * view is stored twice, privately and as the public qubinoControl, so callers reach the control
 * and each button and its container layout through the fields.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.prilenia.devices.views.DeviceQubinoControl;
import com.prilenia.devices.views.QubinoDeviceButtonControl;
import com.lordemex.android.R;

public final class QubinoControlBinding {
    public final QubinoDeviceButtonControl comfort1Button;
    public final FrameLayout comfort1Layout;
    public final QubinoDeviceButtonControl comfort2Button;
    public final FrameLayout comfort2Layout;
    public final QubinoDeviceButtonControl comfortButton;
    public final FrameLayout comfortLayout;
    /**
     * Same object as qubinoControl; both are filled from the root view passed to bind.
     */
    private final DeviceQubinoControl deviceControl;
    public final QubinoDeviceButtonControl ecoButton;
    public final FrameLayout ecoLayout;
    public final QubinoDeviceButtonControl frostButton;
    public final FrameLayout frostLayout;
    public final DeviceQubinoControl qubinoControl;
    public final QubinoDeviceButtonControl stopButton;
    public final FrameLayout stopLayout;

    /**
     * Private, so bind is the only way to build an instance, and every child found by ID has
     * passed its null check before reaching here.
     */
    private QubinoControlBinding(DeviceQubinoControl deviceControl, QubinoDeviceButtonControl comfort1Button, FrameLayout comfort1Layout, QubinoDeviceButtonControl comfort2Button, FrameLayout comfort2Layout, QubinoDeviceButtonControl comfortButton, FrameLayout comfortLayout, DeviceQubinoControl qubinoControl, QubinoDeviceButtonControl ecoButton, FrameLayout ecoLayout, QubinoDeviceButtonControl frostButton, FrameLayout frostLayout, QubinoDeviceButtonControl stopButton, FrameLayout stopLayout) {
        this.deviceControl = deviceControl;
        this.comfort1Button = comfort1Button;
        this.comfort1Layout = comfort1Layout;
        this.comfort2Button = comfort2Button;
        this.comfort2Layout = comfort2Layout;
        this.comfortButton = comfortButton;
        this.comfortLayout = comfortLayout;
        this.qubinoControl = qubinoControl;
        this.ecoButton = ecoButton;
        this.ecoLayout = ecoLayout;
        this.frostButton = frostButton;
        this.frostLayout = frostLayout;
        this.stopButton = stopButton;
        this.stopLayout = stopLayout;
    }

    /**
     * Each lookup is guarded by the one before it, so the nesting stops at the first missing view
     * and falls through to the throw; findViewById searches the given view and its descendants.
     */
    public static QubinoControlBinding bind(View view) {
        // Tracks the ID being looked up, so after a failed lookup it still names the view that was
        // missing.
        int i = R.id.comfort1Button;
        // A null result passes the cast without error and is caught by the null test that follows.
        QubinoDeviceButtonControl comfort1Button = (QubinoDeviceButtonControl) view.findViewById(R.id.comfort1Button);
        if (comfort1Button != null) {
            i = R.id.comfort1_layout;
            FrameLayout comfort1Layout = (FrameLayout) view.findViewById(R.id.comfort1_layout);
            if (comfort1Layout != null) {
                i = R.id.comfort2Button;
                QubinoDeviceButtonControl comfort2Button = (QubinoDeviceButtonControl) view.findViewById(R.id.comfort2Button);
                if (comfort2Button != null) {
                    i = R.id.comfort2_layout;
                    FrameLayout comfort2Layout = (FrameLayout) view.findViewById(R.id.comfort2_layout);
                    if (comfort2Layout != null) {
                        i = R.id.comfortButton;
                        QubinoDeviceButtonControl comfortButton = (QubinoDeviceButtonControl) view.findViewById(R.id.comfortButton);
                        if (comfortButton != null) {
                            i = R.id.comfort_layout;
                            FrameLayout comfortLayout = (FrameLayout) view.findViewById(R.id.comfort_layout);
                            if (comfortLayout != null) {
                                // The root view itself is cast; this runs only after the first six
                                // lookups succeed, and a root of another type fails here with a
                                // ClassCastException instead of the missing-view message.
                                DeviceQubinoControl deviceQubinoControl = (DeviceQubinoControl) view;
                                i = R.id.ecoButton;
                                QubinoDeviceButtonControl ecoButton = (QubinoDeviceButtonControl) view.findViewById(R.id.ecoButton);
                                if (ecoButton != null) {
                                    i = R.id.eco_layout;
                                    FrameLayout ecoLayout = (FrameLayout) view.findViewById(R.id.eco_layout);
                                    if (ecoLayout != null) {
                                        i = R.id.frostButton;
                                        QubinoDeviceButtonControl frostButton = (QubinoDeviceButtonControl) view.findViewById(R.id.frostButton);
                                        if (frostButton != null) {
                                            i = R.id.frost_layout;
                                            FrameLayout frostLayout = (FrameLayout) view.findViewById(R.id.frost_layout);
                                            if (frostLayout != null) {
                                                i = R.id.stopButton;
                                                QubinoDeviceButtonControl stopButton = (QubinoDeviceButtonControl) view.findViewById(R.id.stopButton);
                                                if (stopButton != null) {
                                                    i = R.id.stop_layout;
                                                    FrameLayout stopLayout = (FrameLayout) view.findViewById(R.id.stop_layout);
                                                    if (stopLayout != null) {
                                                        // The same root object fills both the deviceControl
                                                        // and the qubinoControl parameter.
                                                        return new QubinoControlBinding(deviceQubinoControl, comfort1Button, comfort1Layout, comfort2Button, comfort2Layout, comfortButton, comfortLayout, deviceQubinoControl, ecoButton, ecoLayout, frostButton, frostLayout, stopButton, stopLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to comfort2_layout is found but comfortButton is missing,
        // i holds R.id.comfortButton, and getResourceName turns it into the full
        // package:type/entry name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
