/*
 * Android fragment that shows one additional service's details and acts as the passive view for a
 * presenter built from its arguments. newInstance puts the service and its status into the
 * argument bundle, and createViewModel reads them back to build a ServiceDetailsPresenter. The
 * presenter drives the screen through the AdditionalServiceDetailsView callbacks. These either
 * write into one shared ServiceDetailsViewModel that the data-binding layout observes, or open
 * activities and dialogs. The billing plan screen is started with request code 1, and its result
 * goes back to the view model through refreshStatus.
 */
package com.prilenia.ui8.services.details.additional;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.dialog.MessageDisplay;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AdditionalServiceDetailsInfoFragmentBinding;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.ui8.account.details.MyAccountActivity;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.services.billing.SelectBillingPlanActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationActivity;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ParcelableServiceDescriptionListItem;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServiceDetailsFragment
        extends BaseFragment<ServiceDetailsView>
        implements AdditionalServiceDetailsView, ConfirmListener {

    /**
     * Binding model shared by every callback and bound to the layout in onCreateView; its header
     * object is also reused as the first row of the items list.
     */
    private final ServiceDetailsViewModel bindings = new ServiceDetailsViewModel();

    /**
     * Kept so that a later call can dismiss the same dialog instance; null means none is tracked.
     */
    private AlertMessageDialog notEligibleDialog;
    private ProgressDialog progressDialog;

    /**
     * Last list applied by setServiceItems, used to skip rebuilding when an equal list arrives;
     * null until the first rebuild.
     */
    private List<ServiceNameItem> serviceItems;

    /**
     * The reference is cleared only when the dialog was showing, so a dialog that has already
     * closed stays referenced until it is replaced.
     */
    private void dismissNotEligibleDialog() {
        if(notEligibleDialog != null && notEligibleDialog.isShowing()) {
            notEligibleDialog.dismiss();
            notEligibleDialog = null;
        }
    }

    /**
     * Implemented by an enclosing parent, which onItemSelected finds through
     * FragmentUtils.findParent.
     */
    public interface ItemSelectionListener {
        void onServiceItemSelected(ParcelableServiceDescriptionListItem item);
    }

    /**
     * Adds the service id under RESULT_EXTRA_SERVICE_ID to the start intent and launches it before
     * the host activity is finished.
     */
    private void finishWithResult(final long serviceId, Intent result) {
        result.putExtra("RESULT_EXTRA_SERVICE_ID", serviceId);
        startActivity(result);
        getHostActivity().finish();
    }

    private ServiceDetailsItem toItemViewModel(ServiceNameItem item) {
        // The view model is cast to ValueHandler, so a view model that does not implement it fails
        // here with a ClassCastException.
        return ServiceViewMapper.toDescriptionItem(item, (ValueHandler) getViewModel(), getContext());
    }

    /**
     * The "service" and "additionalServiceKey" keys must match the ones read back in
     * createViewModel.
     */
    public static AdditionalServiceDetailsFragment newInstance(final Parcelable serviceDetails,
                                                               final ServicesStatusRequest.AdditionalServiceStatus status) {
        final Bundle args = new Bundle();
        args.putParcelable("service", serviceDetails);
        args.putSerializable("additionalServiceKey", status);

        AdditionalServiceDetailsFragment fragment = new AdditionalServiceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void handleBillingResult(Bundle extras) {
        // Without a plan id nothing is refreshed; a missing amount reads as 0.0, which is the
        // Bundle default.
        final String mspPlanId = extras.getString("RESULT_EXTRA_MSP_PLAN_ID");
        final double amount = extras.getDouble("RESULT_EXTRA_MSP_AMOUNT");
        if (mspPlanId != null) {
            boolean isVeraProtect = getResources().getBoolean(R.bool.isVeraProtect);
            getViewModel().refreshStatus(mspPlanId, amount, isVeraProtect);
        }
    }

    private static void bindOptionalCount(ObservableInt key, String value) {
        // The observable is set only when the mapper returns a drawable id, so an unknown value
        // leaves the previous value in place.
        final Integer resId = ServiceViewMapper.drawableIdFor(value);
        if(resId != null) {
            key.set(resId);
        }
    }

    @Override
    public void finishWithServiceId(long serviceId) {
        if(getHostActivity() != null) {
            // Finishing waits until DashboardUtils supplies the start intent, and then
            // finishWithResult runs.
            DashboardUtils.loadStartIntent(getHostActivity()).subscribe(result -> finishWithResult(serviceId, result));
        }
    }

    @Override
    public void openBillingPlans(DetailsService service, ServicesStatusRequest.AdditionalServiceStatus status) {
        if (getContext() != null) {
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(SelectBillingPlanActivity.createIntent(getContext(), service.serviceId, status), 1);
        }
    }

    @Override
    protected ServiceDetailsView createViewModel() {
        // A missing bundle and a missing key both give null, and no presenter is then created.
        final DetailsService detailsService = getArguments() == null ? null : getArguments().getParcelable("service");
        final ServicesStatusRequest.AdditionalServiceStatus status = getArguments() == null ? null : (ServicesStatusRequest.AdditionalServiceStatus) getArguments().getSerializable("additionalServiceKey");

        return detailsService == null ? null : new ServiceDetailsPresenter(this, detailsService, status, ServiceStatusHelper.hasPowerToConnect());
    }

    @Override
    public void showSummary(BillingSummary billingSummary) {
        // The three icons go, in order, into the header's progressVisibility, errorVisibility and
        // contentVisibility, and the three texts into title, subtitle and actionText, each
        // localized with the current context.
        bindOptionalCount(bindings.header.progressVisibility, billingSummary.firstIcon);
        bindOptionalCount(bindings.header.errorVisibility, billingSummary.secondIcon);
        bindOptionalCount(bindings.header.contentVisibility, billingSummary.thirdIcon);

        bindings.header.title.set(ServiceViewMapper.localize(billingSummary.firstText, getContext()));
        bindings.header.subtitle.set(ServiceViewMapper.localize(billingSummary.secondText, getContext()));
        bindings.header.actionText.set(ServiceViewMapper.localize(billingSummary.thirdText, getContext()));
    }

    @Override
    public void setAvailabilityFlags(boolean hasServiceNotAvailable, boolean hasServiceNotAvailableTextDisplayed) {
        // A resource can only switch the second flag off: if the presenter passes true and the
        // resource is false, empty becomes false, while a false from the presenter stays false.
        if(hasServiceNotAvailableTextDisplayed) {
            hasServiceNotAvailableTextDisplayed = getContext().getResources().getBoolean(R.bool.hasServiceNotAvailableTextDisplayed);
        }

        bindings.loading.set(hasServiceNotAvailable);
        bindings.empty.set(hasServiceNotAvailableTextDisplayed);
    }

    @Override
    public void setNotEligibleDialogVisible(boolean visible) {
        if(visible) {
            // Any earlier dialog is dismissed first, so only one not-eligible dialog is tracked.
            dismissNotEligibleDialog();

            if(getContext() != null) {
                notEligibleDialog = new AlertMessageDialog(getContext());
                notEligibleDialog.setConfirmListener(this);
                notEligibleDialog.show();
                // Back presses and outside touches do not close it; confirmAction dismisses it
                // once the user confirms.
                notEligibleDialog.setCancelable(false);
                notEligibleDialog.setMessageOnly(getResources().getString(R.string.ui8_constellation_not_eligible_prof_monitoring));
            }
        } else {
            dismissNotEligibleDialog();
        }
    }

    @Override
    public void openManageAccount() {
        if(getContext() != null) {
            startActivity(MyAccountActivity.createIntent(getContext(), false));
        }
    }

    @Override
    public void showManagePayments() {
        // Only logs; no screen is opened.
        Logger.INSTANCE.e("show manage payments");
    }

    @Override
    public void confirmAction() {
        // Called from the not-eligible dialog, which registers this fragment as its confirm
        // listener.
        dismissNotEligibleDialog();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if(visible) {
            // Prevents stacking a second progress dialog while one is still showing.
            if(progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = (ProgressDialog)
                        new MessageDisplay.MessageBuilder(getContext())
                                .setMessageRes(R.string.ui7_activated_subscription_always_connect)
                                .setStyle(MessageDisplay.MessageStyle.PROGRESS_DIALOG)
                                .show();
            }
        } else {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void setHeaderText(int headerText) {
        // headerText is a string resource id that is resolved here before binding.
        bindings.message.set(getString(headerText));
    }

    @Override
    public void openServiceLocation(ServicesStatusRequest.AdditionalServiceStatus status) {
        if(getContext() != null) {
            startActivity(ServiceLocationActivity.createIntent(getContext(), status.mspServiceId));
        }
    }

    @Override
    public void showAvailabilityConditions(ServicesStatusRequest.AdditionalServiceStatus status) {
        Logger.INSTANCE.e("show availability conditions for " + status.serviceName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 that carries data is handled; cancelled or
        // empty results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            final Bundle extras = data.getExtras();
            if(extras != null) {
                handleBillingResult(extras);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui7_about_services);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final AdditionalServiceDetailsInfoFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.additional_service_details_info_fragment, container, false);

        if(getContext() != null) {
            // The divider is added only when a context is available.
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        }
        // The layout observes both the binding model and the view model.
        binding.setServiceDetails(bindings);
        binding.setServiceSection(getViewModel());

        return binding.getRoot();
    }

    // passes the selection on to the enclosing ItemSelectionListener
    @Override
    public void onItemSelected(ParcelableServiceDescriptionListItem item) {
        FragmentUtils.findParent(this, ItemSelectionListener.class)
                .onServiceItemSelected(item);
    }

    @Override
    public void setActionEnabled(boolean canBeActivated) {
        // canBeActivated is stored in bindings.protectedService.
        bindings.protectedService.set(canBeActivated);
    }

    @Override
    public void setServiceItems(List<ServiceNameItem> serviceItems) {
        // The rebuild happens only when the list differs element by element from the last one
        // applied and a context exists; otherwise the field keeps the old list.
        if(!serviceItems.equals(this.serviceItems) && getContext() != null) {
            this.serviceItems = serviceItems;
            // The list is cleared before refilling so rows are not duplicated.
            bindings.items.clear();

            // toBlocking makes the mapping run synchronously on the calling thread; firstOrDefault
            // supplies an empty list if nothing is emitted.
            List<ServiceDetailsItem> items = rx.Observable.from(serviceItems)
                    .map(this::toItemViewModel)
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>());

            // The header row always comes first, so three service items produce four rows.
            bindings.items.add(bindings.header);
            bindings.items.addAll(items);
        }
    }
}
