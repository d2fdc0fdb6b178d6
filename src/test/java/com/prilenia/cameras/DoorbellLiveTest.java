/*
 * Drives DoorbellLiveActivity under Robolectric against a StandInHub whose server holds one
 * doorbell camera and one recorded clip. setUp adds the device with its stream and audio items,
 * selects the hub and records the clip. It then builds and starts the activity and takes its
 * DoorbellLiveViewModel, so every test begins on a screen that is already live. Each test waits
 * with Until.idle until the view model's LiveData or the server reaches a state, then checks it.
 * tearDown stops the stand after each test.
 */
package com.prilenia.cameras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.cameras.components.G711Codec;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveActivity;
import com.prilenia.cameras.ezlodoorbell.streaming.DoorbellLiveViewModel;
import com.prilenia.cameras.ezlodoorbell.streaming.calendar.CalendarDialogViewModel;
import com.prilenia.ViewTree;
import com.prilenia.databinding.MoreOptionsDialogBinding;
import com.prilenia.devices.views.LiveCameraButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A doorbell's live screen: the live view answers the doorbell's WebRTC offer forwarded by the hub,
 * and a recording of the day from the cloud storage, chosen on the timeline, is downloaded and
 * handed to the player (the video itself needs the device).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, shadows = CameraLiveTest.NoNativeVlc.class, instrumentedPackages = "org.videolan.libvlc")
public class DoorbellLiveTest {

