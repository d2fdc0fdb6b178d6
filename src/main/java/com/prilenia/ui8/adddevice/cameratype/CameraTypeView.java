/*
 * Callbacks the presenter uses to drive the camera type screen: show a device list, switch the
 * loading state, and hand off a chosen device.
 */
package com.prilenia.ui8.adddevice.cameratype;

import com.prilenia.presenter.MainView;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;

import java.util.List;

public interface CameraTypeView extends MainView {

    void openDevice(final KitDevice device);

    void showDevices(final List<KitDevice> devices);

    void setLoading(final boolean loading);
}
