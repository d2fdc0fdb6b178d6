/*
 * Screen for one device's pin codes. It shows them in a swipe-to-refresh list, opens the add
 * dialog and the restrictions screen, and asks before deleting. The fragment creates a
 * PinCodesPresenter for the device; the presenter loads and edits the codes and calls back
 * showPinCodes. showPinCodes wraps each code in a PinCodeItemViewModel and diffs the rows into the
 * PinCodesItemsState list on the UI thread. Row taps and delete requests go straight to the
 * presenter, which is every row's listener.
 */
package com.prilenia.ui8.devices.pinCodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.dialog.MessageDisplay.ButtonType;
import com.prilenia.dialog.MessageDisplay.MessageBuilder;
import com.prilenia.dialog.MessageDisplay.MessageStyle;
import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.PinCodeListBinding;
import com.prilenia.ui8.devices.pinCodes.addPinCode.AddPinCodeDialogFragment;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodeActivity;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class PinCodesFragment extends BaseScreenFragment<PinCodesPresenterContract>
        implements PinCodesView, AddPinCodeDialogFragment.PinCodeAddedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last add dialog shown. It is kept so that a new request dismisses the old one first, and it
     * is re-read from the child fragment manager after recreation.
     */
    private AddPinCodeDialogFragment addPinCodeDialog;

    /**
     * Device id read from the arguments in onCreate; it is passed to the add dialog, the
     * restrictions screen and the delete callback.
     */
    private String deviceId;

    /**
     * Pending list update, unsubscribed at the start of each showPinCodes so an older update is
     * stopped before a newer one starts.
     */
    private Subscription listSubscription;

    /**
     * Binding state for the layout: the diffed row list and the swipe layout's refreshing flag.
     */
    private final PinCodesItemsState itemsState = new PinCodesItemsState();

    public static PinCodesFragment newInstance(DeviceWithStaticData parent) {
        Bundle args = new Bundle();
        PinCodesFragment fragment = new PinCodesFragment();
        args.putParcelable("DEVICE_COMPONENT_EXTRA", parent);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Only the positive button acts. It shows the deleted message and hands deviceId to the
     * presenter's callback, which starts the delete, so the message appears before the repository
     * reports a result.
     */
    private void onDeleteResult(Action1<String> ok, ButtonType buttonType) {
        if (buttonType == ButtonType.POSITIVE) {
            showMessage(R.string.ui7_pinCodeDeleted);
            ok.call(deviceId);
        }
    }


    private void setPinCodeItems(List<PinCodeItemViewModel> pinCodeModels, PinCodesFragment fragment) {
        // The returned subscription is stored so that the next showPinCodes can cancel this
        // update.
        Subscription subscription = AdapterUtils.updateListWithProgress(itemsState.getItems(), pinCodeModels, fragment);
        this.listSubscription = subscription;

    }

    @Override
    public void showAddPinCodeDialog(String itemId, String userCodeRestriction) {
        // Any earlier dialog is dismissed first, so only one add dialog is open at a time.
        if (addPinCodeDialog != null) {
            addPinCodeDialog.dismissAllowingStateLoss();
            addPinCodeDialog = null;
        }
        addPinCodeDialog = AddPinCodeDialogFragment.newInstance(String.valueOf(deviceId), itemId, userCodeRestriction);
        addPinCodeDialog.show(getChildFragmentManager(), "ADD_PIN_CODE_FRAGMENT");
    }

    @Override
    protected PinCodesPresenterContract createViewModel() {
        DeviceWithStaticData parent = null;

        // Reads the device from the same argument as onCreate. newInstance must have set it, since
        // parent is dereferenced below.
        if (getArguments() != null && getArguments().containsKey("DEVICE_COMPONENT_EXTRA")) {
            parent = getArguments().getParcelable("DEVICE_COMPONENT_EXTRA");
        }
        return new PinCodesPresenter(this, parent.getDevice().idPK);
    }

    @Override
    public void openRestrictions(PinCode model) {
        startActivity(RestrictionsPinCodeActivity.newIntent(getContext(), model, deviceId));
        // The slide animation is used only when the resources report no bottom navigation.
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            getActivity().overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
    }

    @Override
    public void onPinCodeAdded(PinCode pinCode) {
        // A code created in the add dialog is appended by the presenter, which skips it if an
        // equal code is already listed.
        getPresenter().addPinCodeToList(pinCode);
    }

    @Override
    public void confirmDelete(Action1<String> ok) {
        // Cancelable confirmation; closing it without the positive button leaves the code in
        // place.
        new MessageBuilder(getContext())
                .setStyle(MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_deletePinConfirmation)
                .setPositiveRes(R.string.ui7_controls_ok)
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setTitleRes(R.string.ui7_ConfirmationRequired)
                .setResultListener(buttonType -> {
                    onDeleteResult(ok, buttonType);
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title and deviceId both come from the device argument; without that argument deviceId
        // stays null.
        if (getArguments() != null && getArguments().containsKey("DEVICE_COMPONENT_EXTRA")) {
            setTitle(getArguments().<DeviceWithStaticData>getParcelable("DEVICE_COMPONENT_EXTRA").getDevice().name);
            deviceId = getArguments().<DeviceWithStaticData>getParcelable("DEVICE_COMPONENT_EXTRA").getDevice().idPK;
        }
        if (savedInstanceState != null) {
            // The child fragment manager restores a dialog that was open, so the field points at
            // it again and a later show can dismiss it.
            addPinCodeDialog = (AddPinCodeDialogFragment) getChildFragmentManager().findFragmentByTag("ADD_PIN_CODE_FRAGMENT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 31 is the binding variable id of the layout
        PinCodeListBinding binding = (PinCodeListBinding) FragmentUtils.inflateBinding(inflater, R.layout.fragment_pin_codes_ui8, container, 31, itemsState);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));

        binding.setPresenter(getPresenter());
        binding.setSwipeViewModel(itemsState);

        binding.swipeRefresh.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the presenter answers through showPinCodes, which clears it.
        itemsState.getRefreshing().set(true);
        getPresenter().refresh();
    }

    @Override
    public void showPinCodes(List<PinCode> pinCodes) {
        // Refreshing is cleared first, whether or not the rows below are applied.
        itemsState.getRefreshing().set(false);
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }

        List<PinCodeItemViewModel> items = new ArrayList<>();

        for (PinCode pinCode : pinCodes) {
            // Codes without a user code id or a name get no row. For example, a code whose name is
            // null is dropped here but stays in the presenter's list.
            if (pinCode.userCodeId != null && pinCode.name != null) {
                // The description is the pin-code label followed by the code. Rows start
                // unselected and use the presenter as listener.
                items.add(new PinCodeItemViewModel(pinCode.userCodeId,
                        String.format("%s %s", getString(R.string.ui7_pinCode), pinCode.pinCode), pinCode, false, getPresenter()));
            }
        }
        PinCodesFragment fragment = this;
        // With no activity attached the update is skipped; the presenter's onViewResumed loads the
        // list again.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setPinCodeItems(items, fragment));
        }
    }
}
