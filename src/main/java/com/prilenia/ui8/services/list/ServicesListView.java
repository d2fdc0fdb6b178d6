/*
 * What the presenter can ask of the services list screen: show services, details, an error or the
 * refresh state, open the dashboard, or send the user to email or location validation.
 */
package com.prilenia.ui8.services.list;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.services.models.DetailsService;

import java.util.List;

public interface ServicesListView extends MainView {
    void showServiceDetails(DetailsService service);

    void showServices(List<ServiceData> services);

    void openDashboard();

    void showLocationUpdate(AppAddress address);

    void showEmailValidation(String email);

    void showError(int resId);

    void setRefreshing(boolean refreshing);
}
