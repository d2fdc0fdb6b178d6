package com.prilenia.ui8.zwavesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A Z-Wave dimmer's settings, opened from its advanced settings (the Z-Wave settings row): a custom
 * parameter the hub keeps is listed, and deleting it there (its delete icon, then Yes) removes it
 * from the hub's custom parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ZwaveSettingsTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void aCustomParameterDeletedOnTheSettingsScreenIsGoneFromTheHub() throws Exception {
        stand = SelectedHub.signIn("zack", "Secret-10");
        stand.server.setZwaveCustomParameter(stand.hub, "Kitchen Dimmer", "7", 7, "Night mode", 1);
        AdvanceSettingsDeviceActivity settings = Robolectric.buildActivity(AdvanceSettingsDeviceActivity.class,
                AdvanceSettingsDeviceActivity.createIntent(RuntimeEnvironment.getApplication(),
                        stand.server.deviceId(stand.hub, "Kitchen Dimmer"), "Kitchen Dimmer")).setup().get();
        View[] zwaveRow = new View[1];
        assertTrue("Z-Wave settings row", Until.idle(() ->
                (zwaveRow[0] = ViewTree.find(settings.findViewById(android.R.id.content), v -> v.getId() == R.id.deviceZWaveSettingsControl)) != null));
        zwaveRow[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue(Until.idle(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null));
        assertEquals(ZwaveSettingsActivity.class.getName(), next[0].getComponent().getClassName());

        ZwaveSettingsActivity screen = Robolectric.buildActivity(ZwaveSettingsActivity.class, next[0]).setup().get();
        RecyclerView list = screen.findViewById(R.id.parametersItemsRV);
        View[] row = new View[1];
        assertTrue("custom parameter listed", Until.idle(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                if (ViewTree.find(item, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Night mode")) != null) row[0] = item;
            }
            return row[0] != null;
        }));
        String delete = screen.getString(R.string.devices_delete_button);
        ViewTree.find(row[0], v -> delete.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())).performClick();
        Dialog[] confirmation = new Dialog[1];
        assertTrue("confirmation shown", Until.idle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChooseDialog && d.isShowing()) confirmation[0] = d;
            return confirmation[0] != null;
        }));
        confirmation[0].findViewById(R.id.yesButton).performClick();

        assertTrue(Until.idle(() -> "{}".equals(stand.server.zwaveCustomParameters(stand.hub, "Kitchen Dimmer"))));
        assertEquals("{}", stand.server.zwaveCustomParameters(stand.hub, "Kitchen Dimmer"));
    }
}
