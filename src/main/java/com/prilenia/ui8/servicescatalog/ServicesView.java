/*
 * Actions the services presenter asks its screen to perform: open a link, prefill the dialer, show
 * the list, and open details for a service id.
 */
package com.prilenia.ui8.servicescatalog;

import com.prilenia.presenter.MainView;

import java.util.List;

public interface ServicesView extends MainView {

    void openUrl(String uri);

    void dialPhone(String phoneNumber);

    void showServices(List<AlternativeService> services);

    void openDetails(int serviceId);

}
