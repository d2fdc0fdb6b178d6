package com.prilenia.ui8.account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * My account, from its presenter, against the stand-in cloud (which takes no payment): the
 * account's data and service status load, and an account that has paid for nothing is shown
 * without plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class MyAccountPresenterTest {

    private StandInHub stand;
    private final ViewRecorder screen = new ViewRecorder();

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub();
        stand.server.createAccount("mia", "mia@example.com", "Secret-11");
        Injection.provideAccounts().logIn("mia", "Secret-11", false).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anUnpaidAccountShowsNoPlans() throws Exception {
        MyAccountPresenter presenter = new MyAccountPresenter(screen.view(MyAccountView.class), null, false, true, true);
        presenter.onStart2();

        screen.await("setLoadingVisible");
        assertEquals(true, screen.args.get("setLoadingVisible")[0]);
        assertTrue(((List<?>) screen.args.get("showServices")[0]).isEmpty());
        presenter.onStop2();
    }
}
