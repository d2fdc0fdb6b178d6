/*
 * Shows the services list and carries out what AdditionalServicesPresenter asks of it.
 * createViewModel builds the presenter from an optional preselected service id read from the
 * arguments. onCreate wraps that presenter in an AdditionalServicesViewModel, which onCreateView
 * binds to the layout. The presenter pushes services, errors and refresh state into that view
 * model. It also sends the user to email or location validation screens, whose results come back
 * through onActivityResult.
 */
package com.prilenia.ui8.services.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.AdapterUtils;
import com.prilenia.dashboard.home.SessionTracker;
import com.prilenia.databinding.ServicesListBinding;
import com.prilenia.ui8.init.ServiceViewMapper;
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.register.account.validate.email.ValidateEmailActivity;
import com.prilenia.ui8.services.details.AdditionalServiceDetailsActivity;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.lordemex.android.R;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class AdditionalServicesFragment extends BaseFragment<ServicesListPresenter> implements ServicesListView {

    private static final int ACTIVITY_REQUEST_CODE_EMAIL_VALIDATION = 1;
    private static final int ACTIVITY_REQUEST_CODE_LOCATION_VALIDATION = 2;
    private static final String PRESELECTED_SERVICE_ID_ARG = "PRESELECTED_SERVICE_ID_ARG";

    /**
     * Holds the running list update started by showServices; it is cancelled before a new one
     * starts and when the view is destroyed.
     */
    private Subscription servicesSubscription;

    private void cancelServicesSubscription() {
        if (null != servicesSubscription) {
            servicesSubscription.unsubscribe();
        }
    }

    private void refreshPresenter() {
        getViewModel().refresh();
    }

    private ServiceListItem buildServiceItem(@NonNull ServiceData serviceData) {
        return ServiceViewMapper.toServiceItem(serviceData, getViewModel(), getContext(), getResources().getBoolean(R.bool.isVeraProtect));
    }

    private AdditionalServicesViewModel viewModel;

    /**
     * The id is stored only when non-null, so having no arguments means no preselection.
     * createViewModel reads the id back with -1 as the missing marker, so a stored -1 also reads
     * as none.
     */
    public static AdditionalServicesFragment newInstance(@Nullable Long serviceId) {
        AdditionalServicesFragment fragment = new AdditionalServicesFragment();
        if (null != serviceId) {
            Bundle arguments = new Bundle();
            arguments.putLong(PRESELECTED_SERVICE_ID_ARG, serviceId);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    protected ServicesListPresenter createViewModel() {
        Long serviceId = null;
        if (null != getArguments()) {
            serviceId = getArguments().getLong(PRESELECTED_SERVICE_ID_ARG, -1);
            if (serviceId == -1) {
                serviceId = null;
            }
        }
        return new AdditionalServicesPresenter(this, serviceId);
    }

    @Override
    public void showEmailValidation(String email) {
        Context context = getContext();
        // The spinner is stopped before leaving the screen, even when the context is gone and
        // nothing is launched.
        setRefreshing(false);
        if (null != context) {
            startActivityForResult(ValidateEmailActivity.createIntent(context), ACTIVITY_REQUEST_CODE_EMAIL_VALIDATION);
        }
    }

    @Override
    public void showLocationUpdate(AppAddress address) {
        Context context = getContext();
        setRefreshing(false);
        if (null != context) {
            startActivityForResult(UpdateLocationActivity.createIntent(context, address), ACTIVITY_REQUEST_CODE_LOCATION_VALIDATION);
        }
    }

    @Override
    public void showServiceDetails(DetailsService service) {
        startActivity(AdditionalServiceDetailsActivity.newIntent(getContext(), service, null));
    }

    @Override
    public void showServices(List<ServiceData> services) {
        // A previous update still in progress is dropped so it cannot overwrite the newer list.
        cancelServicesSubscription();

        // toBlocking makes the mapping run synchronously on this thread, and each ServiceData
        // becomes one ServiceListItem through ServiceViewMapper.
        List<ServiceListItem> serviceItems = Observable.from(services)
                .map(this::buildServiceItem)
                .toList()
                .toBlocking()
                .first();
        // Only the first two services are listed.
        if (serviceItems.size() > 2) {
            // For example, five mapped items give a sub-list view of items 0 and 1.
            servicesSubscription = AdapterUtils.updateListWithProgress(viewModel.items, serviceItems.subList(0, 2), this);
        } else {
            servicesSubscription = AdapterUtils.updateListWithProgress(viewModel.items, serviceItems, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including backing out of the screen, counts as a failed
        // validation.
        boolean validated = resultCode == Activity.RESULT_OK;
        if (requestCode == ACTIVITY_REQUEST_CODE_EMAIL_VALIDATION) {
            getViewModel().onEmailValidated(validated);
        } else if (requestCode == ACTIVITY_REQUEST_CODE_LOCATION_VALIDATION) {
            getViewModel().onLocationValidated(validated);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView binds it, because showServices, showError and
        // setRefreshing all write into it.
        viewModel = new AdditionalServicesViewModel(getViewModel());
        SessionTracker.getInstance().refreshStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServicesListBinding binding = DataBindingUtil.inflate(inflater, R.layout.additional_services_list_fragment_ui8, container, false);
        binding.setViewModel(viewModel);
        // A pull clears any stored error in the presenter and replays its pending checks.
        binding.refreshLayout.setOnRefreshListener(() -> refreshPresenter());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list update is tied to this view, so it stops with it.
        cancelServicesSubscription();
    }

    @Override
    public void openDashboard() {
        Context context = getContext();
        if (null == context) return;
        // Each intent emitted by the start-intent observable is launched with the context captured
        // above.
        DashboardUtils.loadStartIntent(context).subscribe(context::startActivity);
    }

    @Override
    public void showError(int errorId) {
        // The error is shown as the bound emptyMessage text.
        viewModel.emptyMessage.set(getString(errorId));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        viewModel.refreshing.set(refreshing);
    }
}
