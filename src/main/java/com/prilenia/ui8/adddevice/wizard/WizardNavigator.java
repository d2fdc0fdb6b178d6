/*
 * Screen callbacks the presenter drives: showDevices gets diffed items, showVideoTutorials gets
 * the tutorials with the listed kit devices, and openWizard or openAdvancedWizard gets the chosen
 * device's parameters.
 */
package com.prilenia.ui8.adddevice.wizard;

import com.prilenia.presenter.MainView;
import com.prilenia.core.viewmodel.DiffCallbackBase;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

public interface WizardNavigator extends MainView {
  void showDevices(DiffCallbackBase.DiffResultHolder<DeviceItem> deviceItems);

  void showVideoTutorials(List<VideoUrlResponse> videoTutorials, List<KitDevice> kitDevices);

  void openWizard(WizardParameters parameters);
  void openAdvancedWizard(WizardParameters parameters);
}
