/*
 * View contract through which the presenter delivers the filtered list of alternative services.
 */
package com.prilenia.ui8.alternativeservices.info.homeservices;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.servicescatalog.AlternativeService;

import java.util.List;

public interface HomeServicesView extends MainView {
    void showServices(List<AlternativeService> services);
}
