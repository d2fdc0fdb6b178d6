/*
 * Lists the calls that ControllersPresenterImpl makes on the picker: replace the list together
 * with its selection, update one row's selection, enable or disable Done, and submit the chosen
 * device IDs.
 */
package com.prilenia.ui8.account.users.details.controllers;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.configuration.Controller;

import java.util.Collection;
import java.util.List;

public interface ControllersView extends MainView {
    void setDoneEnabled(boolean enabled);

    void setControllerSelected(Controller.Simple controller, boolean selected);

    void setControllers(List<Controller.Simple> controllers, Collection<String> selectedControllers);

    void submitSelection(Collection<String> selectedControllerIds);
}
