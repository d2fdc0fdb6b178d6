/*
 * Builds the Retrofit upload client from the last account's identity configuration. The base URL
 * is the HTTPS root of that account's serverAccount host. JSON goes through a Jackson converter,
 * and an OkHttp interceptor stamps the identity headers on each request.
 */
package com.prilenia.network;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.IdentityConfiguration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the upload service and caches it until the current account's server or credentials
 * change.
 */
@Deprecated
public class UploadServiceProvider {

    private static UploadService service;
    private static String serviceKey;

    public static UploadService getUploadService() {
        // Identity values are read on every call, and the service is rebuilt when the account's
        // server or credentials differ from those it was built with.
        IdentityConfiguration idData = Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration;
        // The newline separators keep different triples from forming the same key. Example: server
        // "s" with identity "ab" and signature "c" gives "s\nab\nc", while identity "a" with
        // signature "bc" gives "s\na\nbc". A last account with an identity configuration is
        // required.
        String key = idData.serverAccount + "\n" + idData.identity + "\n" + idData.identitySignature;
        if (service == null || !key.equals(serviceKey)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder();

                // The interceptor uses the idData read when this client was built, so a cached
                // client keeps sending those credentials until the key changes and a rebuild
                // happens.
                HashMap<String, String> headers = buildAuthHeaders(idData);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }

                return chain.proceed(requestBuilder.build());
            }).build();

            String baseUrl = String.format("https://%s/", idData.serverAccount);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                    .client(client)
                    .build();

            service = retrofit.create(UploadService.class);
            // The key is recorded only after the service is created, so a build that throws leaves
            // the next call to try again.
            serviceKey = key;
        }
        return service;
    }

    private static HashMap<String, String> buildAuthHeaders(IdentityConfiguration idData) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("MMSAuth", idData.identity);
        headers.put("MMSAuthSig", idData.identitySignature);
        return headers;
    }

}
