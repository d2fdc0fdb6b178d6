/*
 * Drawer-hosted screen that shows the shared services catalog fragment and marks drawer menu index
 * 23 as its selected entry.
 */
package com.prilenia.ui8.alternativeservices.info.homeservices;

import androidx.fragment.app.Fragment;

import com.prilenia.appcompat.DrawerActivity;
import com.prilenia.ui8.servicescatalog.ServicesFragment;

public class HomeServicesActivity extends DrawerActivity {

    @Override
    protected Fragment createContentFragment() {
        return new ServicesFragment();
    }

    @Override
    public int getSelectedMenuIndex() {
        return 23;
    }
}