    /**
     * Created fresh in setUp and stopped in tearDown, so no hub or server state carries from one
     * test to the next.
     */
    private StandInHub stand;
    private ActivityController<DoorbellLiveActivity> controller;
    private DoorbellLiveActivity screen;
    private DoorbellLiveViewModel vm;
    /**
     * The id the server returned for the clip; the download test expects it as the uuid query
     * parameter of the requested URL.
     */
    private String recording;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.account("kai", "Secret-4");
        // The returned id is the device the activity's intent names; the item rows give the server
        // the stream and audio channel that the tests later read back through cameraStream,
        // itemValue and cameraAudio.
        String doorbell = stand.server.addDevice(stand.hub, "Front Doorbell", "camera", "doorbell_cam", new Object[][]{{"camera_stream", "cameraStream",
                Map.of("cloudLiveStreamUrl", "rtsp://127.0.0.1:8554/front", "localRtspUrl", "rtsp://192.168.1.65/live")},
                {"audio_stream_control", "token", "delete", "create", "delete"}, {"audio_stream", "token", "closed", "opened", "closed"}});
        SelectedHub.select(stand, "kai", "Secret-4");
        // Recorded before the activity is built, so the day's timeline and the calendar that the
        // screen loads already include this clip.
        recording = stand.server.recordCamera(stand.hub, "Front Doorbell", "ring", "mp4");
        // setup() runs create, start and resume, so the screen is live before any test body runs.
        controller = Robolectric.buildActivity(DoorbellLiveActivity.class,
                DoorbellLiveActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null, doorbell, stand.hub)).setup();
        screen = controller.get();
        // Asked for with the activity as owner, so this is the same view model instance the screen
        // uses, not a new one.
        vm = new ViewModelProvider(screen).get(DoorbellLiveViewModel.class);
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theLiveViewAnswersTheDoorbellsOffer() throws Exception {
        // The assert reads the value again, so a timeout in Until.idle still fails and shows the
        // stream state that was seen.
        Until.idle(() -> "answered".equals(stand.server.cameraStream(stand.hub, "Front Doorbell")));
        assertEquals("answered", stand.server.cameraStream(stand.hub, "Front Doorbell"));
    }

    @Test
    public void theSnapshotButtonIsEnabled() throws Exception {
        // Device data having arrived marks the screen as bound; only the first LiveCameraButton
        // found in the window's view tree is checked.
        Until.idle(() -> vm.getDeviceWithStaticData().getValue() != null);

        assertTrue(ViewTree.all(screen.getWindow().getDecorView(), LiveCameraButton.class).get(0).isEnabled());
    }

    @Test
    public void comingBackToTheLiveViewPlaysNoRecordingAlongside() throws Exception {
        Until.idle(() -> vm.getDeviceWithStaticData().getValue() != null);
        // Pausing and resuming plays leaving and returning to the screen; StandInHub.idle lets the
        // work that resume starts finish before the two flags are read.
        controller.pause().resume();
        StandInHub.idle();

        assertEquals(true, vm.isLiveStream().getValue());
        assertEquals(false, vm.isPlaying().getValue());
    }

    @Test
    public void theTalkButtonOpensTheDoorbellsAudioChannelAndSendsTheMicrophone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // One-element array so the anonymous source can hand its chunk out; null means the
        // microphone has not been read yet.
        short[][] heard = new short[1][];
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                if (heard[0] != null) return 0; // one chunk heard, then the microphone gives no more
                // Fills a ramp of sample i = i*97 cast to short, e.g. i=2 gives 194; from i=338
                // (32786) the product passes 32767 and wraps negative, so a long chunk spans the
                // signed range.
                for (int i = 0; i < size; i++) audio[offset + i] = (short) (i * 97);
                heard[0] = Arrays.copyOfRange(audio, offset, offset + size);
                return size;
            }
        });
        // Waited for first, as in the other tests, so the click acts on a screen whose device has
        // loaded.
        Until.idle(() -> vm.getDeviceWithStaticData().getValue() != null);
        vm.onMicrophoneClick();

        // The server returns the item's value with its quotes, so the expected text includes them.
        assertTrue(Until.idle(() -> "\"opened\"".equals(stand.server.itemValue(stand.hub, "Front Doorbell", "audio_stream"))));
        assertTrue("the app answered the opened channel", Until.idle(() -> Boolean.FALSE.equals(vm.isAudioStreamLoading().getValue())));
        // Comparing lengths first waits until the doorbell holds one byte per sample read; the
        // bytes themselves are checked below.
        assertTrue("the microphone's chunk reached the doorbell", Until.idle(() -> heard[0] != null
                && stand.server.cameraAudio(stand.hub, "Front Doorbell").length == heard[0].length));
        // Encodes the same samples with G711Codec's mu-law routine, one byte per 16-bit sample,
        // and expects exactly those bytes at the doorbell, so the microphone audio must arrive
        // unaltered apart from that encoding.
        byte[] ulaw = new byte[heard[0].length];
        G711Codec.linear2ulaw(heard[0], 0, ulaw, ulaw.length);
        assertArrayEquals(ulaw, stand.server.cameraAudio(stand.hub, "Front Doorbell"));
    }

    @Test
    public void aRecordingChosenOnTheTimelineIsDownloadedAndPlayed() throws Exception {
        // Waits for a non-empty timeline, because index 0 is selected next.
        Until.idle(() -> vm.getTimelineItems().getValue() != null && !vm.getTimelineItems().getValue().isEmpty());
        vm.changeCurrentTimelineItem(0);
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // Choosing the item queues a DownloadManager request; the shadow counts requests, and
        // exactly one is awaited.
        Until.idle(() -> shadowOf(downloads).getRequestCount() == 1);

        assertEquals(recording, shadowOf(shadowOf(downloads).getRequest(0)).getUri().getQueryParameter("uuid"));
        // The video is not ready while its download is still pending.
        assertEquals(false, vm.isCurrentVideoReady().getValue());
        // Sends the completion broadcast the system would send, for download id 0, which this test
        // takes to be the id of the single request.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        assertTrue(Until.idle(() -> Boolean.TRUE.equals(vm.isCurrentVideoReady().getValue())));
    }

    @Test
    public void theCalendarMarksTheDayOfTheRecording() throws Exception {
        Until.idle(() -> vm.getDeviceWithStaticData().getValue() != null);
        // The calendar opens as a fragment tagged CalendarDialogFragment; idling first commits it,
        // so its own view model can be taken from it.
        vm.onCalendarClick();
        StandInHub.idle();
        CalendarDialogViewModel calendar = new ViewModelProvider(screen.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment"))
                .get(CalendarDialogViewModel.class);

        assertTrue(Until.idle(() -> calendar.getRecordingDates().getValue() != null));
        // The only recording was made in setUp, so the marked dates are exactly today's.
        assertEquals(List.of(LocalDate.now()), calendar.getRecordingDates().getValue());
    }

    @Test
    public void aRecordingDeletedFromMoreOptionsIsGoneFromTheStorage() throws Exception {
        Until.idle(() -> vm.getTimelineItems().getValue() != null && !vm.getTimelineItems().getValue().isEmpty());
        vm.changeCurrentTimelineItem(0);
        // Opens the more-options dialog for the chosen item; the two clicks that follow, arrow
        // then root layout, are the path that deletes the recording.
        vm.onMoreClick();
        StandInHub.idle();
        MoreOptionsDialogBinding more = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentByTag("MoreOptionsDialogFragment").getView());
        more.arrowImage.performClick();
        more.rootLayout.performClick();
        Until.idle(() -> vm.getTimelineItems().getValue().isEmpty());

        // The counter sits in an array so the lambda can change it; observeForever delivers the
        // current empty list at once (count 1), and the refetch below gives count 2.
        int[] fetched = {0};
        vm.getTimelineItems().observeForever(items -> fetched[0]++);
        // Fetches today's items again from the server, so an empty result shows the recording left
        // the storage and not only the view model's list.
        vm.getTimelineItems(Calendar.getInstance());
        assertTrue("the day's recordings fetched again", Until.idle(() -> fetched[0] == 2));
        assertTrue(vm.getTimelineItems().getValue().isEmpty());
    }
}
