package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.prilenia.devices.views.DeviceQubinoControl;
import com.prilenia.devices.views.QubinoDeviceButtonControl;
import com.lordemex.android.R;

/**
 * Plain view binding for the Qubino control: six mode buttons, each with its own frame layout.
 */
public final class QubinoControlBinding {
    public final QubinoDeviceButtonControl comfort1Button;
    public final FrameLayout comfort1Layout;
    public final QubinoDeviceButtonControl comfort2Button;
    public final FrameLayout comfort2Layout;
    public final QubinoDeviceButtonControl comfortButton;
    public final FrameLayout comfortLayout;
    /**
     * Holds the same root view as qubinoControl. It is kept privately as the binding's root.
     */
    private final DeviceQubinoControl deviceControl;
    public final QubinoDeviceButtonControl ecoButton;
    public final FrameLayout ecoLayout;
    public final QubinoDeviceButtonControl frostButton;
    public final FrameLayout frostLayout;
    public final DeviceQubinoControl qubinoControl;
    public final QubinoDeviceButtonControl stopButton;
    public final FrameLayout stopLayout;

    private QubinoControlBinding(DeviceQubinoControl deviceQubinoControl, QubinoDeviceButtonControl qubinoDeviceButtonControl, FrameLayout frameLayout, QubinoDeviceButtonControl qubinoDeviceButtonControl2, FrameLayout frameLayout2, QubinoDeviceButtonControl qubinoDeviceButtonControl3, FrameLayout frameLayout3, DeviceQubinoControl deviceQubinoControl2, QubinoDeviceButtonControl qubinoDeviceButtonControl4, FrameLayout frameLayout4, QubinoDeviceButtonControl qubinoDeviceButtonControl5, FrameLayout frameLayout5, QubinoDeviceButtonControl qubinoDeviceButtonControl6, FrameLayout frameLayout6) {
        this.deviceControl = deviceQubinoControl;
        this.comfort1Button = qubinoDeviceButtonControl;
        this.comfort1Layout = frameLayout;
        this.comfort2Button = qubinoDeviceButtonControl2;
        this.comfort2Layout = frameLayout2;
        this.comfortButton = qubinoDeviceButtonControl3;
        this.comfortLayout = frameLayout3;
        this.qubinoControl = deviceQubinoControl2;
        this.ecoButton = qubinoDeviceButtonControl4;
        this.ecoLayout = frameLayout4;
        this.frostButton = qubinoDeviceButtonControl5;
        this.frostLayout = frameLayout5;
        this.stopButton = qubinoDeviceButtonControl6;
        this.stopLayout = frameLayout6;
    }

    /**
     * The root view itself must be a DeviceQubinoControl, because it is cast without a check.
     */
    public static QubinoControlBinding bind(View view) {
        // i always holds the id of the view about to be looked up, so a failed lookup reports
        // exactly which view is missing.
        int i = R.id.comfort1Button;
        QubinoDeviceButtonControl qubinoDeviceButtonControl = (QubinoDeviceButtonControl) view.findViewById(R.id.comfort1Button);
        if (qubinoDeviceButtonControl != null) {
            i = R.id.comfort1_layout;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.comfort1_layout);
            if (frameLayout != null) {
                i = R.id.comfort2Button;
                QubinoDeviceButtonControl qubinoDeviceButtonControl2 = (QubinoDeviceButtonControl) view.findViewById(R.id.comfort2Button);
                if (qubinoDeviceButtonControl2 != null) {
                    i = R.id.comfort2_layout;
                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.comfort2_layout);
                    if (frameLayout2 != null) {
                        i = R.id.comfortButton;
                        QubinoDeviceButtonControl qubinoDeviceButtonControl3 = (QubinoDeviceButtonControl) view.findViewById(R.id.comfortButton);
                        if (qubinoDeviceButtonControl3 != null) {
                            i = R.id.comfort_layout;
                            FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.comfort_layout);
                            if (frameLayout3 != null) {
                                // The root is not searched by id. It is cast and reused as both
                                // the root and qubinoControl.
                                DeviceQubinoControl deviceQubinoControl = (DeviceQubinoControl) view;
                                i = R.id.ecoButton;
                                QubinoDeviceButtonControl qubinoDeviceButtonControl4 = (QubinoDeviceButtonControl) view.findViewById(R.id.ecoButton);
                                if (qubinoDeviceButtonControl4 != null) {
                                    i = R.id.eco_layout;
                                    FrameLayout frameLayout4 = (FrameLayout) view.findViewById(R.id.eco_layout);
                                    if (frameLayout4 != null) {
                                        i = R.id.frostButton;
                                        QubinoDeviceButtonControl qubinoDeviceButtonControl5 = (QubinoDeviceButtonControl) view.findViewById(R.id.frostButton);
                                        if (qubinoDeviceButtonControl5 != null) {
                                            i = R.id.frost_layout;
                                            FrameLayout frameLayout5 = (FrameLayout) view.findViewById(R.id.frost_layout);
                                            if (frameLayout5 != null) {
                                                i = R.id.stopButton;
                                                QubinoDeviceButtonControl qubinoDeviceButtonControl6 = (QubinoDeviceButtonControl) view.findViewById(R.id.stopButton);
                                                if (qubinoDeviceButtonControl6 != null) {
                                                    i = R.id.stop_layout;
                                                    FrameLayout frameLayout6 = (FrameLayout) view.findViewById(R.id.stop_layout);
                                                    if (frameLayout6 != null) {
                                                        // The root appears twice: once as the private root
                                                        // and once as qubinoControl.
                                                        return new QubinoControlBinding(deviceQubinoControl, qubinoDeviceButtonControl, frameLayout, qubinoDeviceButtonControl2, frameLayout2, qubinoDeviceButtonControl3, frameLayout3, deviceQubinoControl, qubinoDeviceButtonControl4, frameLayout4, qubinoDeviceButtonControl5, frameLayout5, qubinoDeviceButtonControl6, frameLayout6);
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
        // Reached when any lookup returns null. The message names the resource entry of the first
        // missing id. A view of the wrong type throws ClassCastException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
