/*
 * Supplies the cable setup wizard's pages to a view pager. Each CableSetupPageFragment is created
 * on first request and reused afterwards.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page.CableSetupPageFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CableSetupPagerAdapter extends FragmentPagerAdapter {
  private final HashMap<Integer, CableSetupPageFragment> fragmentsByPosition;

  public CableSetupPagerAdapter(FragmentManager fm) {
    // 1: only the current page is resumed
    super(fm, 1);
    Intrinsics.checkNotNullParameter(fm, "fm");
    fragmentsByPosition = new HashMap();
  }

  @Override
  public Fragment getItem(int position) {
    // Caching by position means repeated getItem calls for the same position return one fragment;
    // a missing entry is created and stored first.
    if (!fragmentsByPosition.containsKey(position)) {
      fragmentsByPosition.put(position, CableSetupPageFragment.Companion.newInstance(position));
    }
    CableSetupPageFragment page = fragmentsByPosition.get(position);
    return page != null ? page : CableSetupPageFragment.Companion.newInstance(position);
  }

  @Override
  public int getCount() {
    // Three pages, positions 0 to 2, match the three entries that CableWizardTypeViewModel looks
    // up per position.
    return 3;
  }
}
