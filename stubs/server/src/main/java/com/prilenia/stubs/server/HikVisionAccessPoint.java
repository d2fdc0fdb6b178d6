// Stand-in for a HikVision Wi-Fi camera in its setup mode: the camera's ISAPI on its own access point
// (the address the app reads from app.camera.hikvision), answered here on 127.0.0.1. Not the vendor's
// code: it keeps the camera's setup state (the home networks it sees, the one it was told to join)
// and computes every answer from the request and that state.
package com.prilenia.stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * With the user admin and the camera's verification code as password (else 401): GET
 * /ISAPI/System/deviceInfo (its serial and MAC), GET .../interfaces/2/wireless/accessPointList (the
 * home networks in range) and PUT .../interfaces/2/wireless {ssid, sharedKey} (refused with 400 for
 * an unknown network or a wrong key; the camera then joins the network).
 */
final class HikVisionAccessPoint {

    private static final String WIRELESS = "/ISAPI/System/Network/interfaces/2/wireless";

    private final String verificationCode;
    private final String mac;
    /** ssid -> key */
    private final Map<String, String> networksInRange = new LinkedHashMap<>();
    private String joined;
    private MockWebServer web;

    HikVisionAccessPoint(String verificationCode, String mac, Map<String, String> networksInRange) {
        this.verificationCode = verificationCode;
        this.mac = mac;
        this.networksInRange.putAll(networksInRange);
    }

    synchronized void start(int port) throws IOException {
        web = new MockWebServer();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
    }

    synchronized void stop() throws IOException {
        if (web != null) web.shutdown();
        web = null;
    }

    /** The network the camera joined, null before. */
    synchronized String joinedNetwork() {
        return joined;
    }

    private synchronized MockResponse answer(RecordedRequest r) {
        if (!Credentials.basic("admin", verificationCode).equals(r.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        String path = r.getRequestUrl() == null ? "" : r.getRequestUrl().encodedPath();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        if ("GET".equals(r.getMethod()) && "/ISAPI/System/deviceInfo".equals(path)) {
            xml.append("<DeviceInfo><deviceName>Camera</deviceName><serialNumber>").append(verificationCode)
                    .append("</serialNumber><macAddress>").append(mac).append("</macAddress></DeviceInfo>");
        } else if ("GET".equals(r.getMethod()) && (WIRELESS + "/accessPointList").equals(path)) {
            xml.append("<accessPointList>");
            int id = 1;
            for (Map.Entry<String, String> n : networksInRange.entrySet()) {
                xml.append("<accessPoint><id>").append(id).append("</id><ssid>").append(n.getKey())
                        .append("</ssid><wirelessNetworkMode>infrastructure</wirelessNetworkMode><channel>").append(id)
                        .append("</channel><securityMode>").append(n.getValue().isEmpty() ? "disable" : "WPA2-personal")
                        .append("</securityMode><signalStrength>").append(100 - 10 * id).append("</signalStrength></accessPoint>");
                id++;
            }
            xml.append("</accessPointList>");
        } else if ("PUT".equals(r.getMethod()) && WIRELESS.equals(path)) {
            String body = r.getBody().readUtf8();
            String ssid = element(body, "ssid");
            if (!networksInRange.containsKey(ssid) || !networksInRange.get(ssid).equals(element(body, "sharedKey"))) {
                return new MockResponse().setResponseCode(400);
            }
            joined = ssid;
            return new MockResponse().setResponseCode(200);
        } else {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/xml").setBody(xml.toString());
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
