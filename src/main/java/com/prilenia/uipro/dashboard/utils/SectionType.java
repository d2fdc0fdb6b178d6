package com.prilenia.uipro.dashboard.utils;

import androidx.annotation.StringRes;

import com.lordemex.android.R;

/**
 * The kinds of dashboard section. The value is what a DashboardSection stores as its type (and, for
 * the default sections, as its id); the label names the kind in the add-section dialog.
 * Argument bundles select types by ordinal, so the order stays: scenes, devices, cameras.
 */
public enum SectionType {
    SCENE("scenes", R.string.uipro_dashboard_section_scenes),
    DEVICE("devices", R.string.uipro_dashboard_section_devices),
    CAMERA("cameras", R.string.uipro_dashboard_section_cameras);

    private final String value;
    @StringRes
    private final int label;

    SectionType(String value, @StringRes int label) {
        this.value = value;
        this.label = label;
    }

    public final String getValue() {
        return value;
    }

    @StringRes
    public final int getLabel() {
        return label;
    }
}
