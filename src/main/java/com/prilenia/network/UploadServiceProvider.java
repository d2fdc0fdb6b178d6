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
 * Builds the upload service once and caches it for the life of the process, so later account
 * changes are not picked up.
 */
@Deprecated
public class UploadServiceProvider {

    private static UploadService service;

    public static UploadService getUploadService() {
        if (service == null) {
            // Identity values are captured here and reused by every request, so a second account
            // keeps sending the first account's headers.
            IdentityConfiguration idData = Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder();

                // The auth headers are rebuilt on every call through the interceptor, but always
                // from the captured identity.
                HashMap<String, String> headers = buildAuthHeaders(idData);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }

                return chain.proceed(requestBuilder.build());
            }).build();

            // The base URL is the identity server host with a trailing slash, which Retrofit
            // requires for relative paths such as "uploadTestZipFile.php".
            String baseUrl = String.format("https://%s/", idData.serverAccount);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
                    .client(client)
                    .build();

            service = retrofit.create(UploadService.class);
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
