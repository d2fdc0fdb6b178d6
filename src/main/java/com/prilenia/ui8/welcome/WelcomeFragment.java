/*
 * Shows the welcome screen and acts as the view for WelcomePresenterImpl, which it builds in
 * createViewModel from the preselected service id in its arguments. Presenter callbacks write into
 * a WelcomeViewModel that is bound to the layout, and the presenter is set as the binding's
 * handler. The dashboard and service details activities are started only while the fragment is
 * attached to an activity.
 */
package com.prilenia.ui8.welcome;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.FragmentWelcomeEnergyBundleBindingImpl;
import com.prilenia.ui8.init.ServiceStatusHelper;
import com.prilenia.ui8.services.details.AdditionalServiceDetailsActivity;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.lordemex.android.R;

public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeView {

    private static final String PRESELECTED_SERVICE_ID_ARG = "PRESELECTED_SERVICE_ID_ARG";

    private WelcomeViewModel viewModel = new WelcomeViewModel();

    public static WelcomeFragment newInstance(Long preselectedServiceId) {
        // A null id leaves the fragment without arguments, and then no presenter is created.
        WelcomeFragment fragment = new WelcomeFragment();
        if (preselectedServiceId != null) {
            Bundle args = new Bundle();
            args.putLong(PRESELECTED_SERVICE_ID_ARG, preselectedServiceId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void openDashboard() {
        if (getActivity() != null) {
            // Launches the start intent once the observable emits it.
            DashboardUtils.loadStartIntent(getActivity()).subscribe(this::startActivity);
        }
    }

    @Override
    public void setButtonTextColor(int resId) {
        // This is a plain field, not an observable one, so the binding picks up the new colour
        // only when it next rebinds.
        viewModel.buttonTextColor = resId;
    }

    @Override
    public void enableContinue() {
        viewModel.done.set(true);
    }

    @Override
    protected WelcomePresenter createViewModel() {
        // getArguments is null only when newInstance got a null id; otherwise the stored id, -1
        // included, is passed on.
        Long serviceId = getArguments() == null ? null : getArguments().getLong(PRESELECTED_SERVICE_ID_ARG);
        if (serviceId == null) {
            return null;
        }
        // ServiceStatusHelper.hasPowerToConnect decides whether the presenter fetches account data
        // before asking for status.
        return new WelcomePresenterImpl(this, serviceId, ServiceStatusHelper.hasPowerToConnect());
    }

    @Override
    public void openServiceDetails(DetailsService details) {
        if (getActivity() != null) {
            startActivity(AdditionalServiceDetailsActivity.newIntent(getActivity(), details, null));
        }
    }

    @Override
    public void setErrorMessage(int resId) {
        viewModel.errorMessage.set(getString(resId));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Html.fromHtml folds plain newlines into spaces, so each one becomes <br/> to keep the
        // line breaks.
        final String welcomeText = getString(R.string.ui8_constellation_welcome_screen).replaceAll("\n", "<br/>");

        // Set before inflation so that the first bind already shows the text.
        viewModel.welcomeText.set(Html.fromHtml(welcomeText));

        FragmentWelcomeEnergyBundleBindingImpl binding = (FragmentWelcomeEnergyBundleBindingImpl) FragmentUtils.inflateBinding(layoutInflater, R.layout.fragment_welcome_energy_bundle, viewGroup, 31, viewModel);
        binding.setViewModel(viewModel);
        binding.setHandler(getPresenter());
        return binding.getRoot();
    }

    @Override
    public void setProfessionalMonitoring(Boolean promoAvailable) {
        this.viewModel.showPromo.set(promoAvailable);
        // true picks the promo text; false picks the please-proceed text.
        this.viewModel.promoText.set(promoTextFor(promoAvailable));
    }

    private String promoTextFor(Boolean showPromo) {
        return showPromo ? getString(R.string.ui8_constellation_professional_monitoring_promo) : getString(R.string.ui8_constellation_please_proceed);
    }
}
