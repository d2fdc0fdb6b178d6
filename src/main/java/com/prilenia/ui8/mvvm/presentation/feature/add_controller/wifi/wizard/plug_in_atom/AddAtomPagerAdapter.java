/*
 * Supplies the add-atom step's two pages, an information page and then the setup page, from a list
 * built once in the constructor; getCount and getItem both read that list.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AddAtomPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();

    AddAtomPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        fragments.add(new AddAtomInformationFragment());
        fragments.add(new AddAtomFrag());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be 0 or 1; any other value makes the list throw IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
