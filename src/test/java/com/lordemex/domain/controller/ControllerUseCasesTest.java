/*
 * Drives the controller list's use cases against a StandInServer for a user set up through
 * StandInSession. Hubs are registered on the server in each test. Each use case's observable goes
 * through StandInSession.await, and results are checked both on the subscriber and on the last
 * stored account.
 */
package com.lordemex.domain.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.lordemex.domain.StandInSession.await;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.HttpControllerConnectionServiceFactory;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.devicewizard.DataDecoderImpl;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.domain.StandInSession;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import rx.observers.TestSubscriber;

/**
 * The controller list's use cases against the stand-in cloud: loading the signed-in account's
 * hubs, and claiming a new hub (stored on the account), refused for another user's hub.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerUseCasesTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // The session is built only for what its constructor does and is not kept; the controller
        // connection factory gets decoders for user data, wizard data and wizard steps.
        new StandInSession(server, new HttpControllerConnectionServiceFactory(new DataDecoderImpl<>(HttpUserData.class),
                new DataDecoderImpl<>(HttpWizardData.class), new DataDecoderImpl<>(HttpWizardSteps.class)), "dave");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void loadsTheAccountsHubs() {
        String first = server.addController("dave");
        String second = server.addController("dave");

        TestSubscriber<List<Controller.Simple>> result = await(new AssignedControllerMapper().execute());

        result.assertNoErrors();
        // The last emitted list is taken, since the mapper may emit more than once before it
        // completes; that final list must hold both hubs.
        List<Controller.Simple> hubs = result.getOnNextEvents().get(result.getOnNextEvents().size() - 1);
        assertEquals(2, hubs.size());
        // The serials must come back in the order the server registered them.
        assertEquals(Arrays.asList(first, second),
                Arrays.asList(hubs.get(0).pKDevice, hubs.get(1).pKDevice));
    }

    @Test
    public void claimingAHubStoresItOnTheAccount() {
        // This hub is made on the server without an owner, so dave's claim can succeed.
        String hub = server.manufactureController();

        TestSubscriber<Void> result = await(new AssignControllerUseCase(hub, null).execute());

        result.assertNoErrors();
        assertNotNull(Injection.provideAccounts().getLastAccount().getController(hub));
    }

    @Test
    public void anotherUsersHubIsRefused() {
        server.createAccount("erin", "erin@example.com", "Secret-5");
        // The hub is registered to erin, so dave's claim must end in exactly one error, and his
        // account gains no entry for it.
        String hub = server.addController("erin");

        TestSubscriber<Void> result = await(new AssignControllerUseCase(hub, null).execute());

        assertEquals(1, result.getOnErrorEvents().size());
        assertNull(Injection.provideAccounts().getLastAccount().getController(hub));
    }
}
