package com.prilenia.ui8.soundsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.devices.list.DevicesOnHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A siren's sound settings screen: its sounds listed, a tapped sound and a new volume kept by the hub. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingsActivityTest {

    private StandInHub stand;
    private SoundSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = DevicesOnHub.signedInHub();
        Map<String, Object> sounds = new LinkedHashMap<>();
        sounds.put("1", Map.of("name", "Bell", "duration", 3.0));
        sounds.put("2", Map.of("name", "Chime", "duration", 2.0));
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{
                {"sound_list", "dictionary", sounds}, {"sound_select", "int", 1}, {"sound_volume", "int", 40}});
        DevicesOnHub devices = new DevicesOnHub(stand);
        Application app = RuntimeEnvironment.getApplication();
        screen = Robolectric.buildActivity(SoundSettingsActivity.class,
                SoundSettingsActivity.createIntent(app, devices.device("Hall Siren").getDeviceWithStaticData())).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aTappedSoundAndANewVolumeAreKeptByTheSiren() throws Exception {
        RecyclerView list = screen.getBinding().soundsList;
        assertTrue(Until.idle(() -> list.getChildCount() == 2));

        list.getChildAt(1).performClick();
        new ViewModelProvider(screen, screen.viewModelFactory).get(SoundSettingsViewModel.class).setVolume(75);

        assertTrue(Until.idle(() -> "2".equals(stand.server.itemValue(stand.hub, "Hall Siren", "sound_select"))));
        assertTrue(Until.idle(() -> "75".equals(stand.server.itemValue(stand.hub, "Hall Siren", "sound_volume"))));
        assertEquals("2", stand.server.itemValue(stand.hub, "Hall Siren", "sound_select"));
    }
}
