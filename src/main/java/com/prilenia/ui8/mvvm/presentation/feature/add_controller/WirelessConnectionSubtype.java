package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import androidx.annotation.Nullable;

import com.lordemex.android.R;

/**
 * Each subtype carries an optional drawable resource id for its icon.
 */
public enum WirelessConnectionSubtype {

    /**
     * The connection is for an ATOM unit.
     */
    ATOM(null),

    /**
     * The connection is for a PLUG HUB unit.
     */
    PLUG_HUB(null),

    /**
     * The connection is for a WATER VALVE unit.
     */
    WATER_VALVE(null),

    /**
     * The connection is for an EZLO SECURE unit.
     */
    EZLO_SECURE(Integer.valueOf(R.drawable.ezlo_secure_circle)),

    /**
     * The connection is for an EZLO PLUS unit.
     */
    EZLO_PLUS(Integer.valueOf(R.drawable.ezlo_plus_circle)),

    /**
     * The connection is for a VERA EDGE unit.
     */
    VERA_EDGE(Integer.valueOf(R.drawable.vera_edge_circle)),

    /**
     * The connection is for a VERA PLUS unit.
     */
    VERA_PLUS(Integer.valueOf(R.drawable.vera_plus_circle)),

    /**
     * The connection is for a VERA SECURE unit.
     */
    VERA_SECURE(Integer.valueOf(R.drawable.vera_secure_circle)),

    /**
     * The connection is for a VERA3 unit.
     */
    VERA3(Integer.valueOf(R.drawable.vera_3_circle)),

    /**
     * The connection is for a VERA LITE unit.
     */
    VERA_LITE(Integer.valueOf(R.drawable.vera_lite_circle));

    /**
     * Null for ATOM, PLUG_HUB and WATER_VALVE; callers must handle a missing icon.
     */
    private final Integer iconResId;

    WirelessConnectionSubtype(@Nullable Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Nullable
    public final Integer getIconResId() {
        return this.iconResId;
    }
}
