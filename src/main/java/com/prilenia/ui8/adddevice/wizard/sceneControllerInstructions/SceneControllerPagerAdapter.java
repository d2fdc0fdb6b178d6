/*
 * Serves a two-page pager with instruction fragments for one device type. Page 0 and page 1 are
 * built once in the constructor and handed out by index.
 */
package com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SceneControllerPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public SceneControllerPagerAdapter(FragmentManager fragmentManager, String deviceTypeId) {
        // Passing 1 selects the androidx behaviour where only the visible page is moved to the
        // resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(deviceTypeId, "deviceTypeId");
        this.fragments.add(InstructionsFragment.Companion.newInstance(0, deviceTypeId));
        this.fragments.add(InstructionsFragment.Companion.newInstance(1, deviceTypeId));
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        // An index outside 0..1 throws IndexOutOfBoundsException from the list.
        Object fragment = this.fragments.get(index);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[index]");
        return (Fragment) fragment;
    }
}
