/*
 * Dialog-styled fragment for creating or editing a pin code and choosing the devices it applies
 * to. The pin code and device list arrive as arguments and are handed to the presenter this
 * fragment creates. The presenter then pushes the pin's details and the device list back through
 * the view methods. Devices are wrapped as check items and diffed into the bound list on the UI
 * thread. After a successful save, the new pin codes go to a parent or context listener and the
 * dialog closes.
 */
package com.prilenia.ui8.pincodemanagement.editor;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentAddPinCodeManagementCenterUi8Binding;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PinCodeEditorFragment extends BaseScreenFragment<PinCodeEditorActions> implements PinCodeEditorView {

    /**
     * Handle to the running list update. It is cancelled before each new device list is applied,
     * so only the latest update stays active.
     */
    private Subscription devicesSubscription;
    private PinCodeEditorViewModel viewModel = new PinCodeEditorViewModel();

    public static PinCodeEditorFragment newInstance(PinCode pinCode, List<DevicePinManagementModel> deviceModels) {
        Bundle args = new Bundle();
        PinCodeEditorFragment fragment = new PinCodeEditorFragment();
        args.putParcelable("EXTRA_PIN_CODE_MODEL", pinCode);
        // pinCode may be null when creating a new pin. deviceModels must be an ArrayList, or this
        // cast throws ClassCastException.
        args.putParcelableArrayList("EXTRA_DEVICES_MODEL", (ArrayList<? extends Parcelable>) deviceModels);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by a parent fragment or the host context to receive the saved pin codes.
     */
    public interface PinCodeListener {
        void notifyPinCodesChanged(List<PinCode> pinCodes);
    }

    private void bindDevices(List<DeviceCheckItem> devices) {
        // Keeps the returned subscription so that showDevices can cancel it.
        devicesSubscription = AdapterUtils.updateListWithProgress(viewModel.deviceItems, devices, this);
    }

    private void updateDeviceList(List<DeviceCheckItem> devices) {
        // Skipped when the fragment is detached. Otherwise binding is posted to the UI thread,
        // because the list feeds bound views.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> bindDevices(devices));
        }
    }


    @Override
    protected PinCodeEditorActions createViewModel() {
        // Missing arguments leave the pin code and devices null. A null pin code makes the
        // presenter treat the editor as creating a new pin.
        PinCode pinCode = null;
        List<DevicePinManagementModel> devices = null;
        if(getArguments() != null) {
            pinCode = getArguments().containsKey("EXTRA_PIN_CODE_MODEL") ? getArguments().getParcelable("EXTRA_PIN_CODE_MODEL") : null;
            devices = getArguments().containsKey("EXTRA_DEVICES_MODEL") ? getArguments().getParcelableArrayList("EXTRA_DEVICES_MODEL") : null;
        }
        return new PinCodeEditorPresenter(this, pinCode, devices);
    }

    @Override
    public void showSavedPinCodes(List<PinCode> pinCodes) {
        // When no listener is found, the dialog still closes without notifying anyone.
        PinCodeListener listener = FragmentUtils.findParentOrContext(this, PinCodeListener.class, false);
        if(listener != null) {
            listener.notifyPinCodesChanged(pinCodes);
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Dialog95);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentAddPinCodeManagementCenterUi8Binding binding = (FragmentAddPinCodeManagementCenterUi8Binding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_add_pin_code_management_center_ui8, container, 31, viewModel);
        binding.setPinCodeModel(viewModel);
        binding.setPinCodeEntry(getPresenter());

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));

        // Default title for creating a pin; showPinCode overwrites it when an existing pin is
        // shown.
        viewModel.title.set(getString(R.string.ui7_create_new_pin_code));

        return binding.getRoot();
    }

    @Override
    public void showPinCode(PinCode pin) {
        // The title joins name and value; for example, name "Front" and pin "1234" give "Front -
        // 1234".
        viewModel.title.set(pin.name + " - " + pin.pinCode);
        viewModel.name.set(pin.name);
        viewModel.pinCodeValue.set(pin.pinCode);
        // This flag is set only here, when an existing pin is loaded.
        viewModel.isSaving.set(true);
    }

    @Override
    public void showDevices(List<DevicePinManagementModel> devices) {
        if (devicesSubscription != null) {
            devicesSubscription.unsubscribe();
        }

        // Every device gets a fresh check item whose handler is the presenter. The item wraps the
        // same model object that the presenter holds.
        List<DeviceCheckItem> newCheckItemList = new ArrayList();
        for (DevicePinManagementModel item : devices) {
            newCheckItemList.add(new DeviceCheckItem(getPresenter(), item));
        }
        updateDeviceList(newCheckItemList);
    }
}
