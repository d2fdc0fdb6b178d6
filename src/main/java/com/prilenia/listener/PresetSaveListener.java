/*
 * Callback that receives an edited set-point preset and whether its AUTO cool-side value was
 * active.
 */
package com.prilenia.listener;

import com.prilenia.preset.SetPointPreset;

public interface PresetSaveListener {
    void onPresetSave(SetPointPreset preset, boolean isAuto);
}
