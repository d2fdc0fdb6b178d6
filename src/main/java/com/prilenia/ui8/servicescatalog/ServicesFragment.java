/*
 * Screen listing the alternative services of one category, chosen from the host activity type.
 * createViewModel records the category and builds a ServicesPresenterImpl. The presenter pushes
 * the filtered list to showServices, which wraps each entry in a ServiceItem whose listener is the
 * presenter, and the list is bound through ServicesViewModel. Taps return to the presenter, which
 * then calls openUrl, dialPhone or openDetails here.
 */
package com.prilenia.ui8.servicescatalog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.RecyclerBinding;
import com.prilenia.ui8.alternativeservices.info.energyservices.EnergyServicesActivity;
import com.prilenia.ui8.alternativeservices.info.homeservices.HomeServicesActivity;
import com.prilenia.ui8.alternativeservices.info.homeservices.HomeServicesDetailsActivity;
import com.lordemex.android.R;

import java.util.List;

public class ServicesFragment extends BaseFragment<ServicesPresenter> implements ServicesView {

    /**
     * These match the category numbers of the AlternativeService constants.
     */
    private static final int SERVICES_ENERGY = 22;
    private static final int SERVICES_HOME = 23;
    private static final int SERVICES_MD_HOME = 25;

    /**
     * Stays at SERVICES_ENERGY until createViewModel runs. getTitleResId reads it.
     */
    private int serviceType = SERVICES_ENERGY;
    private final ServicesViewModel viewModel = new ServicesViewModel();

    private int getTitleResId() {
        int titleResId;
        switch (serviceType) {
            case SERVICES_ENERGY:
                titleResId = R.string.ui7_energy_service;
                break;
            case SERVICES_HOME:
                titleResId = R.string.ui7_home_service;
                break;
            // Covers SERVICES_MD_HOME and any other value.
            default:
                titleResId = R.string.ui8_bge_home_md;
                break;
        }
        return titleResId;
    }

    private ServiceItem toItem(final AlternativeService service) {
        return new ServiceItem(service, getViewModel());
    }

    @Override
    public void openUrl(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    protected ServicesPresenter createViewModel() {
        // EnergyServicesActivity maps to 22 and HomeServicesActivity to 23. Any other host, or
        // none, maps to 25.
        if (getActivity() instanceof EnergyServicesActivity) {
            serviceType = SERVICES_ENERGY;
        } else if (getActivity() instanceof HomeServicesActivity) {
            serviceType = SERVICES_HOME;
        } else {
            serviceType = SERVICES_MD_HOME;
        }

        return new ServicesPresenterImpl(this, serviceType);
    }

    @Override
    public void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void showServices(List<AlternativeService> services) {
        // The Observable is built over an in-memory list, so blocking completes at once. The view
        // model's contents are then replaced, not appended to.
        List<ServiceItem> items = rx.Observable.from(services)
                .map(this::toItem)
                .toList()
                .toBlocking().first();

        viewModel.items.clear();
        viewModel.items.addAll(items);
    }

    @Override
    public void openDetails(int service) {
        final Intent i = new Intent(getActivity(), HomeServicesDetailsActivity.class);
        // The category number travels under the service_type extra.
        i.putExtra("service_type", service);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title depends on serviceType, so it reflects whatever category has been set at this
        // point.
        setTitle(getTitleResId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBinding binding = FragmentUtils.inflateBinding(inflater, com.lordemex.android.R.layout.fragment_alternative_services, container, 31, viewModel);

        // The layout's handler is the same presenter that each row uses as its listener.
        binding.setHandler(getViewModel());

        return binding.getRoot();
    }
}
