/*
 * Shows the device list with a view-by selector and a help button. bindViews builds the pieces in
 * a fixed order: controller, view-by handler, room filter, adapter, command handler. It then
 * triggers the first refresh. Refreshing a single device, refreshing everything and deleting a
 * device are not applied here; each becomes a typed CommandMessage (1, 2 or 5) sent through
 * DeviceCommandHandler. That handler works on the adapter, list and layout exposed by the getters.
 */
package com.prilenia.devices.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.async.CommandMessage;
import com.prilenia.base.adapters.ListItemAdapter;
import com.prilenia.base.enums.ListItemType;
import com.prilenia.base.listeners.DeviceListHost;
import com.prilenia.dashboard.enums.ViewByCategory;
import com.prilenia.devices.activities.DevicesActivity;
import com.prilenia.devices.enums.DeviceListFilterOptions;
import com.prilenia.devices.utils.DeviceCommandHandler;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.devices.utils.DeviceListHelper;
import com.prilenia.devices.utils.ViewByHandler;

public class DevicesFragment extends Fragment implements DeviceListHost {

    protected View helpButton;

    private ListView listView;
    private LinearLayout viewByLayout;
    protected DeviceListHelper roomFilter;
    private ListItemAdapter listAdapter;
    /**
     * Holds the view-by category and help visibility that updateHelpButton reads; it must exist
     * before the view-by handler and the room filter are built.
     */
    protected DeviceListController deviceController;

    /**
     * Created near the end of bindViews, so refreshAll, refreshDevice and deleteDevice must not
     * run before bindViews.
     */
    private DeviceCommandHandler commandSender;

    public DeviceListController getDeviceController() {
        return deviceController;
    }

    public ListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public DeviceListHelper getRoomFilter() {
        return roomFilter;
    }

    public ListView getListView() {
        return listView;
    }

    public LinearLayout getViewByLayout() {
        return viewByLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devices, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshAll(true);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void refreshAll(boolean refreshIcons) {
        updateHelpButton();
        // With icons being refreshed, the list is hidden and every view-by child is disabled until
        // the command handler restores them.
        if (refreshIcons) {
            listView.setVisibility(View.GONE);
            viewByLayout.setEnabled(false);
            for (int i = 0; i < viewByLayout.getChildCount(); i++) {
                viewByLayout.getChildAt(i).setEnabled(false);
            }
        }

        // Type 1 carries the refreshIcons flag as a Boolean, so the receiver must cast the data
        // back to Boolean.
        CommandMessage mq = new CommandMessage();
        mq.setType(1);
        mq.setData(Boolean.valueOf(refreshIcons));
        commandSender.sendMessage(mq);
    }

    @Override
    public boolean showOnlyFavorites() {
        return false;
    }

    protected void bindViews(View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.ui7_devices);

        // Defaults to ROOM when the launching intent has no extras.
        ViewByCategory viewByFilter = ViewByCategory.ROOM;

        deviceController = new DeviceListController(getActivity(), this);
        ViewByHandler deviceBinder = new ViewByHandler(deviceController, view);

        Bundle bundle = this.getActivity().getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but carry no "Value" entry, this becomes null and is passed on to
            // setCategory as is.
            viewByFilter = (ViewByCategory) bundle.getSerializable("Value");
            DeviceListFilterOptions filter = (DeviceListFilterOptions) bundle.getSerializable("Action");
            if (filter != null) {
                deviceController.setFilterOption(filter);
            }
        }


        deviceBinder.setCategory(viewByFilter);
        // Must run after the controller is created, because the room filter is constructed from
        // it.
        initRoomFilter();

        // The adapter is built over the room filter's item list, so initRoomFilter has to come
        // first.
        listAdapter = new ListItemAdapter(roomFilter.getItems());

        listView = (ListView) view.findViewById(R.id.devicesListView);
        listView.setAdapter(listAdapter);

        viewByLayout = (LinearLayout) view.findViewById(R.id.viewByLayout);

        commandSender = new DeviceCommandHandler(this);

        helpButton = view.findViewById(R.id.helpButton);
        helpButton.setOnClickListener(helpClickListener);

       // The initial refresh hides the list and disables view-by controls; it needs commandSender
       // and helpButton, both assigned just above.
       refreshAll(true);

    }

    /**
     * Hides the help entry through the controller, updates the adapter's help item, re-evaluates
     * the button and scrolls to the top.
     */
    private View.OnClickListener helpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            deviceController.setHelpVisible(false);
            listAdapter.setItemVisibility(true, ListItemType.ITEM_LIST_HELP, 0);
            updateHelpButton();
            listView.smoothScrollToPosition(0);
        }
    };

    protected void initRoomFilter() {
        // The cast requires the fragment to be hosted by DevicesActivity; any other host throws
        // ClassCastException here.
        roomFilter = new DeviceListHelper((DevicesActivity) getActivity(), deviceController);
    }

    public void updateHelpButton() {
        // The button shows only in LIST view while help is still marked visible; every other
        // combination hides it.
        if (deviceController.getViewByCategory() == ViewByCategory.LIST && deviceController.isHelpVisible()) {
            helpButton.setVisibility(View.VISIBLE);
        } else {
            helpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Type 2 carries the device id boxed as an Integer.
     */
    public void refreshDevice(int deviceId) {
        CommandMessage mq = new CommandMessage();
        mq.setType(2);
        mq.setData(Integer.valueOf(deviceId));
        commandSender.sendMessage(mq);
    }

    /**
     * Type 5 carries the id of the device to remove.
     */
    public void deleteDevice(int deviceId) {
        CommandMessage mq = new CommandMessage();
        mq.setType(5);
        mq.setData(Integer.valueOf(deviceId));
        commandSender.sendMessage(mq);
    }
}
