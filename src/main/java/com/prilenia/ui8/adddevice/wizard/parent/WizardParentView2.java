/*
 * Declares the calls a presenter can make on the add-device wizard screen. These cover step
 * navigation, busy and message state, step numbering and the Next flag, confirm dialogs that take
 * an Action0, and opening links, settings or camera-reset screens. Because it extends MainView and
 * WizardCallbackHub, an implementation must also supply those members. WizardParentFragment is the
 * implementation here, and it runs each Action0 only when its dialog's Yes button is pressed.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.prilenia.presenter.MainView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.util.List;

import rx.functions.Action0;

public interface WizardParentView2 extends MainView, WizardCallbackHub {

    void notifyHostReady();

    void closeAddDeviceActivity();

    void setBusy(boolean busy);

    void hideMessage();

    DeviceAdded getAddedDevice();

    void setSelectedIndex(int index);

    void showDeviceList(String[] deviceMacList);

    void setHeadingResource(int resourceId);

    void requestHostRestart(WizardParameters parameters);

    void showStep(BaseStepItem stepItem);

    void setNextEnabled(boolean enabled);

    void showLeaveWizardDialog(Action0 onConfirmAction);

    void selectWizardIndex(int totalCount, int selectedIndex);

    void showMessageResource(int messageResourceId);

    void openWifiSettings();

    void refreshOptionsMenu();

    void openLinkIfPresent(String link);

    void showVideoTutorials(List<VideoUrlResponse> videoUrls);

    void showPluginExistsDialog(Action0 onConfirmAction);

    void openResetCameraScreen(String model);

    void openLink(String link);

    void showStartupTaskMessage(String message);

    void setStepImage(int categoryId,int iconType);

}
