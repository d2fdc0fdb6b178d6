package com.prilenia.units.activities;

import android.os.Bundle;

import com.prilenia.appcompat.BaseContractActivity;
import com.lordemex.android.R;

/**
 * Activity holding my modes controls
 */
public class MyModes2GActivity extends BaseContractActivity {

    /*
     * Lifecycle
     */

    /*
     * No free application restriction check on this screen
     */
    @Override
    public void checkFreeApplicationRestrictionSettings() {
        // Overridden empty so this screen skips the free application restriction check done in the
        // base activity.
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2g_modes);
    }
}
