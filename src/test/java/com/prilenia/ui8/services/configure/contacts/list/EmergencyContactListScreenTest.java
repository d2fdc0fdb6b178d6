package com.prilenia.ui8.services.configure.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.EnrollmentCongratulationsActivity;
import com.prilenia.ui8.services.configure.contacts.initial.ConfigurePrimaryContactActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

/**
 * The emergency contacts of the monitoring enrolment, opened as the site's location form opens
 * them: the primary contact typed in and saved opens the contacts list, whose Finish saves the site
 * with the contact at the stand-in and leads on to the enrolment's congratulations (back from the
 * list, the primary contact screen closes without opening it again); without a paid monitoring
 * service the site is refused and the list closes as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactListScreenTest {
    static final long MONITORING = 1;
    static final ServiceLocationData HOME = new ServiceLocationData("Ada", "Byron", "07001", "America/New_York", "5",
            "1 Main St", "", "Avenel", "New Jersey", "NJ", "Middlesex", "Oak St", "", Collections.emptyList());
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("ada", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Presses the screen's options menu item with the title (the menu as the action bar's overflow builds it). */
    static void pressMenu(Activity screen, int title) {
        Menu menu = new MenuBuilder(screen);
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (screen.getString(title).contentEquals(menu.getItem(i).getTitle())) item = menu.getItem(i);
        }
        assertNotNull(screen.getString(title), item);
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    /** Types first name, last name, phone and passcode (a contact form's fields, top to bottom) and presses save. */
    static void fillInAndSave(Activity form, String... values) throws InterruptedException {
        assertTrue(Until.idle(() -> ViewTree.all(form.getWindow().getDecorView(), EditText.class).size() == 4));
        List<EditText> fields = ViewTree.all(form.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        View save = shown(form, form.getString(R.string.ui7_general_ucase_save_protect));
        assertTrue(save instanceof Button);
        save.performClick();
    }

    /** The enrolment's contacts list, once it shows the contact, Finish pressed; returns it once it has closed. */
    static EmergencyContactsListActivity finished(Intent enrolment, String contact) throws InterruptedException {
        EmergencyContactsListActivity list = Robolectric.buildActivity(EmergencyContactsListActivity.class, enrolment).setup().get();
        assertTrue(Until.idle(() -> shown(list, contact) != null));
        pressMenu(list, R.string.ui7_finish);
        assertTrue(Until.idle(list::isFinishing));
        return list;
    }

    /**
     * A monitored site of the signed-in user (paid for), enrolled as the enrolment's contacts list
     * saves it: the contacts entered on the way (the first the primary one), Finish pressed.
     */
    public static void enrolled(StandInHub stand, String user, EmergencyContactData... contacts) throws InterruptedException {
        stand.server.payForService(user, MONITORING);
        UserSessionStore.clearEmergencyContacts();
        for (EmergencyContactData contact : contacts) UserSessionStore.addEmergencyContact(contact);
        EmergencyContactsListActivity list = finished(EmergencyContactsListActivity.createIntent(RuntimeEnvironment.getApplication(),
                HOME, true, MONITORING), contacts[0].firstName + " " + contacts[0].lastName);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    /** The primary contact screen as the location form opens it, the contact typed and saved: the contacts list it opens, finished. */
    private static EmergencyContactsListActivity primaryContactFinished() throws InterruptedException {
        ConfigurePrimaryContactActivity primary = Robolectric.buildActivity(ConfigurePrimaryContactActivity.class,
                ConfigurePrimaryContactActivity.createIntent(RuntimeEnvironment.getApplication(), HOME, null, MONITORING)).setup().get();
        fillInAndSave(primary, "Bo", "Byron", "5551234567", "4321");
        Intent list = shadowOf(primary).getNextStartedActivityForResult().intent;
        assertEquals(EmergencyContactsListActivity.class.getName(), list.getComponent().getClassName());
        return finished(list, "Bo Byron");
    }

    /** The screens started since the last look (the app's queue of started activities). */
    private static List<String> started(Activity screen) {
        List<String> names = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    @Test
    public void thePrimaryContactIsEnrolledWithTheSite() throws Exception {
        stand.server.payForService("ada", MONITORING);
        EmergencyContactsListActivity list = primaryContactFinished();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(started(list).contains(EnrollmentCongratulationsActivity.class.getName()));
        String site = stand.server.monitoredSite("ada");
        assertTrue(site, site.contains("\"City\":\"Avenel\"") && site.matches(".*\"FirstName\":\"Bo\".*\"Phone\":\"5551234567\".*"));
    }

    @Test
    public void theFinishedListIsNotOpenedAgainOnReturn() throws Exception {
        stand.server.payForService("ada", MONITORING);
        ActivityController<ConfigurePrimaryContactActivity> controller = Robolectric.buildActivity(ConfigurePrimaryContactActivity.class,
                ConfigurePrimaryContactActivity.createIntent(RuntimeEnvironment.getApplication(), HOME, null, MONITORING)).setup();
        ConfigurePrimaryContactActivity primary = controller.get();
        fillInAndSave(primary, "Bo", "Byron", "5551234567", "4321");
        ShadowActivity.IntentForResult request = shadowOf(primary).getNextStartedActivityForResult();
        controller.pause().stop();
        EmergencyContactsListActivity list = finished(request.intent, "Bo Byron");
        started(list); // the screens opened so far: the list and its congratulations

        // back on the primary contact screen, as Android returns to it with the list's result
        controller.restart();
        shadowOf(primary).receiveResult(request.intent, shadowOf(list).getResultCode(), null);
        controller.resume();

        assertTrue(primary.isFinishing());
        assertFalse(started(primary).contains(EmergencyContactsListActivity.class.getName()));
    }

    @Test
    public void withoutPaymentTheSiteIsRefused() throws Exception {
        EmergencyContactsListActivity list = primaryContactFinished();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertFalse(started(list).contains(EnrollmentCongratulationsActivity.class.getName()));
        assertNull(stand.server.monitoredSite("ada"));
    }
}
