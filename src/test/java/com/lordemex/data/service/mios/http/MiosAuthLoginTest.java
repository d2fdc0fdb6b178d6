/*
 * Serves a fixed login answer from LocalHttpServer and calls MiosAuthService.login through a
 * Retrofit service built by MiosRestRetrofitFactory. It checks both the path and query the client
 * sent and the fields read from the answer. The answer's Identity field is Base64 of a JSON
 * object, so the test also checks that IdentityConfiguration decodes it into identityDecoded.
 * Robolectric runs it because android.util.Base64 is used to build the answer.
 */
package com.lordemex.data.service.mios.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.lordemex.data.service.mios.http.retrofit.MiosAuthService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import retrofit2.Response;

/**
 * Signing in asks the auth server for the user's identity with the hashed passwords, and reads the
 * identity token the server returns.
 */
@RunWith(RobolectricTestRunner.class)
public class MiosAuthLoginTest {

    /**
     * The service has one base URL, the local server, with the timeout set to 5.
     */
    private static MiosAuthService authService(String url) {
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(url).setTimeout(5L).build()
                .createService(MiosAuthService.class);
    }

    @Test
    public void loginSendsTheHashedPasswordsAndReadsTheIdentity() throws Exception {
        // The identity JSON that the answer carries encoded; PK_User and Username are checked
        // after decoding.
        String identity = "{\"PK_User\":77,\"PK_Account\":55,\"Username\":\"john\",\"Expires\":1900000000,"
                + "\"PermissionsEnabled\":[1,2]}";
        // NO_WRAP keeps the Base64 on one line, so it sits inside a JSON string without line
        // breaks.
        String body = "{\"Identity\":\"" + Base64.encodeToString(identity.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + "\",\"IdentitySignature\":\"sig\",\"Server_Account\":\"vera-us-oem-account11.mios.com\"}";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", body)) {
            // toBlocking().first() waits for the single Response the Observable emits.
            Response<IdentityConfiguration> response = authService(server.url())
                    .login("john", "hash1", "hash2", "1", "SN1", "key").toBlocking().first();

            // The username goes into the path. The five other arguments become query parameters in
            // the order they were given. TokenVersion=2 is added by the service, since no argument
            // supplies it.
            assertEquals("/autha/auth/username/john?TokenVersion=2&SHA1Password=hash1&SHA1PasswordCS=hash2&PK_Oem=1&SN=SN1&AppKey=key",
                    server.received.get(0).pathAndQuery);
            assertTrue(response.isSuccessful());
            IdentityConfiguration configuration = response.body();
            assertEquals("sig", configuration.identitySignature);
            assertEquals("vera-us-oem-account11.mios.com", configuration.serverAccount);
            // 77 comes from inside the decoded identity, not from a top-level field of the answer.
            assertEquals(77L, configuration.identityDecoded.pKUser);
            assertEquals("john", configuration.identityDecoded.username);
        }
    }
}
