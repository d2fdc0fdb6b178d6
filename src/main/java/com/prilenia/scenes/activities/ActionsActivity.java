package com.prilenia.scenes.activities;

import androidx.fragment.app.Fragment;

import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.scenes.fragments.ActionsFragment;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

/**
 * Shows the actions of the devices chosen in SelectDeviceForActionActivity (extras SelectedDevices:
 * comma-joined device ids, DelayParam: the delay of the action group). The action rows report
 * changes to this activity as their DeviceListener.
 */
public class ActionsActivity extends SceneFragmentActivity implements DeviceListener {

    @Override
    protected Fragment createContentFragment() {
        return new ActionsFragment();
    }

    public ActionsFragment getActionsFragment() {
        return (ActionsFragment) getContentFragment();
    }

    @Override
    public void onDeviceSelected(DeviceWithStaticData device) {
        // no implementation: the devices were chosen on the previous screen
    }

    @Override
    public void refreshDataSource() {
        if (getActionsFragment() != null) {
            getActionsFragment().refreshDataSource();
        }
    }
}
