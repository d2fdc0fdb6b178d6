/*
 * Runs HouseModeChangeCommand against a controller recorded by StandInSession. In each test,
 * session.answer picks a reply by method name. The test then checks the order of recorded requests
 * and the request handed to sendCommand.
 */
package com.lordemex.domain.housemode;

import static com.lordemex.domain.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.StandInSession;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Changing the house mode on the signed-in account's controller: a pending timed change is
 * cleared first, then SetHouseMode goes out with the mode's value; a refused command fails the
 * use case.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseModeUseCasesTest {

    private final StandInServer server = new StandInServer();
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.withRecordedController(server, "frank");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pendingChangeIsClearedThenTheModeIsSent() {
        // setVariable answers with a null item and getVariable reads the pending time as "1200";
        // every other call gets "OK". Because the time read back is nonzero, the two writes that
        // follow reset the pending mode and time to 0.
        session.answer = m -> m.getName().equals("setVariable") ? Observable.just(null)
                : Observable.just(m.getName().equals("getVariable") ? "1200" : "OK");

        TestSubscriber<Object> result = await(new HouseModeChangeCommand(HouseMode.ModeType.AWAY).execute());

        result.assertNoErrors();
        assertEquals(Arrays.asList(
                "UserDataVariableRequests.getVariable [null, null, mode_change_time]",
                "UserDataVariableRequests.setVariable [null, null, mode_change_mode, 0]",
                "UserDataVariableRequests.setVariable [null, null, mode_change_time, 0]"),
                session.requests.subList(0, 3));
        // Only the first argument of the sendCommand call is inspected: the command request built
        // by the use case.
        Command.Request sent = (Command.Request) session.args.get("ControllerConnectionService.sendCommand")[0];
        assertEquals("urn:micasaverde-com:serviceId:HomeAutomationGateway1", sent.service);
        assertEquals("SetHouseMode", sent.action);
        // AWAY must go out as the Integer 2 under the key Mode; a String "2" would not equal this
        // map.
        assertEquals(Collections.singletonMap("Mode", 2), sent.params);
    }

    @Test
    public void refusedCommandFailsTheChange() {
        // Every call except sendCommand answers "0", so the pending time reads as zero; the
        // refusal must surface as the use case's error with its message unchanged.
        session.answer = m -> m.getName().equals("sendCommand") ? Observable.error(new RuntimeException("refused"))
                : Observable.just("0");

        TestSubscriber<Object> result = await(new HouseModeChangeCommand(HouseMode.ModeType.NIGHT).execute());

        assertEquals("refused", result.getOnErrorEvents().get(0).getMessage());
        // Exactly two requests are recorded here, fewer than the three variable requests that come
        // before the command when the time is nonzero.
        assertEquals(2, session.requests.size());
    }
}
