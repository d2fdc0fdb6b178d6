/*
 * Hosts a camera screen with a title and a category bar, and swaps a child fragment into
 * cameraChooseLayout for the live, recorded or settings category. initViews builds the category
 * manager from the inflated view and this fragment, then calls refreshAll, which runs addFragment
 * to place the child for the manager's current category. setSelectedCamera has to be called before
 * the recorded category is shown, because that branch reads the selected camera's device id.
 * setupValues sets the title and asks the category manager to set up its views once a device is
 * supplied.
 */
package com.prilenia.cameras.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.cameras.utils.CameraStreamingCategoryManager;
import com.prilenia.devices.components.DeviceCameraComponent;
import com.prilenia.fragments.DeviceListController;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

// region 1. Class definition
//**********************************************************************
public class CameraStreamingFragment extends Fragment implements DeviceListController
{
//    region 2. Private properties
//    **********************************************************************
    private TextView titleTextView;
    /**
     * Supplies the current category that addFragment switches on.
     */
    private CameraStreamingCategoryManager categoryDataManager;
    private LinearLayout topLayouts;
    /**
     * Holds the child placed by the last addFragment call, returned by getCurrentFragment.
     */
    private Fragment currentFragment;
    private DeviceCameraComponent selectedCamera;
//    endregion 2. Private properties

//    region 4. Public methods
//    **********************************************************************
    public void addFragment()
    {
        // Cleared first so no earlier child is kept; each matching case builds a new instance
        // instead of reusing one.
        currentFragment = null;

        switch(categoryDataManager.getCurrentCategory())
        {
            case LIVE:
                currentFragment = new CameraLiveFragment();
                ((CameraLiveFragment) currentFragment).setTopLayouts(topLayouts);
                break;

            case RECORDED:
                currentFragment = new CameraRecordsFragment();
                ((CameraRecordsFragment) currentFragment).setDeviceId(selectedCamera.getCameraComponent().getDevice().idPK);
                break;

            case SETTINGS:
                currentFragment = new CameraSettingsFragment();
                break;
        }

        // Replaces whatever occupies cameraChooseLayout using the parent fragment manager;
        // commitAllowingStateLoss lets this run after state has been saved, but the change can be
        // lost if the activity is then recreated.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.cameraChooseLayout, currentFragment);
        ft.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment()
    {
        return currentFragment;
    }
    //    endregion 4. Public methods

    //    region 5. Override methods
//    **********************************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_cameras_streaming, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void refreshAll(boolean configurationChanged)
    {
        addFragment();
    }
    //    endregion 5. Override methods

//    region 7. Private methods
//    **********************************************************************
    private void initViews(View view)
    {
        titleTextView = view.findViewById(R.id.titleTextView);

        // Created before refreshAll, because addFragment reads the manager's current category.
        categoryDataManager = new CameraStreamingCategoryManager(view, this);

        // Looked up before refreshAll so a live child placed during init receives this container
        // rather than null.
        topLayouts = view.findViewById(R.id.topLayouts);

        // The true flag is not read by refreshAll, which always calls addFragment.
        refreshAll(true);
    }
    //    endregion 7. Private methods

//    region 8. Getters/Setters
//    **********************************************************************
    public void setSelectedCamera(DeviceCameraComponent selectedCamera) {
        this.selectedCamera = selectedCamera;
    }

    public void setupValues(DeviceWithStaticData cameraComponent) {
        // A null device leaves the title and category views unchanged.
        if(cameraComponent != null){
            titleTextView.setText(cameraComponent.getDevice().name);
            categoryDataManager.setupViews();
        }
    }
    //    endregion 8. Getters/Setters

    @Override
    public boolean showOnlyFavorites() {
        return false;
    }
}
//**********************************************************************
//    endregion 1. Class definition
