/*
 * Each test points a service from MiosRestRetrofitFactory at a local server. LocalHttpServer gives
 * a fixed answer; OkHttp's MockWebServer is used where a sequence of answers is needed. The test
 * calls one method, blocks on its Observable, then checks the recorded request and the parsed
 * model. The cases cover account devices, country settings, falling back from an unreachable base
 * URL, enabling support through MiosAuthSupport, camera wifi XML, and a digest login that starts
 * with a 401 challenge. The digest tests recompute the expected response from the header fields
 * with md5().
 */
package com.lordemex.data.service.mios.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.controller.HikVisionCameraConnection;
import com.lordemex.data.service.mios.http.retrofit.MiosAccountService;
import com.lordemex.data.service.mios.http.retrofit.MiosInfoConfigService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController;
import com.lordemex.data.service.mios.http.retrofit.authenticators.DigestInterceptor;
import com.lordemex.data.service.mios.models.controller.AccessPointList;
import com.lordemex.data.service.mios.models.controller.PasswordValue;
import com.lordemex.data.service.mios.models.controller.WirelessPassword;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;

import org.junit.Test;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The cloud services send their requests to the configured server, at the paths and with the
 * query the server expects, and read its answers into the models.
 */
public class MiosRestServicesTest {

    /**
     * The base URLs are passed in the order given, and each service uses a timeout of 5.
     */
    private static MiosRestRetrofitFactory factory(String... baseUrls) {
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(baseUrls).setTimeout(5L).build();
    }

    /**
     * The smallest access point list the camera calls parse; digestCamera sends it as the second
     * answer, after the challenge.
     */
    private static final String ACCESS_POINTS = "<accessPointList><accessPoint><id>1</id><ssid>Home</ssid></accessPoint></accessPointList>";

    /** A HikVision camera's service as HikVisionCameraConnection builds it, on the camera of this machine. */
    private static MiosWifiController hikVisionCamera(MockWebServer camera, String password) {
        // Builds the camera service: the base URL from the mock's port, headers from
        // createMapHeader with user "admin" and the given password, and a DigestInterceptor.
        return new MiosRestRetrofitFactory.Builder().setBaseUrls("http://127.0.0.1:" + camera.getPort())
                .setHeaders(HikVisionCameraConnection.createMapHeader("admin", password))
                .setInterceptors(Collections.singletonList(new DigestInterceptor())).setTimeout(5L).build()
                .createService(MiosWifiController.class);
    }

    /** The camera asks for a digest login first, then answers the access points. */
    private static MockWebServer digestCamera(String challenge) throws Exception {
        // Answers are taken in queue order: the first request gets the 401 challenge and the
        // second gets the XML.
        MockWebServer camera = new MockWebServer();
        camera.enqueue(new MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", challenge));
        camera.enqueue(new MockResponse().setHeader("Content-Type", "application/xml").setBody(ACCESS_POINTS));
        camera.start();
        return camera;
    }

    private static String md5(String text) throws Exception {
        // BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits. For example, a
        // digest starting with 0x0f would otherwise print 31 digits.
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
        return String.format("%032x", new BigInteger(1, hash));
    }

    @Test
    public void controllerListIsReadFromTheAccountDevices() throws Exception {
        String body = "{\"Devices\":[{\"PK_Device\":\"45006001\",\"PK_DeviceType\":\"7\",\"MacAddress\":\"00:11:22:33:44:55\","
                + "\"Server_Device\":\"vera-us-oem-device11.mios.com\",\"PK_Installation\":\"99\",\"Name\":\"Home\"}]}";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", body)) {
            // The account id 1234 becomes a path segment, as the assertion below shows.
            Controller.List list = factory(server.url()).createService(MiosAccountService.class)
                    .getControllerList(1234L).toBlocking().first();

            assertEquals("GET", server.received.get(0).method);
            // A GET with no query string.
            assertEquals("/account/account/account/1234/devices", server.received.get(0).pathAndQuery);
            assertEquals(1, list.controllers.size());
            assertEquals("45006001", list.controllers.get(0).pKDevice);
            assertEquals("00:11:22:33:44:55", list.controllers.get(0).macAddress);
            assertEquals("vera-us-oem-device11.mios.com", list.controllers.get(0).serverDevice);
        }
    }

