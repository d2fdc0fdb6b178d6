package com.prilenia.devices.activities.storageCameraSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;

/**
 * A camera's storage settings (as the camera's storage row opens them) show the SD card the hub
 * reports; formatting it, confirmed, presses the camera's format item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class StorageCameraSettingsScreenTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theCardIsShownAndFormatted() throws Exception {
        stand = SelectedHub.account("eli", "Secret-4");
        // Each item is given as name, type and value; format_sd_card starts false, so a true value
        // later can only come from the screen.
        String camera = stand.server.addDevice(stand.hub, "Porch Camera", "camera", "outdoor_cam", new Object[][]{
                {"sd_card_status", "string", "ok"}, {"sd_card_capacity", "int", 2048}, {"format_sd_card", "bool", false}});
        SelectedHub.select(stand, "eli", "Secret-4");
        // take(1).test() subscribes and keeps only the first emission, so valueCount reaches 1
        // once the camera is known.
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(camera).take(1).test();
        assertTrue("the camera among the hub's devices", Until.idle(() -> device.valueCount() == 1));
        StorageCameraSettingsActivity screen = Robolectric.buildActivity(StorageCameraSettingsActivity.class,
                StorageCameraSettingsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), R.drawable.vc_702_storage, device.values().get(0))).setup().get();
        View root = screen.getWindow().getDecorView();
        // The expected line is the localized ok text, a newline, then 2.0 formatted to two
        // decimals, giving "2.00 GB" in an English locale; the test expects capacity 2048 to read
        // that way.
        String card = RuntimeEnvironment.getApplication().getString(R.string.ui7_controls_ok) + "\n" + String.format("%.2f GB", 2.0f);
        assertTrue("the card shown", Until.idle(() -> ViewTree.find(root, v -> v instanceof TextView && card.contentEquals(((TextView) v).getText())) != null));

        // The first Button with non-empty text is taken as the format button.
        ViewTree.find(root, v -> v instanceof Button && ((Button) v).getText().length() > 0).performClick();
        // The latest dialog is the confirmation that the click opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yesButton).performClick();

        // The wait's result is ignored so that the assertEquals below reports the actual value on
        // failure.
        Until.idle(() -> "true".equals(stand.server.itemValue(stand.hub, "Porch Camera", "format_sd_card")));
        assertEquals("true", stand.server.itemValue(stand.hub, "Porch Camera", "format_sd_card"));
    }
}
