/*
 * Presenter that filters the services of one category on the first resume and hands the list to
 * the view.
 */
package com.prilenia.ui8.alternativeservices.info.homeservices;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.servicescatalog.AlternativeService;

import java.util.List;

public class HomeServicesPresenterImpl extends BasePresenter<HomeServicesView> implements
    HomeServicesPresenter {

    private final int serviceType;
    private List<AlternativeService> services;

    protected HomeServicesPresenterImpl(HomeServicesView view,  int serviceType) {
        super(view);
        this.serviceType = serviceType;
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();

        // The list is kept in the field, so later resumes skip the filter and do not call
        // showServices again.
        if (services == null) {
            services = AlternativeService.filterByCategory(serviceType);
            presenterView.showServices(services);
        }
    }
}
