package com.prilenia.scenes.fragments;

/**
 * Device tab of the trigger step: the scene device picker, whose rows open the device's events.
 */
public class StepOneDeviceFragment extends SelectDeviceFragment {
    @Override
    public void onSceneRefresh() {
        // The trigger tab refreshes its fragment on every bind, also before this fragment's list exists.
        if (getView() != null) refreshDataSource();
    }
}
