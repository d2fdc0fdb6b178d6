/*
 * Sets up a two-page wizard screen. The view is inflated from the container layout, and a view
 * pager gets a BleWizardPagerAdapter built on the child fragment manager and opens on page 0. The
 * tab layout is then linked to the pager, so the tabs and pages stay in step.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordemex.android.R;

public class AddAtomBleContainerFrag extends Fragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_atom_container, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final @NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        final ViewPager vp = view.findViewById(R.id.view_pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        vp.setAdapter(new BleWizardPagerAdapter(getChildFragmentManager()));
        vp.setCurrentItem(0);

        final TabLayout tabLayout =  view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(vp);


    }

}
