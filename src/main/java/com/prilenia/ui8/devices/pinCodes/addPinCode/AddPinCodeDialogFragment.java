/*
 * Hosts the add-PIN form. It packs the device number, item id and PIN pattern into fragment
 * arguments, builds the presenter from them, and binds the form model and the presenter into the
 * layout. When the presenter reports a created PIN, it shows a confirmation, passes the PIN to a
 * listener found among its parents or context, and dismisses itself.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.databinding.AddPinCodeBinding;
import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.dashboard.actions.RegexPattern;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;

public class AddPinCodeDialogFragment extends BaseScreenFragment<AddPinCodeContract> implements AddPinCodeView {

    private AddPinCodeBinding binding;
    /**
     * The single model instance is shared with the layout and read back by the presenter through
     * getViewModel, so both work on the same observable fields.
     */
    private AddPinCodeViewModel viewModel = new AddPinCodeViewModel();

    public interface PinCodeAddedListener {
        void onPinCodeAdded(PinCode pinCode);
    }

    public static AddPinCodeDialogFragment newInstance(String deviceNumber, final String itemId, final String pinCodeRegex) {
        Bundle args = new Bundle();
        AddPinCodeDialogFragment fragment = new AddPinCodeDialogFragment();
        args.putCharSequence("EXTRA_DEVICE_NUMBER", deviceNumber);
        args.putCharSequence("EXTRA_ITEM_ID", itemId);
        args.putCharSequence("EXTRA_REGEX_PIN_CODE", pinCodeRegex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPinCodeAdded(PinCode pinCode) {
        showMessage(R.string.ui7_new_pin_code_created);
        // The listener is optional: a null lookup result skips the notification, but the dialog
        // still dismisses.
        final PinCodeAddedListener listener = FragmentUtils.findParentOrContext(this, PinCodeAddedListener.class, false);
        if (listener != null) {
            listener.onPinCodeAdded(pinCode);
        }
        dismiss();
    }

    @Override
    public AddPinCodeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected AddPinCodeContract createViewModel() {

        // These defaults apply when no item id argument exists: an empty item id and the app-wide
        // PIN pattern.
        String itemId = "";
        String regexPin = RegexPattern.REGEX_PIN_CODE.getPattern();

        // The pattern argument is read only when an item id was supplied; otherwise the default
        // pattern stays in effect.
        if (getArguments().containsKey("EXTRA_ITEM_ID")) {
            itemId = getArguments().getString("EXTRA_ITEM_ID");
            regexPin = getArguments().getString("EXTRA_REGEX_PIN_CODE");
        }

        return new AddPinCodeDialogPresenter(this, itemId, regexPin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_pin_code_ui8, container, false);

        // The device number is optional; without it, deviceId keeps its empty default.
        if (getArguments() != null && getArguments().containsKey("EXTRA_DEVICE_NUMBER")) {
            viewModel.deviceId.set(getArguments().getString("EXTRA_DEVICE_NUMBER"));
        }

        // The layout variable pinCodePresenter receives the form model and pinCodeViewModel
        // receives the presenter; these pairings must match the layout's variable types.
        binding.setPinCodePresenter(viewModel);
        binding.setPinCodeViewModel(getPresenter());

        return binding.getRoot();
    }

    /**
     * This rebinds only the layout; the viewModel field returned by getViewModel is unchanged.
     * Because binding is created in onCreateView, call this only after that has run.
     */
    public void setViewModel(AddPinCodeViewModel model) {
        binding.setPinCodePresenter(model);
    }
}
