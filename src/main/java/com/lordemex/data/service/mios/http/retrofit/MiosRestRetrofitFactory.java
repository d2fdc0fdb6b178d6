/*
 * Builds Retrofit service proxies, each over a new OkHttp client whose interceptor chain, timeouts
 * and authenticator come from the settings the nested Builder fixed when it created the factory.
 * createService and createServicePinned assemble the same chain in the same order. The pinned
 * variant also installs an SSL socket factory built around an NmaCertificateTrustManager. Response
 * bodies go first to the scalar converter and then to a combined Jackson and SimpleXML converter,
 * and both RxJava 1 and RxJava 2 return types are adapted. HeadersInterceptor appends the
 * configured headers to each request that passes through it.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.ezlo.utils.NmaCertificateTrustManager;
import com.lordemex.data.service.mios.http.retrofit.interceptors.RoundRobinRetryInterceptor;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.service.mios.http.retrofit.interceptors.TimeoutRetryInterceptor;
import com.lordemex.data.utils.Json;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * This class provides an easy way of creating services with all options
 */
public class MiosRestRetrofitFactory {

    private static final String TAG = "MIOS_CONNECTION";

    /**
     * Settings are held by reference exactly as the Builder passed them, so a map or list changed
     * by its owner after build() is seen by later createService calls; each call makes new
     * interceptor instances from them.
     */
    private final String[] baseUrls;
    private final Map<String, String> headers;
    private final SessionHeaderInterceptor.SessionStartHeaders sessionStartHeaders;
    /**
     * Seconds; null leaves OkHttp's own connect, read and write timeouts in place.
     */
    private final Long timeout;
    private final RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener;
    /**
     * Zero or below adds no TimeoutRetryInterceptor; the Builder's default is 0.
     */
    private final int timeoutRetryCount;
    /**
     * Caller-supplied interceptors, run in list order after the header interceptor and before the
     * session one.
     */
    private final List<Interceptor> interceptors;
    private final Authenticator authenticator;

