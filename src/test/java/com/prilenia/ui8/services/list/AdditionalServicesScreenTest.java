package com.prilenia.ui8.services.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilenia.RecordingView;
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
        RecordingView view = new RecordingView();
        AdditionalServicesPresenter presenter = new AdditionalServicesPresenter(view.as(ServicesListView.class), null);
        presenter.onStart2();

        assertEquals("mia@example.com", view.await("showEmailValidation")[1]);
        assertNull(view.last("showServices"));
    }
}
