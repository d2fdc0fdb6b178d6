package com.prilenia.devices.activities.storageCameraSettings;

import static org.junit.Assert.assertEquals;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

/** A camera's storage settings show the SD card the hub reports, and formatting it presses the camera's format item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class StorageCameraSettingsPresenterTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theCardIsShownAndFormatted() throws Exception {
        stand = SelectedHub.account("eli", "Secret-4");
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera", "outdoor_cam", new Object[][]{
                {"sd_card_status", "string", "ok"}, {"sd_card_capacity", "int", 2048}, {"format_sd_card", "bool", false}});
        SelectedHub.select(stand, "eli", "Secret-4");
        DeviceWithStaticData device = ViewRecorder.first(RxJavaInterop.toV1Observable(
                DependencyProvider.instance.getAppComponent().getRepositoryProvider().getDeviceByName(camera), io.reactivex.BackpressureStrategy.LATEST));
        ViewRecorder screen = new ViewRecorder();
        StorageCameraSettingsPresenter presenter = new StorageCameraSettingsPresenter(screen.view(StorageCameraView.class), device);
        presenter.onStart2();
        screen.await("setStatus");
        assertEquals(R.string.ui7_controls_ok, screen.args.get("setStatus")[0]);
        assertEquals(String.format("%.2f GB", 2.0f), screen.args.get("setStatus")[1]);

        presenter.formatSdCard();

        Until.idle(() -> "true".equals(stand.server.itemValue(stand.hub, "Porch Camera", "format_sd_card")));
        assertEquals("true", stand.server.itemValue(stand.hub, "Porch Camera", "format_sd_card"));
    }
}
