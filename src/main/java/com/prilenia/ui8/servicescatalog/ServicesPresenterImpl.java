/*
 * Presenter that loads the services of one category and routes a chosen service to the matching
 * view action.
 */
package com.prilenia.ui8.servicescatalog;

import com.prilenia.presenter.BasePresenter;

import java.util.List;

public class ServicesPresenterImpl extends BasePresenter<ServicesView> implements ServicesPresenter {

    private final int serviceType;
    private List<AlternativeService> cachedServices;

    protected ServicesPresenterImpl(ServicesView view, int serviceType) {
        super(view);
        this.serviceType = serviceType;
    }

    @Override
    public void handle(AlternativeService service) {
        // ACTIVITY passes the category, not the value, to openDetails. The other two kinds pass
        // the value.
        switch (service.actionKind){
            case ACTIVITY:
                presenterView.openDetails(service.category);
                break;
            case PHONE_NO:
                presenterView.dialPhone(service.value);
                break;
            case LINK:
                presenterView.openUrl(service.value);
                break;
        }
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // The list is loaded and shown on the first resume only. If the category has no entries,
        // the empty result is loaded again on each resume.
        if (cachedServices == null || cachedServices.isEmpty()) {
            presenterView.showServices(
                    cachedServices = AlternativeService.filterByCategory(serviceType)
            );
        }
    }
}
