package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.ezlodoorbell.model.EzloDoorbellPreview;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryActivity;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayActivity;
import com.prilenia.cameras.ezlodoorbellhistory.EzloDoorbellHistoryDisplayViewModel;
import com.prilenia.ui8.p1.c.c.holder.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.observers.TestObserver;

/**
 * A doorbell's recording history (opened from the cameras list as CamerasFragment opens it): a
 * snapshot in the cloud storage is listed, and choosing it shows the snapshot, fetched from the
 * download server by the recording's uuid and storage key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class DoorbellHistoryTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aChosenSnapshotIsFetchedByItsUuidAndKey() throws Exception {
        stand = SelectedHub.account("dai", "Secret-4");
        String doorbell = stand.server.addDevice(stand.hub, "Front Doorbell", "camera", "doorbell_cam", new Object[][]{{"camera_stream", "cameraStream",
                Map.of("cloudLiveStreamUrl", "rtsp://127.0.0.1:8554/front", "localRtspUrl", "rtsp://192.168.1.65/live")}});
        SelectedHub.select(stand, "dai", "Secret-4");
        String snapshot = stand.server.recordCamera(stand.hub, "Front Doorbell", "", "jpg");
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(doorbell).take(1).test();
        assertTrue("the doorbell among the hub's devices", Until.idle(() -> device.valueCount() == 1));
        ArrayList<EzloDoorbellPreview> doorbells = new ArrayList<>();
        doorbells.add(new EzloDoorbellPreview(device.values().get(0), "", null, -1));
        EzloDoorbellHistoryActivity history = Robolectric.buildActivity(EzloDoorbellHistoryActivity.class,
                EzloDoorbellHistoryActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), doorbells)).setup().get();
        RecyclerView list = ViewTree.all(history.getWindow().getDecorView(), RecyclerView.class).get(0);
        // a date header, then the snapshot
        assertTrue("the snapshot listed", Until.idle(() -> list.getChildCount() == 2));

        list.getChildAt(1).findViewById(com.lordemex.android.R.id.dataCL).performClick();
        Intent chosen = shadowOf(history).getNextStartedActivity();
        EzloDoorbellHistoryDisplayActivity display = Robolectric.buildActivity(EzloDoorbellHistoryDisplayActivity.class, chosen).setup().get();

        Uri shown = Uri.parse(new ViewModelProvider(display).get(EzloDoorbellHistoryDisplayViewModel.class).getImageUrl().getValue());
        assertEquals(snapshot, shown.getQueryParameter("uuid"));
        assertTrue(shown.toString(), shown.getHost().startsWith("download-") && !shown.getQueryParameter("key").isEmpty());
    }
}
