/*
 * Lists the user actions the camera test screen forwards to its presenter: device and IP picks and
 * the test, save, continue, retry and finish buttons. It also inherits lifecycle, item, room-name
 * validation and text input callbacks.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import com.prilenia.fragments.TextInputCallback;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.adddevice.inclusion.step.item.ItemListener;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.ControllerReportedIp;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public interface TestCameraActions extends PresenterLifecycle, ItemListener, RoomNameDialog.NameValidator, TextInputCallback {

    void onDeviceSelected(KitDevice item);

    void onIpSelected(ControllerReportedIp item);

    void onSaveClicked();

    void onRetryClicked();

    void onContinueClicked();

    void onTestClicked();

    void onFinishClicked();
}
