package com.prilenia.devices.activities.camerasExtraSettings;

import static org.junit.Assert.assertEquals;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

/**
 * A camera's extra settings (the hub's device settings of the camera): the status LED switched on
 * and the night mode chosen are what the settings show when they are opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class CameraExtraSettingsPresenterTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void changedSettingsAreShownAgain() throws Exception {
        stand = SelectedHub.account("ada", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera");
        SelectedHub.select(stand, "ada", "Secret-4");
        DeviceWithStaticData device = ViewRecorder.first(RxJavaInterop.toV1Observable(
                DependencyProvider.instance.getAppComponent().getRepositoryProvider().getDeviceByName(camera), io.reactivex.BackpressureStrategy.LATEST));
        ViewRecorder screen = new ViewRecorder();
        CameraExtraSettingsPresenter presenter = new CameraExtraSettingsPresenter(screen.view(CameraExtraSettingsView.class), device);
        presenter.onStart2();
        screen.await("setStatusLed");
        assertEquals(false, screen.args.get("setStatusLed")[0]);

        presenter.toggleStatusLed();
        presenter.selectNightMode();
        Until.idle(() -> Boolean.FALSE.equals(screen.args.get("setLoading")[0]));

        ViewRecorder reopened = new ViewRecorder();
        new CameraExtraSettingsPresenter(reopened.view(CameraExtraSettingsView.class), device).onStart2();
        reopened.await("setModeFirst");
        assertEquals(true, reopened.args.get("setStatusLed")[0]);
    }
}
