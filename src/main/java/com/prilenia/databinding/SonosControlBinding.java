/*
 * Collects the button views of a DeviceSonosControl layout into final fields, so callers reach
 * them without repeated lookups. bind is the only way to build an instance. It casts the root to
 * DeviceSonosControl and finds the eight buttons by id in a fixed order. It throws on the first
 * absent button rather than returning a partly filled binding.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.devices.views.DeviceButtonControl;
import com.prilenia.devices.views.DeviceSonosControl;
import com.lordemex.android.R;

public final class SonosControlBinding {
    private final DeviceSonosControl rootView;
    /**
     * The same object as the root view, exposed publicly under its layout name.
     */
    public final DeviceSonosControl sonosControl;
    public final DeviceButtonControl muteBtn;
    public final DeviceButtonControl nextBtn;
    public final DeviceButtonControl pauseBtn;
    public final DeviceButtonControl playBtn;
    public final DeviceButtonControl prevBtn;
    public final DeviceButtonControl stopBtn;
    public final DeviceButtonControl volDownBtn;
    public final DeviceButtonControl volUpBtn;

    /**
     * Private, so every instance comes from bind with all eight buttons found.
     */
    private SonosControlBinding(@NonNull DeviceSonosControl rootView, @NonNull DeviceSonosControl sonosControl, @NonNull DeviceButtonControl muteBtn, @NonNull DeviceButtonControl nextBtn, @NonNull DeviceButtonControl pauseBtn, @NonNull DeviceButtonControl playBtn, @NonNull DeviceButtonControl prevBtn, @NonNull DeviceButtonControl stopBtn, @NonNull DeviceButtonControl volDownBtn, @NonNull DeviceButtonControl volUpBtn) {
        this.rootView = rootView;
        this.sonosControl = sonosControl;
        this.muteBtn = muteBtn;
        this.nextBtn = nextBtn;
        this.pauseBtn = pauseBtn;
        this.playBtn = playBtn;
        this.prevBtn = prevBtn;
        this.stopBtn = stopBtn;
        this.volDownBtn = volDownBtn;
        this.volUpBtn = volUpBtn;
    }

    @NonNull
    public static SonosControlBinding bind(@NonNull View rootView) {
        // Each required child view must exist; the id of the first missing one is reported.
        int id;
        missingId: {
            // A root of any other type fails here with ClassCastException before any child lookup.
            DeviceSonosControl sonosControl = (DeviceSonosControl) rootView;

            // id is updated before each lookup, so a break out of the block leaves it holding the
            // id that was not found. For example, a missing nextBtn breaks with id equal to
            // R.id.nextBtn, and the later buttons are never looked up.
            id = R.id.muteBtn;
            DeviceButtonControl muteBtn = rootView.findViewById(R.id.muteBtn);
            if (muteBtn == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            DeviceButtonControl nextBtn = rootView.findViewById(R.id.nextBtn);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.pauseBtn;
            DeviceButtonControl pauseBtn = rootView.findViewById(R.id.pauseBtn);
            if (pauseBtn == null) {
                break missingId;
            }

            id = R.id.playBtn;
            DeviceButtonControl playBtn = rootView.findViewById(R.id.playBtn);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.prevBtn;
            DeviceButtonControl prevBtn = rootView.findViewById(R.id.prevBtn);
            if (prevBtn == null) {
                break missingId;
            }

            id = R.id.stopBtn;
            DeviceButtonControl stopBtn = rootView.findViewById(R.id.stopBtn);
            if (stopBtn == null) {
                break missingId;
            }

            id = R.id.volDownBtn;
            DeviceButtonControl volDownBtn = rootView.findViewById(R.id.volDownBtn);
            if (volDownBtn == null) {
                break missingId;
            }

            id = R.id.volUpBtn;
            DeviceButtonControl volUpBtn = rootView.findViewById(R.id.volUpBtn);
            if (volUpBtn == null) {
                break missingId;
            }

            return new SonosControlBinding((DeviceSonosControl) rootView, sonosControl, muteBtn,
                    nextBtn, pauseBtn, playBtn, prevBtn, stopBtn, volDownBtn, volUpBtn);
        }
        // Reached only through a break, so id always names a missing view; getResourceName turns
        // it into a readable "package:type/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
