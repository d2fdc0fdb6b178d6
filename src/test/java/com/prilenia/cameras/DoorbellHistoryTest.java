package com.prilenia.cameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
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
import com.prilenia.databinding.DoorbellHistoryItemBinding;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.observers.TestObserver;

/**
 * A doorbell's recording history (opened from the cameras list as CamerasFragment opens it): a
 * snapshot in the cloud storage is listed, and choosing it shows the snapshot, fetched from the
 * download server by the recording's uuid and storage key; a chosen clip is downloaded from there
 * to be played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class DoorbellHistoryTest {
    private StandInHub stand;
    private EzloDoorbellHistoryActivity history;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The doorbell's history, opened with the recording its camera stored (a snapshot has no record type; a clip, e.g. "ring"): its list. */
    private RecyclerView listRecording(String user, String recordType, String fileFormat, String[] uuid) throws Exception {
        stand = SelectedHub.account(user, "Secret-4");
        HttpsURLConnection.setDefaultSSLSocketFactory(stand.server.storageTrust()); // the download server's certificate
        String doorbell = stand.server.addDevice(stand.hub, "Front Doorbell", "camera", "doorbell_cam", new Object[][]{{"camera_stream", "cameraStream",
                Map.of("cloudLiveStreamUrl", "rtsp://127.0.0.1:8554/front", "localRtspUrl", "rtsp://192.168.1.65/live")}});
        SelectedHub.select(stand, user, "Secret-4");
        uuid[0] = stand.server.recordCamera(stand.hub, "Front Doorbell", recordType, fileFormat);
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(doorbell).take(1).test();
        assertTrue("the doorbell among the hub's devices", Until.idle(() -> device.valueCount() == 1));
        ArrayList<EzloDoorbellPreview> doorbells = new ArrayList<>();
        doorbells.add(new EzloDoorbellPreview(device.values().get(0), "", null, -1));
        history = Robolectric.buildActivity(EzloDoorbellHistoryActivity.class,
                EzloDoorbellHistoryActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), doorbells)).setup().get();
        RecyclerView list = ViewTree.all(history.getWindow().getDecorView(), RecyclerView.class).get(0);
        // a date header, then the recording
        assertTrue("the recording listed", Until.idle(() -> list.getChildCount() == 2));
        return list;
    }

    /** The doorbell's history with the recording its camera stored, and that recording chosen: its display screen. */
    private EzloDoorbellHistoryDisplayActivity chooseRecording(String user, String recordType, String fileFormat, String[] uuid) throws Exception {
        RecyclerView list = listRecording(user, recordType, fileFormat, uuid);
        list.getChildAt(1).findViewById(com.lordemex.android.R.id.dataCL).performClick();
        Intent chosen = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(EzloDoorbellHistoryDisplayActivity.class, chosen).setup().get();
    }

    /** A listed clip's row shows the clip's picture (the camera background until it loads), not its type's icon, in its picture view. */
    @Test
    public void aListedClipShowsItsPicture() throws Exception {
        DoorbellHistoryItemBinding row = DataBindingUtil.getBinding(listRecording("dee", "ring", "mp4", new String[1]).getChildAt(1));

        assertNotEquals(com.lordemex.android.R.drawable.ic_alert_type_ring, shadowOf(row.thumbnailImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aChosenSnapshotIsFetchedByItsUuidAndKey() throws Exception {
        String[] snapshot = new String[1];
        EzloDoorbellHistoryDisplayActivity display = chooseRecording("dai", "", "jpg", snapshot);

        Uri shown = Uri.parse(new ViewModelProvider(display).get(EzloDoorbellHistoryDisplayViewModel.class).getImageUrl().getValue());
        assertEquals(snapshot[0], shown.getQueryParameter("uuid"));
        assertTrue(shown.toString(), shown.getHost().startsWith("download-") && !shown.getQueryParameter("key").isEmpty());
    }

    /** A clip is not shown from its address: it is downloaded from the download server (HTTPS), then played from its file. */
    @Test
    public void aChosenClipIsDownloadedToBePlayed() throws Exception {
        EzloDoorbellHistoryDisplayActivity display = chooseRecording("dan", "ring", "mp4", new String[1]);

        EzloDoorbellHistoryDisplayViewModel shown = new ViewModelProvider(display).get(EzloDoorbellHistoryDisplayViewModel.class);
        assertTrue("the clip downloaded", Until.idle(() -> shown.getVideoFile().getValue() != null));
        byte[] clip = Files.readAllBytes(shown.getVideoFile().getValue().toPath());
        assertEquals("ftyp", new String(clip, 4, 4, StandardCharsets.US_ASCII));
    }

    /** With two doorbells, the day chosen in the history's calendar (Today) lists the recordings of both. */
    @Test
    public void aChosenDayListsTheRecordingsOfEveryDoorbell() throws Exception {
        stand = SelectedHub.account("dora", "Secret-4");
        String[] names = {"Front Doorbell", "Back Doorbell"};
        String[] ids = {stand.server.addDevice(stand.hub, names[0], "camera", "doorbell_cam", new Object[][]{}),
                stand.server.addDevice(stand.hub, names[1], "camera", "doorbell_cam", new Object[][]{})};
        SelectedHub.select(stand, "dora", "Secret-4");
        ArrayList<EzloDoorbellPreview> doorbells = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String name = names[i];
            TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                    .getDeviceByName(ids[i]).take(1).test();
            assertTrue(name + " among the hub's devices", Until.idle(() -> device.valueCount() == 1));
            doorbells.add(new EzloDoorbellPreview(device.values().get(0), "", null, -1));
            stand.server.recordCamera(stand.hub, name, "ring", "mp4");
        }
        EzloDoorbellHistoryActivity history = Robolectric.buildActivity(EzloDoorbellHistoryActivity.class,
                EzloDoorbellHistoryActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), doorbells)).setup().get();
        RecyclerView list = ViewTree.all(history.getWindow().getDecorView(), RecyclerView.class).get(0);
        assertTrue("both recordings loaded", Until.idle(() -> list.getAdapter().getItemCount() == 3));
        stand.server.recordCamera(stand.hub, "Front Doorbell", "motion", "mp4");

        list.getChildAt(0).performClick();
        StandInHub.idle();
        ShadowDialog.getLatestDialog().findViewById(com.lordemex.android.R.id.calendar_dialog_fragment_part2).performClick();

        // the day's header, then the three recordings
        assertTrue("both doorbells' recordings listed", Until.idle(() -> list.getChildCount() == 4));
    }
}
