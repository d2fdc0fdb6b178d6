/*
 * Shows one device's details and runs its backend actions on a BackgroundTask. Each task gets a
 * mode number and calls back into computeResult on the worker, then onResult on completion. Mode 1
 * finds the device by id in the shared device list. Modes 2 to 5 change the room, rename, send a
 * command or set a variable through BackendWrapper. The inputs for modes 2 to 5 are stored in
 * fields first and read when the task runs. onStarted and onResult bracket each task with the
 * progress overlay. Subclasses fill in onDataLoaded, onItemClicked and the list content.
 */
package com.prilenia.devices.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.async.BackgroundTask;
import com.prilenia.async.BackgroundCallback;
import com.prilenia.backend.device.DeviceComponent;
import com.prilenia.backend.device.Room;
import com.prilenia.backend.wrapper.BackendWrapper;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.base.listeners.NameEditListener;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.adapters.DeviceDetailsAdapter;
import com.prilenia.devices.components.DeviceInfoItem;
import com.prilenia.devices.components.DeviceItem;
import com.prilenia.devices.interfaces.DeviceAware;
import com.prilenia.devices.utils.DeviceGlanceHelper;
import com.prilenia.devices.utils.DeviceTypeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PluginsFragment extends Fragment implements ConfirmListener, NameEditListener, BackgroundCallback {

    protected TextView titleTextView;
    protected ListView listView;
    protected DeviceDetailsAdapter listAdapter;
    /**
     * Starts empty with capacity 0; populateList and addEmptyItem append items to whatever list
     * they are given.
     */
    protected ArrayList<DeviceItem> componentList = new ArrayList<>(0);
    protected View progressLayout;
    protected DeviceComponent device;
    protected DeviceAware callback;
    private AlertMessageDialog warningDialog;

    /**
     * Read from the intent with a default of 0, and overwritten by sendCommand and setVariable
     * before their tasks start.
     */
    protected int deviceId;
    private String roomId;
    private String newName;

    /**
     * Shared by modes 4 and 5: setVariable also stores its variable name in commandName, so a
     * second call made before a pending task reads these fields replaces its inputs.
     */
    private String commandName;
    private String commandArg;
    private HashMap<String, String> commandParams;
    private String variableParam;
    private String variableValue;

    /**
     * A single instance reused by populateList, so repeated calls add the same object again rather
     * than a new item.
     */
    protected DeviceInfoItem listItem = new DeviceInfoItem();

    public int getDeviceId() {
        return deviceId;
    }

    public DeviceComponent getDevice() {
        return device;
    }

    public DeviceDetailsAdapter getAdapter() {
        return listAdapter;
    }

    public void setCallback(DeviceAware deviceAware) {
        callback = deviceAware;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plugins, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        progressLayout = view.findViewById(R.id.progressLayout);
        listView = (ListView) view.findViewById(R.id.listView);

        listView.setOnItemClickListener(itemClickListener);

        // The overlay stays visible until a task result or refreshDevice hides it.
        showProgress();

        listAdapter = new DeviceDetailsAdapter(getActivity());
        listView.setAdapter(listAdapter);

        // Without extras no load task starts, so deviceId stays 0 and the progress overlay remains
        // shown.
        if (getActivity().getIntent() == null || getActivity().getIntent().getExtras() == null) return;

        Bundle bundle = getActivity().getIntent().getExtras();

        deviceId = bundle.getInt("DeviceIdParam", 0);

        String deviceName = bundle.getString("DeviceNameParam");
        titleTextView.setText(deviceName);

        // Mode 1 looks up the device off the main thread; onResult then shows the list and applies
        // it.
        new BackgroundTask(this, 1).start();

    }

    public void refreshDevice(DeviceComponent deviceComponent) {
        // Locking the refresh manager keeps its refreshing state from changing between the check
        // and the update.
        synchronized (DataCoreManager.deviceRefreshManager) {
            if (!DataCoreManager.deviceRefreshManager.isRefreshing(deviceId)) {
                updateDevice(deviceComponent);
                hideProgress();
            } else {
                showProgress();
            }
        }
    }

    protected void updateDevice(DeviceComponent deviceComponent) {
        if (deviceComponent != null) {
            device = deviceComponent;
            // Substituting an empty Room guarantees the adapter receives a non-null room.
            if (device.getM_pRoom() == null) {
                device.setM_pRoom(new Room());
            }

            getAdapter().setRoom(device.getM_pRoom());

            if (callback != null) {
                this.callback.onDeviceUpdated(device);
            }

            getAdapter().notifyDataSetChanged();
        }
    }

    public void showDisabledWarning() {
        // A dialog that is already showing is dismissed before a new one is made, so at most one
        // warning from this fragment is on screen.
        if (!isDetached() && warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
            warningDialog = null;
        }

        warningDialog = new AlertMessageDialog(getActivity());
        // Not cancelable, so the only way out is the confirm action, which finishes the activity.
        warningDialog.setCancelable(false);
        warningDialog.setConfirmListener(this);
        warningDialog.show();
        warningDialog.setTitleAndMessage(
                getString(R.string.ui7_warning),
                String.format("%s %s", getString(R.string.ui7_general_ucase_device), getString(R.string.ui7_disabled)));
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int arg, long id) {
            onItemClicked(arg, id);
        }
    };

    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    protected void setDevice(DeviceComponent object) {
        device = object;
    }

    protected void onDataLoaded() {
    }

    protected void onItemClicked(int arg, long id) {
    }

    protected void populateList(ArrayList<DeviceItem> list) {
        listItem.setItemType(1);

        DeviceGlanceHelper deviceGlanceHelper = new DeviceGlanceHelper(device);
        listItem.setLabel(deviceGlanceHelper.getGlance());

        // Only http or https icon values give an image name, taken after the last slash; for
        // example, a value ending in /icons/lamp.png gives lamp.png.
        if (device.getM_sIcon() != null && (device.getM_sIcon().startsWith("http://") || device.getM_sIcon().startsWith("https://"))) {
            String imageName = device.getM_sIcon().substring(device.getM_sIcon().lastIndexOf('/') + 1);
            listItem.setImageName(imageName);
        }
        // The label set above and this description are both replaced below, so the item ends up
        // with the device name and its type from the variable map.
        listItem.setDescription(String.valueOf(device.getM_iPK_Device()));
        listItem.setLabel(device.getM_sName());

        String deviceType = DeviceTypeHelper.getDeviceType(device.getM_mapVariables());
        listItem.setDescription(deviceType);

        list.add(listItem);
    }

    /**
     * Uses a new item each call, typed 12, so several margins can sit in one list.
     */
    protected void addEmptyItem(ArrayList<DeviceItem> list) {
        DeviceInfoItem listItemMargin = new DeviceInfoItem();
        listItemMargin.setItemType(12);
        list.add(listItemMargin);
    }

    /**
     * The room id must parse as an integer; Integer.valueOf in mode 2 throws NumberFormatException
     * otherwise.
     */
    public void changeRoom(String roomId) {
        this.roomId = roomId;
        new BackgroundTask(this, 2).start();
    }

    public void sendCommand(int deviceId, String command, String arg, HashMap<String, String> params) {
        this.deviceId = deviceId;
        this.commandName = command;
        this.commandArg = arg;
        this.commandParams = params;
        new BackgroundTask(this, 4).start();
    }


    public void setVariable(int deviceId, String variableName, String variableValue, String variableParam) {
        this.deviceId = deviceId;
        this.commandName = variableName;
        this.variableValue = variableValue;
        this.variableParam = variableParam;
        new BackgroundTask(this, 5).start();
    }

    private void refreshTitle() {
        String name = (device != null ? device.getM_sName() : null);
        titleTextView.setText(name);
    }

    @Override
    public void onStarted(int mode) {
        showProgress();
    }

    @Override
    public Object computeResult(int mode) {
        DeviceComponent deviceObj;
        switch (mode) {
            case 1:
                deviceObj = null;
                // Iteration is synchronized on the shared list so other threads cannot modify it
                // during the search; if no id matches, device stays unchanged.
                synchronized (DataCoreManager.devicesArrayList) {
                    for (DeviceComponent d : DataCoreManager.devicesArrayList) {
                        if (d.getM_iPK_Device() == deviceId) {
                            deviceObj = d;
                            break;
                        }
                    }
                }

                if (deviceObj != null) {
                    setDevice(deviceObj);
                }

                break;

            case 2:
                BackendWrapper.getInstance().cppChangeDeviceRoom(deviceId, Integer.valueOf(roomId));
                break;

            case 3:
                BackendWrapper.getInstance().cppChangeDeviceName(device.getM_iPK_Device(), newName);
                break;

            case 4:
                BackendWrapper.getInstance().cppSendDeviceCommand(deviceId, commandName, commandArg, commandParams);
                break;

            case 5:
                BackendWrapper.getInstance().cppVariableSet(deviceId, commandName, variableValue, variableParam);

        }
        return null;
    }

    @Override
    public void onResult(int mode, Object result) {
        // Every mode hides the progress overlay, but only modes 1 and 3 reapply the device; modes
        // 2, 4 and 5 leave the views as they were.
        hideProgress();
        switch (mode) {
            case 1:
                listView.setVisibility(View.VISIBLE);
                onDataLoaded();
                // falls through so the loaded device is also applied to the views

            case 3:
                updateDevice(device);
                break;

        }
    }

    @Override
    public void confirmAction() {
        getActivity().finish();
    }

    @Override
    public String getCurrentName() {
        // Falls back to an empty string before the device has loaded.
        return device != null ? device.getM_sName() : "";
    }

    @Override
    public void onNameChanged(String value) {
        newName = value;
        // Needs a loaded device, since device is dereferenced; the local name, title and adapter
        // change at once, and mode 3 then pushes the new name to the backend.
        device.setM_sName(newName);
        refreshTitle();
        getAdapter().setDeviceName(newName);
        new BackgroundTask(this, 3).start();
    }

}
