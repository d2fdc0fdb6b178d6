/*
 * Presenter contract for the camera type list: lifecycle hooks, a handler for a selected device,
 * and refresh to reload the device list.
 */
package com.prilenia.ui8.adddevice.cameratype;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

public interface CameraTypePresenter extends PresenterLifecycle, ValueHandler<KitDevice> {

    void refresh();
}
