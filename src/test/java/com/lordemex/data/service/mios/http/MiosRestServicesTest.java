package com.lordemex.data.service.mios.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.service.mios.http.retrofit.MiosAccountService;
import com.lordemex.data.service.mios.http.retrofit.MiosInfoConfigService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController;
import com.lordemex.data.service.mios.models.controller.AccessPointList;
import com.lordemex.data.service.mios.models.controller.PasswordValue;
import com.lordemex.data.service.mios.models.controller.WirelessPassword;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.info.CountryPhoneData;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud services send their requests to the configured server, at the paths and with the
 * query the server expects, and read its answers into the models.
 */
public class MiosRestServicesTest {

    private static MiosRestRetrofitFactory factory(String... baseUrls) {
        return new MiosRestRetrofitFactory.Builder().setBaseUrls(baseUrls).setTimeout(5L).build();
    }

    @Test
    public void controllerListIsReadFromTheAccountDevices() throws Exception {
        String body = "{\"Devices\":[{\"PK_Device\":\"45006001\",\"PK_DeviceType\":\"7\",\"MacAddress\":\"00:11:22:33:44:55\","
                + "\"Server_Device\":\"vera-us-oem-device11.mios.com\",\"PK_Installation\":\"99\",\"Name\":\"Home\"}]}";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", body)) {
            Controller.List list = factory(server.url()).createService(MiosAccountService.class)
                    .getControllerList(1234L).toBlocking().first();

            assertEquals("GET", server.received.get(0).method);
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

            assertEquals("/info/config/config?Country=1&Country_Provider=1", server.received.get(0).pathAndQuery);
            assertEquals("US", data.countryCodes.get(0).countryCode);
            assertEquals(Long.valueOf(1), data.countryCodes.get(0).getId());
            assertEquals(5L, data.providers.get(0).pkProvider);
        }
    }

    @Test
    public void anUnreachableServerGivesWayToTheNextOne() throws Exception {
        String closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort();
        }
        try (LocalHttpServer server = new LocalHttpServer(200, "application/json", "{\"Devices\":[]}")) {
            List<String> chosen = new ArrayList<>();
            MiosAccountService service = new MiosRestRetrofitFactory.Builder()
                    .setBaseUrls(closed, server.url())
                    .setServerChangeListener(chosen::add)
                    .setTimeout(5L)
                    .build()
                    .createService(MiosAccountService.class);

            Controller.List list = service.getControllerList(7L).toBlocking().first();

            assertTrue(list.controllers.isEmpty());
            assertEquals(1, server.received.size());
            assertEquals(server.url(), chosen.get(chosen.size() - 1));
        }
    }

    @Test
    public void cameraWifiListIsReadFromXmlAndThePasswordWrittenAsXml() throws Exception {
        String body = "<accessPointList><accessPoint><id>1</id><ssid>Home</ssid><signalStrength>80</signalStrength>"
                + "<channel>6</channel></accessPoint><accessPoint><id>2</id><ssid>Guest</ssid></accessPoint></accessPointList>";
        try (LocalHttpServer server = new LocalHttpServer(200, "application/xml", body)) {
            MiosWifiController camera = factory(server.url()).createService(MiosWifiController.class);

            AccessPointList list = camera.getWifiListForHikVision().toBlocking().first();
            camera.sendPasswordToWifi(new WirelessPassword(new PasswordValue(true, "auto", "6", "Home", null)))
                    .toBlocking().firstOrDefault(null);

            assertEquals("/ISAPI/System/Network/interfaces/2/wireless/accessPointList", server.received.get(0).pathAndQuery);
            assertEquals(2, list.getAccessPoint().size());
            assertEquals("Home", list.getAccessPoint().get(0).getSsid());
            assertEquals("80", list.getAccessPoint().get(0).getSignalStrength());
            assertEquals("PUT", server.received.get(1).method);
            assertTrue(server.received.get(1).body.contains("<ssid>Home</ssid>"));
            assertTrue(server.received.get(1).body.startsWith("<Wireless"));
        }
    }
}
