package com.prilenia.ui8.services.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilenia.ViewRecorder;
import com.prilenia.StandInHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The additional services screen (AdditionalServicesPresenter) against the stand-in cloud: a user
 * whose email is not validated yet is asked to validate it, and no services are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalServicesScreenTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("mia", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void anUnvalidatedEmailIsAskedForBeforeTheServices() throws Exception {
        ViewRecorder view = new ViewRecorder();
        AdditionalServicesPresenter presenter = new AdditionalServicesPresenter(view.view(ServicesListView.class), null);
        presenter.onStart2();

        view.await("showEmailValidation");
        assertEquals("mia@example.com", view.args.get("showEmailValidation")[0]);
        assertNull(view.args.get("showServices"));
    }
}
