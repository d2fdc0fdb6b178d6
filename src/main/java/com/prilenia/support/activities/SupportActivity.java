/*
 * Hosts the support screen: it sets the support layout, then calls the inherited initViews so the
 * views already exist, and reports its fixed position in the base menu.
 */
package com.prilenia.support.activities;

import android.os.Bundle;

import com.prilenia.activities.BaseMenuActivity;
import com.lordemex.android.R;

public class SupportActivity extends BaseMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        initViews();
    }

    @Override
    public int getSelectedMenuIndex() {
        // index of the support entry in the menu
        return 15;
    }
}
