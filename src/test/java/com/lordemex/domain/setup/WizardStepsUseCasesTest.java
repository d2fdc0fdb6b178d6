/*
 * Checks the wizard-steps use cases against a controller recorded by StandInSession. One test
 * answers every call with a fixed HttpWizardSteps and checks what reached
 * WizardDataProvider.getWizardSteps. The other removes the controller before the cached source
 * runs.
 */
package com.lordemex.domain.setup;

import static com.lordemex.domain.StandInSession.await;
import static org.junit.Assert.assertEquals;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.lordemex.domain.StandInSession;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The setup wizard's steps from the account's controller: the use case's values go to the
 * controller's wizard provider and its steps come back; without a controller the cached steps fail.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardStepsUseCasesTest {

    private final StandInServer server = new StandInServer();
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = StandInSession.withRecordedController(server, "ivy");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void stepsComeFromTheControllersWizardProvider() {
        HttpWizardSteps steps = new HttpWizardSteps("lock", null, null);
        // Every recorded method returns this same instance, so the assertion below checks that the
        // exact object comes through.
        session.answer = m -> Observable.just(steps);

        TestSubscriber<HttpWizardSteps> result = await(new WizardStepsSource("kit-9", "oem", "en", "prod", 2, "zwave", false).execute());

        result.assertNoErrors();
        result.assertValue(steps);
        // Of the seven constructor values only four reach the provider, and in a different order;
        // "prod", 2 and false are not among its arguments.
        assertEquals(Arrays.asList("oem", "en", "kit-9", "zwave"),
                Arrays.asList(session.args.get("WizardDataProvider.getWizardSteps")));
    }

    @Test
    public void cachedStepsWithoutAControllerFail() {
        // Removing the controller from the last account leaves the cached source no controller to
        // read from.
        Injection.provideAccounts().getLastAccount().removeController("35000001");

        TestSubscriber<HttpWizardSteps> result = await(new CachedWizardStepsSource("kit-9", false, "prod", 2).execute());

        // The cached source reports the missing controller wrapped: the message sits on the
        // error's cause, not on the error itself.
        assertEquals("not connected to controller", result.getOnErrorEvents().get(0).getCause().getMessage());
    }
}
