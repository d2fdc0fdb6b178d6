package com.prilenia.ui8.adddevice.camera.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlDialogFragment;
import com.prilenia.ui8.adddevice.camera.advanced.DetectUrlViewModel;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo;
import com.prilenia.ui8.adddevice.inclusion.WizardActionCallbacks;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.WizardCommandCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The IP camera step of the add-device wizard (its presenter, with recording views for the step and
 * the wizard): a camera on the hub's network passes the connection test and is added to the hub,
 * which hands it to the wizard; the detection dialog shows the stream path the hub found; an empty
 * address is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFormPresenterTest {

    private StandInHub stand;
    private final ViewRecorder step = new ViewRecorder();
    private final ViewRecorder wizard = new ViewRecorder();
    private CameraFormPresenter camera;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("olga", "Secret-14");
        ViewRecorder hub = new ViewRecorder();
        hub.answers.put("getActions", a -> wizard.view(WizardActionCallbacks.class));
        hub.answers.put("getCommands", a -> wizard.view(WizardCommandCallbacks.class));
        camera = new CameraFormPresenter(step.view(CameraFormView.class), hub.view(WizardCallbackHub.class), null);
        camera.onStart2();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aTestedCameraIsAddedToTheHub() throws Exception {
        step.answers.put("getCameraForm", a -> new CameraInfo("192.168.1.64", "admin", "camera-1", "/Streaming/Channels/101"));
        camera.validateCamera();
        step.await("setSaveEnabled");
        assertEquals(true, step.args.get("setSaveEnabled")[0]);

        camera.testConnection();
        wizard.await("onDialog");
        assertTrue(stand.server.deviceNames(stand.hub).contains("IP Camera 192.168.1.64"));
    }

    @Test
    public void theDetectedStreamPathIsShown() throws Exception {
        DetectUrlDialogFragment dialog = new DetectUrlDialogFragment();
        DependencyProvider.instance.getInjector().inject(dialog);
        DetectUrlViewModel detection = dialog.detectUrlDialogViewModelFactory.create(DetectUrlViewModel.class);
        step.answers.put("getCameraForm", a -> new CameraInfo("192.168.1.64", "admin", "camera-1", null));
        camera.submitCamera();

        assertTrue(Until.idle(() -> "/Streaming/Channels/101".equals(detection.getRtspUrl().getValue())));
    }

    @Test
    public void anEmptyAddressIsRefused() throws Exception {
        step.answers.put("getCameraForm", a -> new CameraInfo("", "admin", "camera-1", null));
        camera.submitCamera();

        assertEquals(R.string.ui8_ip_empty, step.args.get("showError")[0]);
    }
}
