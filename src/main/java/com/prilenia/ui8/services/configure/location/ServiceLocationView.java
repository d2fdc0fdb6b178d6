/*
 * Display calls the presenter makes on its screen: form snapshots, the summary, region and
 * timezone choices, submit enablement and closing. Error methods take a string resource id, and
 * null clears the message.
 */
package com.prilenia.ui8.services.configure.location;

import com.prilenia.presenter.MainView;

import java.util.List;

public interface ServiceLocationView extends MainView {

    void showForm(ServiceLocationData data);

    void showError(Integer resId);

    void setStateError(Integer resId);

    void showSummary(ServiceLocationData data);

    void setTimezone(String timezone);

    void setSubmitEnabled(boolean enabled);

    void closeScreen();

    void setTimezones(List<String> nameList);

    void setRegions(List<String> regionList);

}
