/*
 * Actions a camera form view can call on its presenter: submit, test and validate the camera. It
 * also brings in lifecycle hooks, button and inline navigation value callbacks, and text-change
 * notifications through TextWatcher.
 */
package com.prilenia.ui8.adddevice.camera.form;

import android.text.TextWatcher;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.dialog.ValueReceiver;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitInlineNavigation;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;
import com.prilenia.presenter.PresenterLifecycle;

public interface CameraFormActions extends PresenterLifecycle, ValueHandler<KitButton>, ValueReceiver<KitInlineNavigation>, TextWatcher {

    void submitCamera();

    void testConnection();

    void validateCamera();
}
