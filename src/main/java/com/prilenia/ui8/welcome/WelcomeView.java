/*
 * Callbacks that the presenter drives: navigation to the dashboard or to service details, plus
 * message, colour, promo and continue state.
 */
package com.prilenia.ui8.welcome;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.services.models.DetailsService;

public interface WelcomeView extends MainView {

    void openDashboard();

    void setButtonTextColor(int color);

    void enableContinue();

    void openServiceDetails(DetailsService details);

    void setErrorMessage(int resId);

    void setProfessionalMonitoring(Boolean promoAvailable);
}
