/*
 * Follows a siren's sound settings from its row in the devices list to SoundSettingsActivity, and
 * checks the hub after each change. The siren is added with a two-sound list before the hub is
 * selected. Each later screen is built by hand from the intent the screen before it started.
 * hubValue waits for one of the siren's items to reach the expected value, then reads it.
 */
package com.prilenia.devices.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.databinding.SoundSettingItemBinding;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.ui8.soundsettings.SoundSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

/**
 * A siren's sound settings, reached as a person reaches them: the devices list (as the app's menus
 * open it), the siren row's edit button, the advanced settings' sound settings row. The sound
 * picked from the hub's list and the volume the slider is left at are set at the stand-in hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SirenSoundTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aSoundIsPickedAndTheVolumeSetAtTheHub() throws Exception {
        stand = SelectedHub.account("ivy", "Secret-4");
        // The sound list is keyed "1" and "2" in a TreeMap, so the keys stay in order; the test
        // then expects Alarm, key "2", at position 1.
        stand.server.addDevice(stand.hub, "Hall Siren", "siren", "", new Object[][]{{"switch", "bool", false},
                {"sound_select", "int", 1}, {"sound_volume", "int", 50},
                {"sound_list", "dictionary", new TreeMap<>(Map.of("1", Map.of("name", "Chime", "duration", 2.5), "2", Map.of("name", "Alarm", "duration", 9.5)))}});
        SelectedHub.select(stand, "ivy", "Secret-4");
        DevicesActivity list = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        DeviceListTest.row(list.findViewById(android.R.id.content), "Hall Siren").findViewById(R.id.editImageButton).performClick();
        // Robolectric records the started intent instead of starting it, so the settings screen is
        // built from that intent.
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        ListView rows = settings.getPluginsFragment().getView().findViewById(R.id.listView);
        View[] soundRow = new View[1];
        assertTrue("the sound settings row shown", Until.idle(() -> {
            // The adapter may not be set yet, hence the null check. setSelection brings each row
            // into view in turn until the shown sound settings control is found, and the wait
            // repeats the whole pass.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount() && soundRow[0] == null; i++) {
                rows.setSelection(i);
                soundRow[0] = ViewTree.find(rows, v -> v.getId() == R.id.deviceSoundSettingsControl && v.isShown());
            }
            return soundRow[0] != null;
        }));
        soundRow[0].performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        // The intent's target is checked before anything is built from it, so a wrong screen fails
        // here by name.
        assertEquals(SoundSettingsActivity.class.getName(), opened.getComponent().getClassName());
        SoundSettingsActivity screen = Robolectric.buildActivity(SoundSettingsActivity.class, opened).setup().get();

        RecyclerView sounds = screen.binding.soundsList;
        // Waits until position 1 is laid out and bound; soundShown gives null until then.
        assertTrue(Until.idle(() -> "Alarm".equals(soundShown(sounds, 1))));
        sounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping Alarm must change sound_select from 1 to its key, 2.
        assertEquals("2", hubValue("sound_select", "2"));

        SeekBar volume = screen.binding.volumeSlider;
        volume.setProgress(80);
        // As with the row sliders, setProgress alone reports fromUser false, so the stop-tracking
        // call stands for the thumb being let go at 80.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals("80", hubValue("sound_volume", "80"));
    }

    private String hubValue(String item, String expected) throws Exception {
        Until.idle(() -> expected.equals(stand.server.itemValue(stand.hub, "Hall Siren", item)));
        return stand.server.itemValue(stand.hub, "Hall Siren", item);
    }

    /**
     * Returns null while the row has no view holder, so a wait can keep trying; otherwise it reads
     * the title through the row's data binding.
     */
    private static String soundShown(RecyclerView sounds, int row) {
        RecyclerView.ViewHolder holder = sounds.findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((SoundSettingItemBinding) DataBindingUtil.getBinding(holder.itemView)).titleText.getText().toString();
    }
}
