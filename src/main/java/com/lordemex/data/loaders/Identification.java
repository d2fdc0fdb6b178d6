/*
 * Lazily created process-wide singleton that keeps the context from Injection and reads the
 * device's Android ID from secure settings.
 */
package com.lordemex.data.loaders;

import android.content.Context;
import android.provider.Settings;

import com.lordemex.data.application.Injection;

public class Identification {

    static Identification instance;
    Context context;

    private Identification() {
        context = Injection.provideContext();
    }

    /**
     * Synchronized so that concurrent first calls still build a single instance.
     */
    public synchronized static Identification get() {
        if (instance == null) {
            instance = new Identification();
        }
        return instance;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }
}
