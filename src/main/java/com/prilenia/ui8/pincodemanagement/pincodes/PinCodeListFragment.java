/*
 * Shows the pin code list screen. The presenter pushes pin codes in; they are sorted by name,
 * filtered and turned into item view models, then diffed into the bound list on the UI thread. The
 * fragment also hosts the add/edit editor dialog, the delete confirmation and the refresh spinner,
 * and forwards swipe refresh and row callbacks to the presenter. onCreateView must run before
 * setRefreshing, since it creates the binding.
 */
package com.prilenia.ui8.pincodemanagement.pincodes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.PinCodesBinding;
import com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionsPinCodeActivity;
import com.prilenia.ui8.pincodemanagement.editor.PinCodeEditorFragment;
import com.lordemex.android.R;
import com.lordemex.data.models.devices.pincodes.DevicePinManagementModel;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action0;

public class PinCodeListFragment extends BaseFragment<PinCodeListActions> implements PinCodeListView, PinCodeEditorFragment.PinCodeListener {

    private PinCodeEditorFragment addPinDialog;
    private PinCodesBinding binding;
    private PinCodeListViewModel viewModel = new PinCodeListViewModel();
    private Subscription subscription;

    @Override
    protected PinCodeListActions createViewModel() {
        // The presenter starts loading pins and devices in its constructor, so data can arrive
        // before the view exists.
        return new PinCodeListPresenter(this);
    }

    @Override
    public void notifyPinCodesChanged(List<PinCode> pinCodes) {
        // The passed list is ignored; the presenter redisplays the list it holds, and only while
        // started.
        getViewModel().reloadPinCodes();
    }

    @Override
    public void showDeleteConfirmation(Action0 callback) {
        new MessageDisplay.MessageBuilder(getContext())
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessageRes(R.string.ui7_deletePinConfirmation)
                .setPositiveRes(R.string.ui7_controls_ok)
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setTitleRes(R.string.ui7_ConfirmationRequired)
                .setResultListener(buttonType -> onDeleteDialogResult(callback, buttonType))
                .setCancelable(true)
                .show();
    }

    private void onDeleteDialogResult(Action0 callback, MessageDisplay.ButtonType buttonType) {
        // Only the OK button runs the callback; cancel or dismissing the dialog does nothing. The
        // deleted message is shown before the delete request is sent, not after it succeeds.
        if(buttonType == MessageDisplay.ButtonType.POSITIVE) {
            showMessage(R.string.ui7_pinCodeDeleted);
            callback.call();
        }
    }

    @Override
    public void showPinCodes(List<PinCode> pinCodes) {
        // Stops a list update still running from an earlier call, so two updates do not write to
        // the same list.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        List<PinCodeItemViewModel> items = new ArrayList<>();

        // Sorts the caller's list in place by name, ignoring case; entries with a null name
        // compare equal to everything.
        Collections.sort(pinCodes, pinCodeComparator());

        for (PinCode pinCode : pinCodes) {
            // Pin codes with a null or empty code get no row.
            if (!TextUtils.isEmpty(pinCode.pinCode)) {
                String pin = String.format("%s %s", this.getString(R.string.ui7_pinCode), pinCode.pinCode);
                PinCodeItemViewModel item = new PinCodeItemViewModel(pinCode.userCodeId, pin, pinCode, true
                        , getViewModel());

                items.add(item);
            }
        }

        // With no activity the items are dropped; otherwise binding is posted to the UI thread so
        // the bound list is changed there.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> bindItems(items));
        }
    }


    @Override
    public void showEditPinDialog(PinCode pinCode, List<DevicePinManagementModel> devicePinManagementModels) {
        // Dismisses any open editor first so only one is shown under the tag;
        // dismissAllowingStateLoss also works after state was saved.
        if (addPinDialog != null) {
            addPinDialog.dismissAllowingStateLoss();
            addPinDialog = null;
        }
        addPinDialog = PinCodeEditorFragment.newInstance(pinCode, devicePinManagementModels);
        addPinDialog.show(getChildFragmentManager(), "FRAGMENT_ADD_PIN_CODE");
    }

    @Override
    public void openRestrictions(PinCode pinCode) {
        Intent intent = RestrictionsPinCodeActivity.newIntent(getContext(), pinCode, "0");
        startActivity(intent);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.refreshLayout.setRefreshing(isRefreshing);
    }

    private Comparator<PinCode> pinCodeComparator() {
        return PinCodeNameComparator.INSTANCE;
    }

    private void bindItems(List<PinCodeItemViewModel> items) {
        // The returned subscription is kept so the next showPinCodes call can cancel this update.
        this.subscription = AdapterUtils.updateListWithProgress(viewModel.items, items, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUtils.inflateBinding(inflater, R.layout.fragment_pin_code_list_ui8, container, 31, viewModel);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));

        // The presenter handles swipe refresh directly, and both view models are exposed to the
        // layout's bindings.
        binding.refreshLayout.setOnRefreshListener(this.getViewModel());
        binding.setPincodeViewModel(viewModel);
        binding.setPincodesListViewModel(this.getViewModel());

        return binding.getRoot();
    }

    @Override
    public void showAddPinDialog(List<DevicePinManagementModel> devicePinManagementModels) {
        if (addPinDialog != null) {
            addPinDialog.dismissAllowingStateLoss();
            addPinDialog = null;
        }
        // A null pin code opens the editor for a new pin.
        addPinDialog = PinCodeEditorFragment.newInstance(null, devicePinManagementModels);
        addPinDialog.show(getChildFragmentManager(), "FRAGMENT_ADD_PIN_CODE");
    }
}
