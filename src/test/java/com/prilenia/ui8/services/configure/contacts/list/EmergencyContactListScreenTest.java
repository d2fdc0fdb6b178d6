package com.prilenia.ui8.services.configure.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.dialog.UserSessionStore;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The emergency contacts list of the monitoring enrolment (EmergencyContactListPresenter) against
 * the stand-in's rapid-response endpoints: the primary contact entered first is saved with the
 * monitored site and listed from it; a contact deleted from the list leaves the site; without a
 * paid monitoring service the site is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactListScreenTest {
    private static final long MONITORING = 1;
    private final ServiceLocationData home = new ServiceLocationData("Ada", "Byron", "07001", "America/New_York", "5",
            "1 Main St", "", "Avenel", "New Jersey", "NJ", "Middlesex", "Oak St", "", Collections.emptyList());
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("ada", "Secret-13");
        // the primary contact screen keeps what the user entered for the enrolment
        UserSessionStore.addEmergencyContact(new EmergencyContactData("Bo", "Byron", "5551234567", "4321", ""));
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private ViewRecorder enrol() throws InterruptedException {
        ViewRecorder view = new ViewRecorder();
        EmergencyContactListPresenter presenter = new EmergencyContactListPresenter(view.view(EmergencyContactListView.class), true, home, MONITORING);
        presenter.onStart2();
        view.await("showContacts");
        presenter.onSave();
        view.await("finishScreen");
        return view;
    }

    @Test
    public void thePrimaryContactIsSavedWithTheSiteAndListed() throws Exception {
        stand.server.payForService("ada", MONITORING);
        assertEquals(true, enrol().args.get("finishScreen")[1]);

        ViewRecorder list = new ViewRecorder();
        new EmergencyContactListPresenter(list.view(EmergencyContactListView.class), true, home, MONITORING).onStart2();
        list.await("showContacts");
        List<EmergencyContactData> contacts = (List<EmergencyContactData>) list.args.get("showContacts")[0];
        assertEquals("Bo 5551234567", contacts.get(0).firstName + " " + contacts.get(0).phone);
    }

    @Test
    public void aDeletedContactLeavesTheSite() throws Exception {
        stand.server.payForService("ada", MONITORING);
        UserSessionStore.addEmergencyContact(new EmergencyContactData("Cy", "Byron", "5551234568", "5432", ""));
        UserSessionStore.addEmergencyContact(new EmergencyContactData("Di", "Byron", "5551234569", "6543", ""));
        enrol();

        ViewRecorder list = new ViewRecorder();
        list.answers.put("runDeferred", a -> {
            ((rx.functions.Action0) a[0]).call();
            return null;
        });
        EmergencyContactListPresenter presenter = new EmergencyContactListPresenter(list.view(EmergencyContactListView.class), true, home, MONITORING);
        presenter.onStart2();
        list.await("showContacts");
        List<EmergencyContactData> contacts = (List<EmergencyContactData>) list.args.get("showContacts")[0];
        presenter.onItemLongClick(contacts.get(1));
        // shown again once the site has dropped it
        assertTrue(Until.idle(() -> list.calls.lastIndexOf("showContacts") > list.calls.indexOf("runDeferred")));

        ViewRecorder again = new ViewRecorder();
        new EmergencyContactListPresenter(again.view(EmergencyContactListView.class), true, home, MONITORING).onStart2();
        again.await("showContacts");
        assertEquals("[Bo, Di]", ((List<EmergencyContactData>) again.args.get("showContacts")[0]).stream().map(c -> c.firstName).toList().toString());
    }

    @Test
    public void withoutPaymentTheSiteIsRefused() throws Exception {
        assertEquals(false, enrol().args.get("finishScreen")[1]);
    }
}
