/*
 * Holds one selectable device row: a bindable name and model, a fixed id and protocol, a weakly
 * held handler for taps, and a search score. Rows sort by descending score and then by name.
 */
package com.prilenia.ui8.adddevice.model;

import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;

import java.lang.ref.WeakReference;

public class DeviceItem implements Comparable<DeviceItem> {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> model = new ObservableField<>();
    public final String id;
    public final String protocol;
    /**
     * Held weakly, so a row does not keep its handler alive. In the fragment, the handler is the
     * presenter.
     */
    public WeakReference<ValueHandler<DeviceItem>> listener;
    private double score;

    public DeviceItem(String id, String model, String deviceName, String protocol, ValueHandler<DeviceItem> listener) {
        this.name.set(deviceName);
        this.listener = new WeakReference<>(listener);
        this.id = id;
        this.protocol = protocol;
        this.model.set(model);
    }

    // Higher scores come first; equal scores are ordered by name.
    @Override
    public int compareTo(DeviceItem other) {
        // The arguments are swapped so that a higher score sorts first. For example, with scores
        // 0.8 and 0.3, the 0.8 row comes first. Score starts at 0.0 until setScore is called.
        int result = Double.compare(other.score, score);
        return result == 0 ? name.get().compareTo(other.name.get()) : result;
    }

    public void setScore(double score) { this.score = score; }

}
