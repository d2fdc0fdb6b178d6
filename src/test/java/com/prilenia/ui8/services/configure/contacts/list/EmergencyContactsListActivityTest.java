package com.prilenia.ui8.services.configure.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.lordemex.domain.services.ActivateServiceUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.ViewTree;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsActivity;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

/**
 * The emergency contacts of a monitored site, opened as My account opens them: "Add contact" opens the
 * contact form; the contact typed there and saved is stored with the site and listed after the primary one.
 * A contact without a phone number is refused by the form.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsListActivityTest {
    private static final long MONITORING = 1;
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("eve", "Secret-13");
        stand.server.payForService("eve", MONITORING);
        // the enrolment as the contacts list saves it: the site with its primary contact
        ViewRecorder.first(new ActivateServiceUseCase(ServiceRequestFactory.createActivateRequest(
                new ServiceLocationData("Eve", "Moss", "07001", "America/New_York", "5", "1 Main St", "", "Avenel",
                        "New Jersey", "NJ", "Middlesex", "", "", Collections.emptyList()),
                Collections.singletonList(new EmergencyContactData("Al", "Moss", "5551230000", "1111", "")))).execute());
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Opens the list as My account does, waits for the primary contact and presses "Add contact"; returns the form opened. */
    private EmergencyContactsListActivity list;

    private EmergencyContactDetailsActivity openTheForm() throws Exception {
        list = Robolectric.buildActivity(EmergencyContactsListActivity.class,
                EmergencyContactsListActivity.createIntent(RuntimeEnvironment.getApplication(), null, false, MONITORING)).setup().get();
        assertTrue(Until.idle(() -> shown(list, "Al Moss") != null));

        // the options menu as the action bar's overflow builds it, and its "Add contact" pressed
        Menu menu = new MenuBuilder(list);
        list.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        list.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem add = null;
        for (int i = 0; i < menu.size(); i++) {
            if (list.getString(R.string.ui8_add_contact).contentEquals(menu.getItem(i).getTitle())) add = menu.getItem(i);
        }
        assertNotNull(add);
        list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, add);

        Intent form = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(EmergencyContactDetailsActivity.class.getName(), form.getComponent().getClassName());
        EmergencyContactDetailsActivity details = Robolectric.buildActivity(EmergencyContactDetailsActivity.class, form).setup().get();
        assertTrue(Until.idle(() -> ViewTree.all(details.getWindow().getDecorView(), EditText.class).size() == 4));
        return details;
    }

    /** Types first name, last name, phone and passcode (the form's fields, top to bottom) and presses save. */
    private static void fillInAndSave(EmergencyContactDetailsActivity details, String... values) {
        List<EditText> fields = ViewTree.all(details.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        View save = shown(details, details.getString(R.string.ui7_general_ucase_save_protect));
        assertTrue(save instanceof Button);
        save.performClick();
    }

    private static List<String> siteContacts() throws InterruptedException {
        return ServiceRequestFactory.parseContacts(ViewRecorder.first(new RapidResponseSettingsUseCase().execute()))
                .stream().map(c -> c.firstName).toList();
    }

    @Test
    public void anAddedContactIsStoredWithTheSiteAndListed() throws Exception {
        EmergencyContactDetailsActivity details = openTheForm();
        fillInAndSave(details, "Cy", "Moss", "5559870000", "2222");
        assertTrue(Until.idle(details::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("[Al, Cy]", siteContacts().toString());

        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(Until.idle(() -> shown(list, "Cy Moss") != null));
    }

    @Test
    public void aContactWithoutPhoneIsRefused() throws Exception {
        EmergencyContactDetailsActivity details = openTheForm();
        fillInAndSave(details, "Cy", "Moss", "", "2222");
        String invalidPhone = details.getString(R.string.ui7_invalid_cms_PhoneNumber);
        assertTrue(Until.idle(() -> shown(details, invalidPhone) != null));
        assertFalse(details.isFinishing());
        assertEquals("[Al]", siteContacts().toString());
    }
}
