/*
 * Callbacks the presenter uses on its view: show the filtered kit devices, or open a wizard either
 * by navigation or as a dialog.
 */
package com.prilenia.ui8.adddevice.ui;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

import java.util.List;

public interface AddDeviceNavigator extends MainView {

    void navigateToWizard(WizardParameters wizardParameters);

    void showWizardDialog(WizardParameters wizardParameters);

    void showKitDevices(List<KitDevice> devices);

}
