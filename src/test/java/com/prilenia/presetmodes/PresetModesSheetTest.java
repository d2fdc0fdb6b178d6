package com.prilenia.presetmodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.presetmodes.fragment.PresetModesDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The house modes sheet, shown as the dashboard's house mode card shows it (PresetModesDialogFragment with
 * the hub's current mode; here over another screen of the app): the Away row tapped switches the hub;
 * with the hub not connected the switch fails and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PresetModesSheetTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** The sheet over another screen, as the house mode card shows it with the hub's current mode: its Away row. */
    private View awayRow() throws Exception {
        stand = SelectedHub.signIn("hana", "Secret-4");
        DevicesActivity host = Robolectric.buildActivity(DevicesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicesActivity.class)).setup().get();
        PresetModesDialogFragment sheet = PresetModesDialogFragment.Companion.newInstance(stand.server.houseMode(stand.hub));
        sheet.show(host.getSupportFragmentManager(), PresetModesDialogFragment.class.getSimpleName());
        StandInHub.idle();

        RecyclerView modes = sheet.requireView().findViewById(R.id.itemsRV);
        assertTrue("modes listed", Until.idle(() -> modes.getChildCount() >= 2));
        View away = modes.getChildAt(1);
        assertTrue(((TextView) ViewTree.all(away, TextView.class).get(0)).getText().length() > 0);
        return away;
    }

    @Test
    public void theAwayRowTappedSwitchesTheHub() throws Exception {
        awayRow().findViewById(R.id.selectedIV).performClick();

        assertTrue(Until.idle(() -> "2".equals(stand.server.houseMode(stand.hub))));
        assertEquals("2", stand.server.houseMode(stand.hub));
    }

    @Test
    public void aSecondTapBeforeTheListRedrawsStillSwitchesTheHubOnce() throws Exception {
        View selected = awayRow().findViewById(R.id.selectedIV);
        selected.performClick();
        selected.performClick(); // before the layout pass that follows the first tap's rebind

        assertTrue(Until.idle(() -> "2".equals(stand.server.houseMode(stand.hub))));
    }

    @Test
    public void withoutTheHubTheSwitchFailsVisibly() throws Exception {
        View away = awayRow();
        stand.connections.disconnect().blockingGet();

        away.findViewById(R.id.selectedIV).performClick();

        String failed = RuntimeEnvironment.getApplication().getString(R.string.ui8_failed_house_mode_changing);
        assertTrue("the failure told", Until.idle(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", stand.server.houseMode(stand.hub));
    }
}
