package com.prilenia.ui8.services.configure.contacts.list;

import static com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest.MONITORING;
import static com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest.fillInAndSave;
import static com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest.pressMenu;
import static com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.details.EmergencyContactDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The emergency contacts of a monitored site, opened as My account opens them: "Add contact" opens the
 * contact form; the contact typed there and saved is stored with the site and listed after the primary one.
 * A contact without a phone number is refused by the form. Of three contacts, one held down (not the
 * primary one) leaves the site and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsListActivityTest {
    private StandInHub stand;
    /**
     * Set only by openTheList, so any test or helper that reads it must call openTheList first;
     * openTheForm relies on this when it takes the started intent from it.
     */
    private EmergencyContactsListActivity list;

    @Before
    public void setUp() throws Exception {
        // The same user name is passed to enrolled and monitoredSite below, so payment, enrolment
        // and the stored site all belong to this sign-in.
        stand = new StandInHub().signIn("eve", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** Opens the list as My account does, once it shows the named contact. */
    private EmergencyContactsListActivity openTheList(String contact) throws Exception {
        list = Robolectric.buildActivity(EmergencyContactsListActivity.class,
                EmergencyContactsListActivity.createIntent(RuntimeEnvironment.getApplication(), null, false, MONITORING)).setup().get();
        assertTrue(Until.idle(() -> shown(list, contact) != null));
        return list;
    }

    /** The site enrolled with its primary contact, the list opened and its "Add contact" pressed; returns the form opened. */
    private EmergencyContactDetailsActivity openTheForm() throws Exception {
        // The enrolment finishes its own list activity; the list used by the tests is a second one
        // opened afterwards.
        EmergencyContactListScreenTest.enrolled(stand, "eve", new EmergencyContactData("Al", "Moss", "5551230000", "1111", ""));
        pressMenu(openTheList("Al Moss"), R.string.ui8_add_contact);
        // Peeked rather than taken, so the request stays queued and the added-contact test can
        // take it later and answer it with the same intent.
        Intent form = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(EmergencyContactDetailsActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(EmergencyContactDetailsActivity.class, form).setup().get();
    }

    @Test
    public void anAddedContactIsStoredWithTheSiteAndListed() throws Exception {
        EmergencyContactDetailsActivity details = openTheForm();
        fillInAndSave(details, "Cy", "Moss", "5559870000", "2222");
        assertTrue(Until.idle(details::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // The pattern needs Al's entry before Cy's, so the new contact must be stored after the
        // primary one, not only somewhere in the site.
        assertTrue(stand.server.monitoredSite("eve"), stand.server.monitoredSite("eve").matches(".*\"FirstName\":\"Al\".*\"FirstName\":\"Cy\".*"));

        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The list and the form are built as separate activities, so the list learns of the new
        // contact only through this result, handed over with the form's own result intent.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(Until.idle(() -> shown(list, "Cy Moss") != null));
    }

    @Test
    public void aContactWithoutPhoneIsRefused() throws Exception {
        EmergencyContactDetailsActivity details = openTheForm();
        // The empty third value is the phone field; first name, last name and passcode are all
        // filled.
        fillInAndSave(details, "Cy", "Moss", "", "2222");
        String invalidPhone = details.getString(R.string.ui7_invalid_cms_PhoneNumber);
        assertTrue(Until.idle(() -> shown(details, invalidPhone) != null));
        // Still open means the form refused to save rather than closing after the error.
        assertFalse(details.isFinishing());
        // The quoted name is matched, as it would appear in a stored "FirstName" entry.
        assertFalse(stand.server.monitoredSite("eve"), stand.server.monitoredSite("eve").contains("\"Cy\""));
    }

    @Test
    public void aContactHeldDownLeavesTheSite() throws Exception {
        EmergencyContactListScreenTest.enrolled(stand, "eve", new EmergencyContactData("Al", "Moss", "5551230000", "1111", ""),
                new EmergencyContactData("Cy", "Moss", "5551230001", "2222", ""), new EmergencyContactData("Di", "Moss", "5551230002", "3333", ""));
        openTheList("Cy Moss");
        View cy = shown(list, "Cy Moss");
        while (!cy.isLongClickable()) cy = (View) cy.getParent();
        cy.performLongClick();

        // Requiring Di to remain shown keeps a list that emptied entirely from passing.
        assertTrue(Until.idle(() -> shown(list, "Cy Moss") == null && shown(list, "Di Moss") != null));
        String site = stand.server.monitoredSite("eve");
        // Al must still come before Di, so removing the middle contact keeps the others' order.
        assertTrue(site, site.matches(".*\"FirstName\":\"Al\".*\"FirstName\":\"Di\".*") && !site.contains("\"Cy\""));
    }
}
