/*
 * Presets that turn the server names in a Configuration into base URLs, using the configured HTTP
 * protocol as a format string, and wrap them in MiosRestRetrofitFactory builders. The default and
 * identity presets add DefaultSessionStartHeader; the public ones do not. The auth service adds
 * identity headers when identity data exists, and the event service adds an
 * EventServiceHeaderInterceptor.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.http.retrofit.interceptors.DefaultSessionStartHeader;
import com.lordemex.data.service.mios.http.retrofit.interceptors.EventServiceHeaderInterceptor;
import com.lordemex.data.service.mios.models.configuration.Configuration;

import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Utils for creating frequently used instances of retrofit interfaces. Use {@link MiosRestRetrofitFactory} to build other APIs
 */
public final class MiosRestRetrofitFactoryUtils {

    private MiosRestRetrofitFactoryUtils() {}

    public static MiosRestRetrofitFactory.Builder buildDefaultServiceBuilder(Configuration configuration, String... serverURLs) {
        // Same URLs as the public builder, plus session start headers.
        return createServiceBuilder(configuration.schemaProtocols.httpProtocol, serverURLs)
                .setSessionStartHeaders(new DefaultSessionStartHeader());
    }

    public static <T> T buildPublicService(Configuration configuration, Class<T> serviceClass) {
        // Uses the primary and alternate auth servers, in that order, with no session or identity
        // headers.
        return buildPublicDefaultServiceBuilder(configuration, configuration.authConfiguration.getServerAuth(), configuration.authConfiguration.getServerAuthAlt())
                .build()
                .createService(serviceClass);
    }

    public static MiosRestRetrofitFactory.Builder buildPublicDefaultServiceBuilder(Configuration configuration, String... serverURLs) {
        return createServiceBuilder(configuration.schemaProtocols.httpProtocol, serverURLs);
    }

    public static <T> T buildAuthService(Configuration configuration, Class<T> serviceClass) {
        final MiosRestRetrofitFactory.Builder builder = createServiceBuilder(configuration.schemaProtocols.httpProtocol, configuration.authConfiguration.getServerAuth(), configuration.authConfiguration.getServerAuthAlt());

        // Without identity configuration the auth service is still built, only without the two
        // identity headers.
        if (configuration.identityConfiguration != null) {
            builder.setHeaders(createIdentityHeaders(configuration));
        }

        return builder.build().createService(serviceClass);
    }

    public static <T> T buildIdentityService(Configuration configuration, Class<T> serviceClass) {
        // Builds straight away; use the single-argument overload to adjust the builder first.
        return buildIdentityService(configuration).build().createService(serviceClass);
    }

    /**
     * Builder is not built.
     * @param configuration used for http schema and account servers
     * @return preconfigured builder for default api service
     */
    public static MiosRestRetrofitFactory.Builder buildIdentityService(Configuration configuration) {
        // identityConfiguration must be non-null here, since its fields are read directly; the
        // same holds for buildEventService.
        return buildDefaultServiceBuilder(configuration, configuration.identityConfiguration.serverAccount, configuration.identityConfiguration.serverAccountAlt);
    }

    /**
     * Adds the event service header interceptor.
     * @param configuration used for http schema and event servers
     * @return event service
     */
    public static <T> T buildEventService(Configuration configuration, Class<T> serviceClass) {
        List<Interceptor> interceptors = new ArrayList<>();
        // This list replaces any interceptors on the builder; in the factory's chain it runs just
        // before the session header interceptor.
        interceptors.add(new EventServiceHeaderInterceptor());
        return buildDefaultServiceBuilder(configuration, configuration.identityConfiguration.serverEvent, configuration.identityConfiguration.serverEventAlt)
                .setInterceptors(interceptors)
                .build()
                .createService(serviceClass);
    }

    private static MiosRestRetrofitFactory.Builder createServiceBuilder(String protocol, String... serverURLs) {
        final List<String> baseURLs = Observable.from(serverURLs).map(s -> String.format(protocol, s)).toList().toBlocking().single();
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(baseURLs.toArray(new String[baseURLs.size()]));
    }

    public static Map<String, String> createIdentityHeaders(Configuration configuration){
        // Values come straight from identityConfiguration under the header names declared in
        // MiosSessionService; a new map is built on each call.
        Map<String, String> headers = new HashMap<>();
        headers.put(MiosSessionService.HEADER_IDENTITY, configuration.identityConfiguration.identity);
        headers.put(MiosSessionService.HEADER_IDENTITY_SIGNATURE, configuration.identityConfiguration.identitySignature);
        return headers;
    }
}
