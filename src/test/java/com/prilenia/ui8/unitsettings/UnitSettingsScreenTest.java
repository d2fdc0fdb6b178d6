/*
 * Tests UnitSettingsActivity, opened by a plain intent, against a hub chosen through SelectedHub.
 * setUp waits until the serial field shows the hub's id, so every test starts with the hub loaded.
 * The tests rename the hub through the keyboard's done action and check the controller name on the
 * server. They flip the temperature switch and check the hub's scale setting. They click the time
 * zone and location rows and check which activity starts next, and check where the address lookup
 * runs. The DeviceGeocoder shadow, registered for the class through Config, answers every reverse
 * lookup with one address and records which thread asked.
 */
package com.prilenia.ui8.unitsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui8.register.account.location.selectTimezone.SelectTimezoneActivity;
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The hub (unit) settings screen, opened as the settings menu, side menu, scenes list and
 * dashboard open it (an intent naming the activity): the hub is renamed in the cloud, its
 * temperature scale is changed on the hub, its time zone and location open their editors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnitSettingsScreenTest.DeviceGeocoder.class)
public class UnitSettingsScreenTest {
    /** The device's geocoder (Robolectric's finds nothing), a network lookup: it notes whether it was asked on the main thread. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Marked volatile because the lookup may run on another thread while the test reads the
         * flag on the main one. It stays null until the first lookup, so assertFalse would throw
         * on unboxing if no lookup had happened.
         */
        static volatile Boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // True when the call runs on the main looper; each call overwrites the previous
            // answer.
            askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // This address line is the text the address test waits for on screen.
            address.setAddressLine(0, "1 Ocean Drive");
            // Ignores maxResults and always returns one address at the requested coordinates.
            return Collections.singletonList(address);
        }
    }

    private StandInHub stand;
    private UnitSettingsActivity screen;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("uma", "Secret-10");
        screen = Robolectric.buildActivity(UnitSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnitSettingsActivity.class)).setup().get();
        TextView serial = screen.findViewById(R.id.textTwo);
        // Waits until the serial field equals the hub's id, so the screen has the hub's data
        // before any test acts.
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
        // Sends the done action as the keyboard's done key would; the test then waits for the new
        // name to reach the server.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Until.idle(() -> "Beach House".equals(stand.server.controllerName(stand.hub))));

        Switch fahrenheit = screen.findViewById(R.id.switchOne);
        // The switch must be visible and still show the Celsius label before it is toggled.
        assertTrue(Until.idle(() -> fahrenheit.getVisibility() == View.VISIBLE
                && screen.getString(R.string.ui8_celsius).contentEquals(fahrenheit.getText())));
        // The presenter takes format changes 200 ms (its own timer) after the formats are shown.
        Thread.sleep(300);
        // Clicked only after the 300 ms sleep above, which outlasts the presenter's 200 ms delay
        // by 100 ms.
        fahrenheit.performClick();

        // The setting stored on the server shows that the change reached the hub.
        assertTrue(Until.idle(() -> "fahrenheit".equals(stand.server.hubSetting(stand.hub, "scale.temperature"))));
        // Checked once the server holds the new scale: the switch is on and shows the Fahrenheit
        // label.
        assertTrue(fahrenheit.isChecked());
        assertEquals(screen.getString(R.string.ui8_fahrenheit), fahrenheit.getText().toString());
    }

    @Test
    public void theTimeZoneAndLocationOpenTheirEditors() {
        // textFour opens the time zone picker. getNextStartedActivity removes the intent it
        // returns, so the second check sees only the intent the location row starts.
        screen.findViewById(R.id.textFour).performClick();
        assertEquals(SelectTimezoneActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.textThree).performClick();
        assertEquals(UpdateLocationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHubsAddressIsLookedUpOffTheMainThread() throws Exception {
        View content = screen.findViewById(android.R.id.content);
        // Waits for the shadow's address line to appear anywhere in the content view.
        assertTrue(Until.idle(() -> ViewTree.find(content, v -> v instanceof TextView
                && "1 Ocean Drive".contentEquals(((TextView) v).getText())) != null));
        // Read after the address is on screen, so the lookup has already run and set the flag.
        assertFalse(DeviceGeocoder.askedOnMainThread);
    }
}
