/*
 * Each method returns one new or looked-up object per call, built from the context it is given.
 * The two provider methods take the managers that the first two return, so a graph builds the
 * managers first.
 */
package com.prilenia.ui8.dagger.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.media.AudioManager;

import com.prilenia.cameras.BluetoothHeadsetStateProvider;
import com.prilenia.cameras.HeadsetStateProvider;

/**
 * Provides the system's audio and Bluetooth managers and the headset state providers built on
 * them (for two-way audio with cameras).
 */
public final class DeviceProvisionModule {

    public final BluetoothManager provideBluetoothManager(Context context) {
        // getSystemService returns Object, so the cast sets the type. The service constant and the
        // cast type must match, or the cast throws ClassCastException.
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public final AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final BluetoothHeadsetStateProvider provideBluetoothHeadsetStateProvider(Context context,
            BluetoothManager bluetoothManager) {
        return new BluetoothHeadsetStateProvider(context, bluetoothManager);
    }

    public final HeadsetStateProvider provideHeadsetStateProvider(Context context, AudioManager audioManager) {
        return new HeadsetStateProvider(context, audioManager);
    }
}
