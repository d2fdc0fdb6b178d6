/*
 * Checks RunSceneCommand against a controller recorded by StandInSession. It reads the command
 * request the use case hands to ControllerConnectionService.sendCommand, and checks how the use
 * case fails once that controller is gone.
 */
package com.lordemex.domain.scene;

import static com.lordemex.domain.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.domain.StandInSession;
import com.lordemex.domain.scene.usecase.RunSceneCommand;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import rx.observers.TestSubscriber;

/** Running a scene on the account's controller: RunScene with its number; without a controller it fails. */
@RunWith(RobolectricTestRunner.class)
public class SceneUseCasesTest {

    private final StandInServer server = new StandInServer();
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.withRecordedController(server, "gina");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void runSendsTheScenesNumber() {
        TestSubscriber<Object> result = await(new RunSceneCommand("7").execute());

        result.assertNoErrors();
        Command.Request sent = (Command.Request) session.args.get("ControllerConnectionService.sendCommand")[0];
        assertEquals("urn:micasaverde-com:serviceId:HomeAutomationGateway1", sent.service);
        assertEquals("RunScene", sent.action);
        // The scene number stays the String "7" in the params, unlike the Integer sent for house
        // modes.
        assertEquals(Collections.singletonMap("SceneNum", "7"), sent.params);
    }

    @Test
    public void withoutAControllerTheRunFails() {
        // With this controller removed from the last account, the use case has no controller to
        // send to.
        Injection.provideAccounts().getLastAccount().removeController("35000001");

        TestSubscriber<Object> result = await(new RunSceneCommand("7").execute());

        assertEquals("not connected to controller", result.getOnErrorEvents().get(0).getMessage());
        // No requests are recorded at all, so the missing controller is detected before any call
        // goes out.
        assertEquals(Collections.emptyList(), session.requests);
    }
}
