package com.prilenia.ui8.register.account.location.updateLocation;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.domain.account.tasks.AccountDataUseCase;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account's location (its mailing address, as the location screen saves the address picked on
 * the map), from the update-location presenter, against the stand-in cloud: the screen closes once
 * saved and the account then holds the address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class UpdateLocationPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("paul", "paul@example.com", "Secret-14");
        Injection.provideAccounts().logIn("paul", "Secret-14", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void theAccountKeepsThePickedAddress() throws Exception {
        UpdateLocationPresenterImpl presenter = new UpdateLocationPresenterImpl(screen.view(UpdateLocationView.class));
        presenter.onStart2();
        presenter.saveAccountDataWrapper(new AccountDataWrapper().setSecondaryMailing(new MailingWrapper()
                .setAttention("1 Quay Street").setCity("Dublin").setPostalCode("D01").setCountry("Ireland")), null);
        presenter.onFinishRequested();

        screen.await("close");
        AccountData saved = ViewRecorder.first(new AccountDataUseCase().execute());
        assertEquals("Dublin", saved.mailing.city);
        assertEquals("1 Quay Street", saved.mailing.address1);
    }
}
