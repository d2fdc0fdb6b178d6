package com.prilenia.units.helpers;

import com.prilenia.backend.unit.UnitComponent;

/**
 * Receives the taps on a row of the units list: the row itself selects the unit, its remove
 * button asks to remove it.
 */
public interface UnitsAdapterListener {
    void onUnitSelected(UnitComponent unit);

    void onUnitRemoveRequested(UnitComponent unit);
}
