package com.prilenia.scenes.fragments;

/**
 * Device tab of the trigger step: the scene device picker, whose rows open the device's events.
 */
public class StepOneDeviceFragment extends SelectDeviceFragment {
    @Override
    public void onSceneRefresh() {
        refreshDataSource();
    }
}
