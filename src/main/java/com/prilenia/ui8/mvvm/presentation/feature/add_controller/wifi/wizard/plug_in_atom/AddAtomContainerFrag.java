/*
 * Hosts a two-page swipeable wizard step: onViewCreated wires the inflated view's pager to an
 * AddAtomPagerAdapter, opens it on the first page, and binds the tab strip to that pager so tabs
 * and pages stay in step.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordemex.android.R;

public class AddAtomContainerFrag extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_atom_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager vp = view.findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        AddAtomPagerAdapter adapter = new AddAtomPagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Runs after setAdapter, so the tabs are built from the adapter's page count of two.
        tabLayout.setupWithViewPager(vp);
    }
}
