/*
 * Lists the four house modes, each with a numeric id starting at 1, a label resource and a
 * zero-based position.
 */
package com.prilenia.presetmodes.enums;

import com.lordemex.android.R;

public enum HouseModes {
    HOME(1, R.string.ui7_create_scene_mode_home, 0),
    AWAY(2, R.string.ui7_create_scene_mode_away, 1),
    NIGHT(3, R.string.ui7_create_scene_mode_night, 2),
    VACATION(4, R.string.ui7_create_scene_mode_vacation, 3);

    private int modeId;
    private int labelResId;
    /**
     * Equals modeId minus one for every constant; for example NIGHT has id 3 and index 2.
     */
    private int index;

    HouseModes(int id, int stringResId, int position) {
        this.modeId = id;
        this.labelResId = stringResId;
        this.index = position;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getIndex() {
        return index;
    }
}