    /**
     * Creates a service interface that specified in arguments
     * @param serviceClass Class with the necessary annotations to create an API
     * @param <T> Type of the Service
     * @return instance of {@code serviceClass}
     */
    public <T> T createService(Class<T> serviceClass) {
        // The shared mapper from Json feeds the Jackson converter, so its configuration decides
        // how JSON bodies map to models.
        ObjectMapper mapper = Json.get().getMapper();

        // A new builder on every call means each service gets its own client, connection pool and
        // interceptor instances; nothing is shared between services made by one factory.
        final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order added, so the round-robin retry wraps
        // all the others: it sees each request before the headers, caller interceptors and session
        // headers are applied, and a retry runs them again.
        httpBuilder.interceptors().add(new RoundRobinRetryInterceptor(baseUrls, serverChangeListener));

        // With a positive count, e.g. 2, the timeout retry sits just inside the round-robin one.
        if (timeoutRetryCount > 0) {
            httpBuilder.interceptors().add(new TimeoutRetryInterceptor(timeoutRetryCount));
        }

        if (headers != null) {
            httpBuilder.interceptors().add(new HeadersInterceptor(headers));
        }

        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                httpBuilder.interceptors().add(interceptor);
            }
        }

        // Session headers are added last, closest to the network, so they act on the request after
        // every other interceptor has shaped it.
        if (sessionStartHeaders != null) {
            httpBuilder.interceptors().add(new SessionHeaderInterceptor(sessionStartHeaders));
        }

        // OkHttp asks the authenticator for a new request when a response is 401; without one,
        // such responses come back unchanged.
        if (authenticator != null) {
            httpBuilder.authenticator(authenticator);
        }

        // Example: a timeout of 30 gives 30-second connect, read and write limits on the same
        // client.
        if (timeout != null) {
            httpBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
            httpBuilder.readTimeout(timeout, TimeUnit.SECONDS);
            httpBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
        }

        // Converters are tried in order: ScalarsConverterFactory takes String, primitive and boxed
        // types, and every other type falls to the combined factory, which receives the method
        // annotations such as QualifiedTypeConverterFactory.Xml. Both call adapters are needed
        // because the services return either rx.Observable or io.reactivex.Observable. Retrofit
        // requires a base URL, and service paths resolve against this one before any interceptor
        // sees the request.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpBuilder.build())
                .baseUrl("https://baseurl_placeholder.com")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new QualifiedTypeConverterFactory(
                        JacksonConverterFactory.create(mapper),
                        SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()))
                ))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Returns a dynamic proxy; each method call builds a request and sends it through the
        // client above.
        return retrofit.create(serviceClass);
    }

    //#IMPORTANT
    //trusts only a server whose certificate carries the key that accessKeyHash names, under any host name
    public <T> T createServicePinned(Class<T> serviceClass, String accessKeyHash) {

            ObjectMapper mapper = Json.get().getMapper();

            final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

            try {

                // The same trust manager initialises the SSL context and is later handed to
                // sslSocketFactory, which OkHttp uses alongside the socket factory to check
                // certificate chains.
                final X509TrustManager trustManager = new NmaCertificateTrustManager(accessKeyHash);

                final TrustManager[] pinnedCerts = new TrustManager[]{trustManager};

                // Install the key-pinning trust manager
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                // Only the pinning manager is installed, so it takes the place of the platform's
                // default trust managers for this context.
                sslContext.init(null, pinnedCerts, new SecureRandom());
                // Create an ssl socket factory with our key-pinning manager
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();


                httpBuilder.sslSocketFactory(sslSocketFactory,trustManager);
                httpBuilder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(final String hostname, final SSLSession session) {
                        return true;
                    }
                });
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }

            // From here on, the chain, timeouts and converters match createService, so a change to
            // one method usually needs the same change in the other.
            httpBuilder.interceptors().add(new RoundRobinRetryInterceptor(baseUrls, serverChangeListener));

            if (timeoutRetryCount > 0) {
                httpBuilder.interceptors().add(new TimeoutRetryInterceptor(timeoutRetryCount));
            }

            if (headers != null) {
                httpBuilder.interceptors().add(new HeadersInterceptor(headers));
            }

            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    httpBuilder.interceptors().add(interceptor);
                }
            }

            if (sessionStartHeaders != null) {
                httpBuilder.interceptors().add(new SessionHeaderInterceptor(sessionStartHeaders));
            }

            if (authenticator != null) {
                httpBuilder.authenticator(authenticator);
            }

            if (timeout != null) {
                httpBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
                httpBuilder.readTimeout(timeout, TimeUnit.SECONDS);
                httpBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
            }

            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpBuilder.build())
                    .baseUrl("https://baseurl_placeholder.com")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new QualifiedTypeConverterFactory(
                            JacksonConverterFactory.create(mapper),
                            SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy()))
                    ))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            return retrofit.create(serviceClass);


    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private MiosRestRetrofitFactory(String[] baseUrls, Map<String, String> headers,
                                    SessionHeaderInterceptor.SessionStartHeaders sessionStartHeaders,
                                    Long timeout, RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener,
                                    int timeoutRetryCount, List<Interceptor> interceptors, Authenticator authenticator) {
        this.baseUrls = baseUrls;
        this.headers = headers;
        this.sessionStartHeaders = sessionStartHeaders;
        this.timeout = timeout;
        this.serverChangeListener = serverChangeListener;
        this.timeoutRetryCount = timeoutRetryCount;
        this.interceptors = interceptors;
        this.authenticator = authenticator;
    }

    /**
     * Unset fields stay null, or 0 for the retry count, and build() passes them on unchecked; a
     * null header map, interceptor list, session header source, authenticator or timeout leaves
     * that part out of the client.
     */
    public static class Builder {
        private String[] baseUrls;
        private Map<String, String> headers;
        private SessionHeaderInterceptor.SessionStartHeaders sessionStartHeaders;
        private Long timeout;
        private RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener;
        private int timeoutRetryCount;
        private List<Interceptor> interceptors;
        private Authenticator authenticator;

        public Builder() {
        }

        /**
         * Build factory
         * @return MiosRestRetrofitFactory instance
         */
        public MiosRestRetrofitFactory build() {
            return new MiosRestRetrofitFactory(baseUrls, headers, sessionStartHeaders,
                    timeout, serverChangeListener, timeoutRetryCount, interceptors, authenticator);
        }

        /**
         * Left null, OkHttp keeps its default authenticator, which answers no challenge.
         */
        public Builder setAuthenticator(Authenticator authenticator) {
            this.authenticator = authenticator;
            return this;
        }

        /**
         * Set Base Urls, when using api with different origins, there can be multiple hosts that are "round-robined"
         */
        public Builder setBaseUrls(String... baseUrls) {
            // The varargs array is stored as given; every RoundRobinRetryInterceptor this factory
            // creates receives the URLs in this order.
            this.baseUrls = baseUrls;
            return this;
        }

        /**
         * Set Headers for every request
         */
        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Replaces any earlier list rather than adding to it.
         */
        public Builder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        /**
         * Passed as is to every RoundRobinRetryInterceptor this factory creates.
         */
        public Builder setServerChangeListener(RoundRobinRetryInterceptor.ServerChangeListener serverChangeListener) {
            this.serverChangeListener = serverChangeListener;
            return this;
        }

        /**
         * Set session start headers, handed to a {@link SessionHeaderInterceptor}
         */
        public Builder setSessionStartHeaders(SessionHeaderInterceptor.SessionStartHeaders sessionStartHeaders) {
            this.sessionStartHeaders = sessionStartHeaders;
            return this;
        }

        /**
         * Connect, read and write timeout, in seconds.
         */
        public Builder setTimeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Number of retries when http timeouts happen
         * @param timeoutRetryCount defines how many times will client try after timeouts
         */
        public Builder setTimeoutRetryCount(int timeoutRetryCount) {
            // Only values above 0 take effect in createService and createServicePinned.
            this.timeoutRetryCount = timeoutRetryCount;
            return this;
        }
    }

    /**
     * Holds the map by reference, so later changes to it show up in the next request.
     */
    public static class HeadersInterceptor implements Interceptor {
        private final Map<String, String> headers;

        public HeadersInterceptor(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Requests are immutable, so a modified copy is built and sent on in place of the
            // original.
            Request.Builder requestBuilder = chain.request().newBuilder();

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends, so a name already on the request ends up with two values
                // instead of being replaced.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }

            return chain.proceed(requestBuilder.build());
        }
    }
}
