package com.prilenia.ui8.services.configure.contacts.details;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.domain.services.ActivateServiceUseCase;
import com.lordemex.domain.services.RapidResponseSettingsUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adding an emergency contact to a monitored site (EmergencyContactDetailsParentPresenter) against
 * the stand-in's rapid-response endpoints: the contact is stored with the site and listed after
 * the primary one.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactDetailsScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("eve", "Secret-13");
        stand.server.payForService("eve", 1);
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

    @Test
    public void anAddedContactIsListedAfterThePrimaryOne() throws Exception {
        RapidResponseSettingsRequest.Response site = ViewRecorder.first(new RapidResponseSettingsUseCase().execute());
        ViewRecorder view = new ViewRecorder();
        EmergencyContactDetailsParentPresenter presenter = new EmergencyContactDetailsParentPresenter(view.view(EmergencyContactDetailsView.class),
                site.sites.get(0).transmitterCode, null, new ArrayList<>(Collections.singletonList("1111")), 0,
                new ArrayList<>(ServiceRequestFactory.parseContacts(site)));
        presenter.onStart2();
        presenter.updateContact(new EmergencyContactData("Cy", "Moss", "5559870000", "2222", ""));
        view.await("finishWithResult");

        List<EmergencyContactData> after = ServiceRequestFactory.parseContacts(ViewRecorder.first(new RapidResponseSettingsUseCase().execute()));
        assertEquals("[Al, Cy]", after.stream().map(c -> c.firstName).toList().toString());
    }
}
