package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.SoundSettingItemBinding;
import com.prilenia.ui8.soundsettings.SoundSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

/**
 * A siren's sound settings screen (opened from its plugin screen with the listed device): the
 * sound picked from the hub's list and the volume the slider is left at are set at the stand-in hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SirenSoundTest {

    private StandInHub stand;
    private DevicesOnHub devices;
    private SoundSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{{"switch", "bool", false},
                {"sound_select", "int", 1}, {"sound_volume", "int", 50},
                {"sound_list", "dictionary", new TreeMap<>(Map.of("1", Map.of("name", "Chime", "duration", 2.5), "2", Map.of("name", "Alarm", "duration", 9.5)))}});
        devices = new DevicesOnHub(stand);
        screen = Robolectric.buildActivity(SoundSettingsActivity.class, SoundSettingsActivity.createIntent(RuntimeEnvironment.getApplication(),
                devices.device("Hall Siren").getDeviceWithStaticData())).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aSoundIsPickedAndTheVolumeSetAtTheHub() {
        RecyclerView sounds = screen.binding.soundsList;
        DevicesOnHub.until(() -> "Alarm".equals(soundShown(sounds, 1)));
        assertEquals("Alarm", soundShown(sounds, 1));
        sounds.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("2", devices.hubValue("Hall Siren", "sound_select", "2"));

        SeekBar volume = screen.binding.volumeSlider;
        volume.setProgress(80);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);

        assertEquals("80", devices.hubValue("Hall Siren", "sound_volume", "80"));
    }

    private static String soundShown(RecyclerView sounds, int row) {
        RecyclerView.ViewHolder holder = sounds.findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((SoundSettingItemBinding) DataBindingUtil.getBinding(holder.itemView)).titleText.getText().toString();
    }
}
