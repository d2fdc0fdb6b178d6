package com.prilenia.uipro.dashboard.sections.presetmode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

/**
 * Callback from PresetModeDialog; it fires only when the chosen mode differs from the current one.
 */
public interface PresetModeListener {

    /**
     * Handles when a mode was selected from the dialog
     */
    void onModeSelected(HouseMode.ModeType mode);

}
