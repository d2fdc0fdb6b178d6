package com.prilenia.ui8.unitsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneActivity;
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hub (unit) settings screen, opened as the settings menu, side menu, scenes list and
 * dashboard open it (an intent naming the activity): the hub is renamed in the cloud, its
 * temperature scale is changed on the hub, its time zone and location open their editors.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitSettingsScreenTest {

    private StandInHub stand;
    private UnitSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("uma", "Secret-10");
        screen = Robolectric.buildActivity(UnitSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitSettingsActivity.class)).setup().get();
        TextView serial = screen.findViewById(R.id.textTwo);
        assertTrue(Until.idle(() -> stand.hub.equals(serial.getText().toString())));
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theHubIsRenamedAndItsTemperatureScaleChanged() throws Exception {
        EditText name = screen.findViewById(R.id.textOne);
        name.setText("Beach House");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Until.idle(() -> "Beach House".equals(stand.server.controllerName(stand.hub))));

        Switch fahrenheit = screen.findViewById(R.id.switchOne);
        assertTrue(Until.idle(() -> fahrenheit.getVisibility() == View.VISIBLE
                && screen.getString(R.string.ui8_celsius).contentEquals(fahrenheit.getText())));
        // The presenter takes format changes 200 ms (its own timer) after the formats are shown.
        Thread.sleep(300);
        fahrenheit.performClick();

        assertTrue(Until.idle(() -> "fahrenheit".equals(stand.server.hubSetting(stand.hub, "scale.temperature"))));
        assertTrue(fahrenheit.isChecked());
        assertEquals(screen.getString(R.string.ui8_fahrenheit), fahrenheit.getText().toString());
    }

    @Test
    public void theTimeZoneAndLocationOpenTheirEditors() {
        screen.findViewById(R.id.textFour).performClick();
        assertEquals(SelectTimezoneActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.textThree).performClick();
        assertEquals(UpdateLocationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
