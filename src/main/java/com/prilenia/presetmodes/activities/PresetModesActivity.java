/*
 * Hosts the preset modes screen: it inflates a layout that holds the preset modes fragment and
 * keeps a reference to it for callers. On creation it may also start a one-off mode-setting
 * update, whose result is ignored.
 */
package com.prilenia.presetmodes.activities;

import android.os.Bundle;

import com.prilenia.appcompat.ToolbarActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.lordemex.android.R;
import com.lordemex.domain.housemode.ModeSettingUpdate;
import com.lordemex.domain.housemode.NegatedModeQuery;

public class PresetModesActivity extends ToolbarActivity {
    private PresetModesFragment presetModesFragment;

    @Override
    protected void initViews() {
        super.initViews();
        this.presetModesFragment = (PresetModesFragment) getSupportFragmentManager().findFragmentById(R.id.presetModeFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preset_modes);
        // Runs after setContentView because the fragment lookup needs the inflated layout.
        initViews();
        if (NegatedModeQuery.isModeSettingNegated()) {
            new ModeSettingUpdate().execute().onErrorReturn(PresetModesErrorHandler.INSTANCE).subscribe();
        }
    }

    public PresetModesFragment getPresetModesFragment() {
        return this.presetModesFragment;
    }
}
