/*
 * Screen operations driven by the search presenter: showing the searching state, a delayed
 * register prompt, a list of candidates or the wizard icon, and reporting one controller chosen
 * directly.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import java.util.List;

public interface SearchControllerView extends MainView
{
    void showRegisterPromptDelayed();
    void showControllerList(List<ControllerWifi> controllers);
    void onControllerSelected(ControllerWifi controller);
    void showWizardIcon(WirelessConnectionSubtype wizardType);
    void showSearching();

}
