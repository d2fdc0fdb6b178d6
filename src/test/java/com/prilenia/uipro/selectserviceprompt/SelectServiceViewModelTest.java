package com.prilenia.uipro.selectserviceprompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordemex.data.application.Injection;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The service prompt's controller step (view model from its factory, with the app's object graph):
 * with one hub on the account it connects that hub; with several it asks the user to pick one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class SelectServiceViewModelTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("dana", "Secret-4");
        StandInHub.await(stand.connections.disconnect()).assertNoErrors();
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private SelectServiceViewModel openPrompt() throws InterruptedException {
        SelectServiceViewModel prompt = new SelectServiceViewModelFactory().create(SelectServiceViewModel.class);
        for (int i = 0; i < 200; i++) { StandInHub.idle(); Thread.sleep(50); } // the hubs load (no sign shows it)
        return prompt;
    }

    @Test
    public void theOnlyHubIsConnected() throws Exception {
        SelectServiceViewModel prompt = openPrompt();

        prompt.connectSelected();
        for (int i = 0; i < 600 && prompt.getConnected().getValue() == null; i++) { StandInHub.idle(); Thread.sleep(50); }

        assertEquals("asked to pick: " + prompt.getNeedsSelection().getValue(), Boolean.TRUE, prompt.getConnected().getValue());
        assertEquals(stand.hub, Injection.provideControllerKey());
    }

    @Test
    public void withTwoHubsTheUserPicksOne() throws Exception {
        stand.server.addController("dana");
        SelectServiceViewModel prompt = openPrompt();

        prompt.connectSelected();

        assertEquals(Boolean.TRUE, prompt.getNeedsSelection().getValue());
        assertNull(prompt.getConnected().getValue());
    }
}
