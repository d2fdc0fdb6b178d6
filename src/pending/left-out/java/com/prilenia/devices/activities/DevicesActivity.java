/*
 * Hosts the device list inside the menu screen. onCreate inflates the layout and then runs
 * initViews, which looks up the DevicesFragment, so the layout must contain that fragment under
 * devicesFragment. The refresh and delete callbacks inherited from MenuActivity are forwarded to
 * the fragment. Each fragment call queues a command rather than updating the list directly.
 */
package com.prilenia.devices.activities;

import android.os.Bundle;

import com.lordemex.android.R;
import com.prilenia.devices.fragments.DevicesFragment;
import com.prilenia.menu.activities.MenuActivity;
import com.prilenia.menu.fragments.MenuFragment;

public class DevicesActivity extends MenuActivity {

    private DevicesFragment devicesFragment;

    public DevicesFragment getDevicesFragment() {
        return devicesFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The reference stays null if the layout has no fragment with this id, and every
        // forwarding callback below dereferences it.
        devicesFragment = ((DevicesFragment) getSupportFragmentManager().findFragmentById(R.id.devicesFragment));
    }

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    public int getSelectedMenuIndex() {
        // Index 1 marks this screen as the selected entry in the menu.
        return 1;
    }

    @Override
    public void refreshAllReceive() {
        // Passes false so a full refresh keeps the list visible and the view-by controls enabled,
        // unlike the fragment's own startup refresh.
        devicesFragment.refreshAll(false);
    }

    @Override
    protected void refreshDeviceReceive(int deviceId) {
        super.refreshDeviceReceive(deviceId);
        devicesFragment.refreshDevice(deviceId);
    }

    @Override
    public void deleteDeviceReceive(int deviceId) {
        super.deleteDeviceReceive(deviceId);
        devicesFragment.deleteDevice(deviceId);
    }
}
