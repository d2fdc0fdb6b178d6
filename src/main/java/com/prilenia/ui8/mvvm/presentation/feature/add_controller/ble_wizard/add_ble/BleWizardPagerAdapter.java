/*
 * Supplies the two wizard pages to the view pager: page 0 is an AddAtomInformationFragment and
 * page 1 an AddBleFragment. Both are created up front in the constructor, and getItem hands back
 * those same instances by position.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AddAtomInformationFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BleWizardPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        BleWizardPagerAdapter(final FragmentManager supportFragmentManager) {
            // behavior 1: only the current fragment is resumed
            super(supportFragmentManager, 1);
            fragments = new ArrayList<>();
            fragments.add(new AddAtomInformationFragment());
            fragments.add(new AddBleFragment());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // A position outside 0 and 1 throws IndexOutOfBoundsException from the list.
            return fragments.get(position);
        }
    }
