/*
 * Callbacks that EulaPresenterImpl uses to update the congratulation screen;
 * CongratulationFragment implements them by writing EulaViewModel fields or by navigating.
 */
package com.prilenia.ui8.addcontroller.eula;

import com.prilenia.presenter.MainView;

public interface EulaView extends MainView {

    void setProgressVisible(boolean visible);

    void showControllerInfo(String serial, String mac, String platform, int actionLabel);

    void proceedToNextScreen();

    void showCountryAgePrivacy();

    void showLink(CharSequence link);

    void showStaticLink();

    void setLinkVisible(boolean visible);
}
