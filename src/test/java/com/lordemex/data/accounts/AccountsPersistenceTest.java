/*
 * Tests that the signed-in account survives in the Persister's accounts entry. setUp clears that
 * entry and points every configured server at a closed local port. storeSignedInAccount then
 * writes a JSON blob in the same Accounts.Persist shape that Accounts writes, using a
 * Configuration built by signedIn. Each test reads that blob back by constructing a new Accounts,
 * as a restarted app would. The first test also writes new tokens through updateLastAccount and
 * reloads them; the second removes the account and checks the instance, a fresh reload and the
 * global connection state.
 */
package com.lordemex.data.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The signed-in account lives in the Persister as one JSON blob: Accounts writes it on every
 * change and a new Accounts (a restarted app) reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsPersistenceTest {

    /**
     * Taken from Injection after initialization, so the tests and every Accounts instance share
     * the same store.
     */
    private Persister persister;

    /** Every server address points at a closed port of this machine; nothing here goes out. */
    private static final String THIS_MACHINE = "127.0.0.1:9";

    @Before
    public void setUp() {
        // Must run before providePersister below and before any Accounts is built, since both go
        // through Injection.
        Injection.initialize(RuntimeEnvironment.getApplication(), null);
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth(),
                new ControllerConfiguration(), new LinkedinConfiguration());
        persister = Injection.providePersister();
        // Clears whatever an earlier test stored, so new Accounts() in a test only sees what that
        // test wrote.
        persister.set(Persister.Keys.Accounts, null);
    }

    private static AuthConfiguration auth() {
        AuthConfiguration auth = new AuthConfiguration(THIS_MACHINE);
        auth.setServerAuth(THIS_MACHINE);
        auth.setServerAuthAlt(THIS_MACHINE);
        return auth;
    }

    private static Configuration signedIn(long accountId, long userId) throws Exception {
        // For example, signedIn(42, 7) encodes {"PK_Account":42,"PK_User":7,"Username":"user7"};
        // the tests then expect identityDecoded.pKUser to carry the PK_User value. NO_WRAP keeps
        // the Base64 text on one line.
        String identityJson = "{\"PK_Account\":" + accountId + ",\"PK_User\":" + userId + ",\"Username\":\"user" + userId + "\"}";
        IdentityConfiguration identity = new IdentityConfiguration();
        identity.setIdentity(Base64.encodeToString(identityJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // The signature carries the user id, so an assertion can tell which of two configurations
        // was restored.
        identity.identitySignature = "signature-" + userId;
        identity.serverAccount = THIS_MACHINE;
        identity.serverEvent = THIS_MACHINE;
        return new Configuration.Builder()
                .setSchemaProtocols(new SchemaProtocols("http://%s", "tcp://%s"))
                .setAuthConfiguration(auth())
                .setIdentityConfiguration(identity)
                .create();
    }

    private void storeSignedInAccount(Configuration configuration) {
        Account.Persist account = new Account.Persist();
        account.configuration = configuration;
        Accounts.Persist accounts = new Accounts.Persist();
        // The same key is used as the map entry and as lastAccount, so getLastAccount on a reload
        // resolves to this entry.
        String key = Accounts.formatKeyForAccount(configuration);
        accounts.accounts.put(key, account);
        accounts.lastAccount = key;
        try {
            persister.set(Persister.Keys.Accounts, com.lordemex.data.utils.Json.get().toJson(accounts));
        } catch (Exception e) {
            // Serialization failures become an AssertionError, because this helper declares no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signInStateIsSavedAndRestored() throws Exception {
        storeSignedInAccount(signedIn(42, 7));

        // Nothing is passed in, so this instance can only get the account by reading the
        // Persister.
        Accounts restored = new Accounts();
        Account account = restored.getLastAccount();
        assertNotNull(account);
        assertEquals(7, account.getConfiguration().identityConfiguration.identityDecoded.pKUser);
        assertEquals("signature-7", account.getConfiguration().identityConfiguration.identitySignature);

        // New tokens for the same account are written back and survive another restart.
        String key = restored.updateLastAccount(signedIn(42, 8));
        Account reloaded = new Accounts().getAccount(key);
        assertNotNull(reloaded);
        // Reloading by the returned key gives user 8, which shows the update was written back and
        // not only held in memory.
        assertEquals(8, reloaded.getConfiguration().identityConfiguration.identityDecoded.pKUser);
    }

    @Test
    public void removingTheLastAccountSignsOut() throws Exception {
        Configuration configuration = signedIn(43, 9);
        storeSignedInAccount(configuration);

        Accounts accounts = new Accounts();
        // The key is recomputed from the same configuration, so it matches the key that
        // storeSignedInAccount stored.
        accounts.removeAccount(Accounts.formatKeyForAccount(configuration));

        assertNull(accounts.getLastAccount());
        // A second fresh Accounts still finds nothing, which shows that the removal was persisted
        // too.
        assertNull(new Accounts().getLastAccount());
        // AccountConnectionEvents is a process-wide singleton, so this reads the state that
        // removeAccount left behind.
        assertEquals(AccountConnectionState.AccountState.LOGGED_OUT,
                AccountConnectionEvents.getInstance().getCurrentState().accountState);
    }
}