    @Test
    public void countriesAndProvidersAreAskedWithTheirConfigFlags() throws Exception {
        String body = "{\"Country\":[{\"PK_Country\":1,\"Name\":\"United States\",\"CountryCode\":\"US\",\"Prefix\":1}],"
                + "\"Country_Provider\":[{\"PK_Provider\":5,\"Name\":\"Carrier\"}]}";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", body)) {
            CountryPhoneData data = factory(server.url()).createService(MiosInfoConfigService.class)
                    .getCountriesAndProviders().toBlocking().first();

            // Both flags are set to 1 by the service itself, since getCountriesAndProviders takes
            // no arguments.
            assertEquals("/info/config/config?Country=1&Country_Provider=1", server.received.get(0).pathAndQuery);
            assertEquals("US", data.countryCodes.get(0).countryCode);
            // getId gives PK_Country as a Long.
            assertEquals(Long.valueOf(1), data.countryCodes.get(0).getId());
            assertEquals(5L, data.providers.get(0).pkProvider);
        }
    }

    @Test
    public void anUnreachableServerGivesWayToTheNextOne() throws Exception {
        String closed;
        // Binds a free port and closes it at once, so the URL names a local port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort();
        }
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", "{\"Devices\":[]}")) {
            List<String> chosen = new ArrayList<>();
            // The closed URL comes first and the live server second. The listener records each
            // base URL the factory switches to.
            MiosAccountService service = new MiosRestRetrofitFactory.Builder()
                    .setBaseUrls(closed, server.url())
                    .setServerChangeListener(chosen::add)
                    .setTimeout(5L)
                    .build()
                    .createService(MiosAccountService.class);

            Controller.List list = service.getControllerList(7L).toBlocking().first();

            // The live server's empty Devices list must parse to an empty list rather than null.
            assertTrue(list.controllers.isEmpty());
            // Exactly one request reached the live server, so the switch did not send it twice.
            assertEquals(1, server.received.size());
            // The last base URL the listener received must be the live server's, written exactly
            // as url() gives it.
            assertEquals(server.url(), chosen.get(chosen.size() - 1));
        }
    }

    @Test
    public void technicalSupportIsEnabledOnTheCallersAccount() throws Exception {
        // An empty answer body, so LocalHttpServer sends no content, and firstOrDefault(null)
        // still returns when nothing is emitted.
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", "")) {
            String host = server.url().substring("http://".length());
            AuthConfiguration auth = new AuthConfiguration(host);
            auth.setServerAuth(host);
            auth.setServerAuthAlt(host);
            Configuration configuration = new Configuration.Builder()
                    .setSchemaProtocols(new SchemaProtocols("http://%s", "tcp://%s")).setAuthConfiguration(auth).create();

            // The account 55 and device "45006001" given here must show up as the path segments
            // checked below.
            new MiosAuthSupport(configuration, "session", 55L, "45006001").enableTechnicalSupport()
                    .toBlocking().firstOrDefault(null);

            assertEquals("POST", server.received.get(0).method);
            assertEquals("/autha/support/account/55/device/45006001", server.received.get(0).pathAndQuery);
        }
    }

    @Test
    public void cameraWifiListIsReadFromXmlAndThePasswordWrittenAsXml() throws Exception {
        String body = "<accessPointList><accessPoint><id>1</id><ssid>Home</ssid><signalStrength>80</signalStrength>"
                + "<channel>6</channel></accessPoint><accessPoint><id>2</id><ssid>Guest</ssid></accessPoint></accessPointList>";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/xml", body)) {
            MiosWifiController camera = factory(server.url()).createService(MiosWifiController.class);

            AccessPointList list = camera.getWifiListForHikVision().toBlocking().first();
            // Runs after the list call, so the PUT is the second recorded request.
            camera.sendPasswordToWifi(new WirelessPassword(new PasswordValue(true, "auto", "6", "Home", null)))
                    .toBlocking().firstOrDefault(null);

            // A GET to the fixed path for the camera's wireless access point list.
            assertEquals("/ISAPI/System/Network/interfaces/2/wireless/accessPointList", server.received.get(0).pathAndQuery);
            assertEquals(2, list.getAccessPoint().size());
            assertEquals("Home", list.getAccessPoint().get(0).getSsid());
            // The signal strength is read as the string "80"; the second access point has none,
            // yet it still counts in the size of 2.
            assertEquals("80", list.getAccessPoint().get(0).getSignalStrength());
            assertEquals("PUT", server.received.get(1).method);
            assertTrue(server.received.get(1).body.contains("<ssid>Home</ssid>"));
            // The password must be sent as an XML document whose root element starts with Wireless
            // and that holds the ssid given.
            assertTrue(server.received.get(1).body.startsWith("<Wireless"));
        }
    }

    @Test
    public void aCameraDigestLoginSendsNoPlainPasswordHeader() throws Exception {
        try (MockWebServer camera = digestCamera("Digest realm=\"cam\", nonce=\"n0\", qop=\"auth\"")) {
            hikVisionCamera(camera, "code-52817364").getWifiListForHikVision().toBlocking().first();

            // The first request is the one that got the 401; the retry is the one the interceptor
            // built from the challenge.
            RecordedRequest first = camera.takeRequest(), retry = camera.takeRequest();
            assertNull(first.getHeader("password"));
            assertNull(retry.getHeader("password"));
            // The retry answers the challenge with a Digest Authorization header.
            assertTrue(retry.getHeader("Authorization").startsWith("Digest "));
        }
    }

    @Test
    public void anMd5SessDigestChallengeIsAnsweredAsTheStandardComputesIt() throws Exception {
        // The same challenge as in the test above, with algorithm MD5-sess added.
        try (MockWebServer camera = digestCamera("Digest realm=\"cam\", nonce=\"n0\", qop=\"auth\", algorithm=\"MD5-sess\"")) {
            hikVisionCamera(camera, "code-52817364").getWifiListForHikVision().toBlocking().first();

            // Drops the first, unauthenticated request.
            camera.takeRequest();
            Map<String, String> f = new HashMap<>();
            // Collects key=value pairs with or without quotes; a value ends at a quote or comma,
            // so unquoted fields such as nc are read too.
            Matcher m = Pattern.compile("(\\w+)=\"?([^\",]*)\"?").matcher(camera.takeRequest().getHeader("Authorization"));
            while (m.find()) f.put(m.group(1), m.group(2));
            // For MD5-sess, HA1 hashes the hash of user:realm:password together with the nonce and
            // cnonce. Here realm is "cam" and nonce is "n0", both from the challenge.
            String ha1 = md5(md5("admin:cam:code-52817364") + ":n0:" + f.get("cnonce"));
            // HA2 is the hash of the method and the uri the client reported.
            String ha2 = md5("GET:" + f.get("uri"));
            assertEquals("MD5-sess", f.get("algorithm"));
            // The expected response is md5 of HA1:nonce:nc:cnonce:qop:HA2 with qop "auth". Every
            // value is taken from the header except the known password and challenge.
            assertEquals(md5(ha1 + ":n0:" + f.get("nc") + ":" + f.get("cnonce") + ":auth:" + ha2), f.get("response"));
        }
    }
}
