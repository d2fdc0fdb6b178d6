/*
 * Checks login end to end against a StandInServer. Each test creates an account on the server,
 * runs LogInUseCase over Injection's Accounts, and then checks both the emitted result and what
 * Accounts stored. setUp points the auth configuration at the server first. Results come back on
 * the main looper, so the logIn helper keeps running that looper until a completion or an error
 * appears.
 */
package com.lordemex.domain.accountactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/**
 * Signing in as the login screen does it (LogInUseCase over Injection's Accounts) against the
 * stand-in cloud: the right password gives a stored, signed-in account; a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInUseCaseTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // hostPort() is read only after start, so the configuration below gets the address the
        // server actually listens on; tearDown stops it again for the next test.
        server.start(0);
        Injection.initialize(RuntimeEnvironment.getApplication(), null);
        AuthConfiguration auth = new AuthConfiguration(server.hostPort());
        // The main and alternate auth servers both name the same host, so whichever one the login
        // reaches, it finds the accounts each test creates there.
        auth.setServerAuth(server.hostPort());
        auth.setServerAuthAlt(server.hostPort());
        auth.setPkOem("1");
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth,
                new ControllerConfiguration(), new LinkedinConfiguration());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The use case answers on the main thread: run its looper until the answer is in. */
    private static TestSubscriber<Boolean> logIn(String username, String password) {
        TestSubscriber<Boolean> result = new TestSubscriber<>();
        new LogInUseCase(username, password, Injection.provideAccounts(), false).execute().subscribe(result);
        // After 20 seconds the loop gives up and returns the subscriber as it stands, so an
        // unfinished login fails the test's assertions instead of hanging it.
        long end = System.currentTimeMillis() + 20_000;
        while (result.getCompletions() == 0 && result.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }

    @Test
    public void signInStoresTheSignedInAccount() {
        server.createAccount("alice", "alice@example.com", "Secret-1");

        TestSubscriber<Boolean> result = logIn("alice", "Secret-1");

        result.assertNoErrors();
        result.assertValue(true);
        Account account = Injection.provideAccounts().getLastAccount();
        // The decoded identity and the stored login data must both carry the name, so the stored
        // account reflects the sign-in on both sides.
        assertEquals("alice", account.getConfiguration().identityConfiguration.identityDecoded.username);
        assertEquals("alice", account.getConfiguration().userLoginData.username);
    }

    @Test
    public void wrongPasswordIsRefused() {
        server.createAccount("bob", "bob@example.com", "Secret-2");

        // This differs from the stored password only in the case of its first letter, so the
        // refusal shows the comparison is case-sensitive.
        TestSubscriber<Boolean> result = logIn("bob", "secret-2");

        assertEquals(1, result.getOnErrorEvents().size());
        result.assertNoValues();
        // This passes when no accounts are stored at all; it fails only if a stored account
        // carries bob's username.
        for (Account account : Injection.provideAccounts().getAccounts()) {
            assertTrue(!"bob".equals(account.getConfiguration().identityConfiguration.identityDecoded.username));
        }
    }
}
