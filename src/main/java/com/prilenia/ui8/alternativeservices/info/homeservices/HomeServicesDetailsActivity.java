/*
 * Detail screen that builds its presenter with a service category taken from the launching intent,
 * and gets the filtered list of services back through showServices.
 */
package com.prilenia.ui8.alternativeservices.info.homeservices;

import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.servicescatalog.AlternativeService;

import java.util.List;

public class HomeServicesDetailsActivity extends BaseActivity<HomeServicesPresenter> implements HomeServicesView {

    @Override
    protected HomeServicesPresenter createPresenter() {
        // Falls back to 211 when there is no intent or the intent has no service_type extra.
        int serviceType = getIntent() != null ? getIntent().getIntExtra("service_type",
            211) : 211;

        return new HomeServicesPresenterImpl(this, serviceType);
    }

    @Override
    public void showServices(List<AlternativeService> services) {
    }
}
