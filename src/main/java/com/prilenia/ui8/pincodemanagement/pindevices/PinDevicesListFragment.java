/*
 * Shows pin assignments as a flat list in which each device becomes a header row followed by one
 * row per pin code, sorted by name. The presenter is built from the device id in the fragment
 * arguments and pushes device lists through showDevices or showDevicesWithSelection. Both build
 * row view models, move to the UI thread and hand the rows to AdapterUtils, cancelling any earlier
 * update still running. Each row gets the presenter as its tap handler, so taps flow back into it.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentPinDevicesListUi8Binding;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;

public class  PinDevicesListFragment extends BaseFragment<PinDevicesListActions> implements PinDevicesView {

    private FragmentPinDevicesListUi8Binding binding;
    private PinDevicesListViewModel viewModel = new PinDevicesListViewModel();
    private Subscription subscription;

    /**
     * The id goes into the arguments bundle so createViewModel can read it back when the fragment
     * is recreated.
     */
    public static PinDevicesListFragment newInstance(int deviceId) {
        Bundle args = new Bundle();
        PinDevicesListFragment fragment = new PinDevicesListFragment();
        args.putInt("DEVICE_ID_EXTRA", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // The flag is stored in the list view model's loading field; there is no separate save
        // flag.
        viewModel.loading.set(enabled);
    }

    @Override
    protected PinDevicesListActions createViewModel() {
        Bundle arguments = getArguments();
        // -1 stands for no id; the presenter passes it on as "-1", and showDevicesWithSelection
        // then marks no device.
        int deviceId = -1;
        if (arguments != null && arguments.containsKey("DEVICE_ID_EXTRA")) {
            deviceId = arguments.getInt("DEVICE_ID_EXTRA");
        }
        return new PinDevicesListPresenter(this, deviceId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // pinModel is bound to the presenter and devicesModel to the list view model that holds
        // the rows and the loading flag.
        binding = FragmentUtils.inflateBinding(inflater, R.layout.fragment_pin_devices_list_ui8, container, 31, viewModel);
        binding.setPinModel(getViewModel());
        binding.setDevicesModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void openAddDeviceWizardActivity() {
        if (getContext() != null) {
            AddDeviceActivity.startWithCategory(getContext(), "DEVICE_WIZARD_DOOR_LOCKS", "90");
        }
    }

    private void bindItems(List<PinListItemViewModel> items) {
        // The subscription is kept so the next show call can cancel this update before it starts
        // another.
        subscription = AdapterUtils.updateListWithProgress(viewModel.items, items, this);
    }

    private void postItems(List<PinListItemViewModel> items) {
        // The list is changed only on the UI thread; with no activity attached, the items are
        // dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> bindItems(items));
        }
    }

    @Override
    public void showDevicesWithSelection(List<DevicePinManagementModel> devices, String deviceId) {

        if (subscription != null) {
            subscription.unsubscribe();
        }

        List<PinListItemViewModel> items = new ArrayList<>();

        for (DevicePinManagementModel model: devices) {

            // With "-1" no device is marked. Otherwise the device whose id matches, ignoring case,
            // is set selected on the model itself, which is the presenter's own list entry, so the
            // presenter keeps that selection.
            if (!deviceId.equalsIgnoreCase("-1")) {
                if (model.deviceId.equalsIgnoreCase(deviceId)) {
                    model.isSelected = true;
                }
            }
            items.add(new PinListItemViewModel(getViewModel(), model));

            if (model.pinCodes != null && !model.pinCodes.isEmpty()) {
                // The sort rearranges the model's own pin list; for example, pins "b" and "A"
                // become rows "A", "b" under their header.
                Collections.sort(model.pinCodes, pinCodeComparator());
                for (PinCode pinModel : model.pinCodes) {
                    // Pin rows copy the device's selection and use its online flag as their
                    // visibility.
                    items.add(new PinListItemViewModel(getViewModel(), pinModel, model.isSelected, model.isOnlineDevice));
                }
            }

        }

        postItems(items);
    }

    @Override
    public void showDevices(List<DevicePinManagementModel> devices) {

        if (subscription != null) {
            subscription.unsubscribe();
        }

        List<PinListItemViewModel> items = new ArrayList<>();

        for (DevicePinManagementModel model: devices) {

            // The rows are flattened the same way as above, but selection is taken from the models
            // as they stand, for example after a header tap flipped it.
            items.add(new PinListItemViewModel(getViewModel(), model));

            if (model.pinCodes != null && !model.pinCodes.isEmpty()) {
                Collections.sort(model.pinCodes, pinCodeComparator());
                for (PinCode pinModel: model.pinCodes) {
                    items.add(new PinListItemViewModel(getViewModel(), pinModel, model.isSelected, model.isOnlineDevice));
                }
            }

        }

        postItems(items);
    }


    private Comparator<PinCode> pinCodeComparator() {
        return PinCodeNameComparator.INSTANCE;
    }

}
