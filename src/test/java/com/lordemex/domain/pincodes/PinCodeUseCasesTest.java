/*
 * Checks the pin-code use cases by the request map they post. sent() reads the first argument
 * recorded for ControllerRequests.postDataKeyPadPinCode, and each test compares it with the
 * DoorLock1 action it expects.
 */
package com.lordemex.domain.pincodes;

import static com.lordemex.domain.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.lordemex.domain.StandInSession;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.observers.TestSubscriber;

/** A lock's pin codes set and cleared through the DoorLock1 actions; a refused request fails the use case. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeUseCasesTest {

    private final StandInServer server = new StandInServer();
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.withRecordedController(server, "hank");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Object sent() {
        // If no such call was recorded, get returns null and indexing it throws, so a use case
        // that never posts fails here rather than passing.
        return session.args.get("ControllerRequests.postDataKeyPadPinCode")[0];
    }

    @Test
    public void setPinSendsTheLockActionWithNameAndCode() {
        // The arguments are the code's name, the pin and the device number, in that order, as the
        // expected map below shows.
        TestSubscriber<String> result = await(new UserPinSetter("Nanny", "4321", "12").execute());

        result.assertNoErrors();
        result.assertValue("OK");
        Map<String, String> expected = new HashMap<>();
        expected.put("id", "lu_action");
        expected.put("serviceId", "urn:micasaverde-com:serviceId:DoorLock1");
        expected.put("DeviceNum", "12");
        expected.put("action", "SetPin");
        expected.put("UserCodeName", "Nanny");
        expected.put("newPin", "4321");
        assertEquals(expected, sent());
    }

    @Test
    public void refusedClearFails() {
        // Every recorded method fails here, so the post itself errors.
        session.answer = m -> Observable.error(new RuntimeException("refused"));

        TestSubscriber<String> result = await(new PinClearer("3", "12").execute());

        assertEquals("refused", result.getOnErrorEvents().get(0).getMessage());
        // The request is still recorded although it failed: ClearPin carries the first constructor
        // argument "3" as UserCode, while the device number is not checked.
        assertEquals("ClearPin", ((Map<?, ?>) sent()).get("action"));
        assertEquals("3", ((Map<?, ?>) sent()).get("UserCode"));
    }
}
