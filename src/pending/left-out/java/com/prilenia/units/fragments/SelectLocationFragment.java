/*
 * UnitsFragment with its own layout that also remembers a unit id and connects to it on request.
 * The parent's switchToUnit stores the id and disconnects, and the hosting activity later calls
 * connectToSelectedUnit.
 */
package com.prilenia.units.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordemex.android.R;
import com.prilenia.backend.wrapper.BackendWrapper;

public class SelectLocationFragment extends UnitsFragment {

    private int unitId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_location, container, false);
        initViews(view);
        return view;
    }

    /**
     * unitId is 0 if setSelectedUnitId was never called.
     */
    public void connectToSelectedUnit() {
        //connect to the selected unit
        BackendWrapper.getInstance().cppConnectToUnit(unitId);
    }

    public void setSelectedUnitId(int unitId) {
        this.unitId = unitId;
    }
}
