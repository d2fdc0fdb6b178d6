/*
 * Reads a sample hub.network.get response through the common websocket body parser and takes its
 * result as Interfaces. It then writes that object with Java serialization into a byte array,
 * reads it back and requires the copy to equal the original. The sample holds three kinds of
 * interface: ethernet with an ipv4 block, wifi with a nested network, and a modem with SIM info
 * and signal quality. Each nested model the sample fills in is therefore written too, and one that
 * cannot be serialized makes writeObject throw. Robolectric runs the test.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo;

import static org.junit.Assert.assertEquals;

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.WsResponseBodyExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The hub's network interfaces as read from hub.network.get are a result, so they can be passed
 * whole as a Serializable and read back the same.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfacesTest {

    @Test
    public void hubInterfacesSurviveSerialization() throws Exception {
        // The top-level id "net-1" is the same id the request body below carries, so the response
        // is read against that request.
        String response = "{\"id\":\"net-1\",\"result\":{\"interfaces\":["
                + "{\"_id\":\"eth0\",\"type\":\"ethernet\",\"enabled\":\"on\",\"network\":\"wan\",\"status\":\"up\",\"internetAvailable\":true,\"priority\":1,"
                + "\"ipv4\":{\"mode\":\"dhcp\",\"ip\":\"192.168.1.20\",\"mask\":\"255.255.255.0\",\"gateway\":\"192.168.1.1\",\"dns\":[\"192.168.1.1\"]}},"
                + "{\"_id\":\"wlan0\",\"type\":\"wifi\",\"enabled\":\"auto\",\"network\":\"wan\",\"status\":\"up\",\"priority\":2,"
                + "\"wifi\":{\"channel\":6,\"mode\":\"sta\",\"region\":\"US\",\"network\":{\"ssid\":\"Home WiFi\",\"encryption\":\"psk2\"}}},"
                + "{\"_id\":\"wwan0\",\"type\":\"modem\",\"enabled\":\"on\",\"network\":\"wan\",\"status\":\"up\",\"priority\":3,"
                + "\"modem\":{\"apnName\":\"internet\",\"simInfo\":{\"iccid\":\"8901\",\"imsi\":\"3101\"}},\"signalQuality\":{\"level\":3,\"rssi\":-70}}]}}";
        // The request body supplies the id and the method name hub.network.get next to the
        // response text. The cast throws ClassCastException if the result comes back as any type
        // other than Interfaces.
        Interfaces interfaces = (Interfaces) WsResponseBodyExtKt.deserRespCommonBody(response,
                new WsRequestBody("net-1", "{}", "hub.network.get")).getResult();

        // Everything stays in memory: the bytes written here are the exact input of the
        // ObjectInputStream on the next lines.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(interfaces);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // readObject builds a new instance, so this passes only if Interfaces' equals compares
        // contents rather than identity.
        assertEquals(interfaces, copy);
    }
}
