/*
 * Checks that a queued hub command is dropped once its caller has seen it fail or has disposed it.
 * A fake Socket implements both connection interfaces. It keeps the listener each service
 * registers and records every string it is asked to send. Its start and stop do nothing, so the
 * connection moves forward only when a test calls those listeners. The WebSocket service gets
 * LOGIN as its only startup request, and the test completes the connection by replying with
 * login-1's id and method. The BLE service completes on onConnected alone. Each test queues UNLOCK
 * while connecting, then checks that its body never appears in the sent list.
 */
package com.lordemex.data.ezlo.hub.nma.connection;

import static org.junit.Assert.assertFalse;

import com.lordemex.data.ezlo.hub.nma.ControllerConnectionData;
import com.lordemex.data.ezlo.hub.nma.connection.ble.BleConnection;
import com.lordemex.data.ezlo.hub.nma.connection.ble.BleConnectionListener;
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;
import com.lordemex.data.ezlo.hub.nma.connection.ws.WsConnection;
import com.lordemex.data.ezlo.hub.nma.connection.ws.WsConnectionListener;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * A hub command sent while the connection is still being made waits in a queue; a command whose
 * caller already saw it fail or gave it up must never reach the hub later. The test plays the
 * hub's side of the link and records what is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuedHubRequestsTest {

    /**
     * The id in the body matches the request id, and the replies in the tests carry this same id.
     */
    private static final WsRequestBody LOGIN = new WsRequestBody("login-1", "{\"id\":\"login-1\",\"method\":\"loginUserMios\"}", "loginUserMios");
    private static final WsRequestBody UNLOCK = new WsRequestBody("unlock-1", "{\"id\":\"unlock-1\",\"method\":\"hub.item.value.set\"}", "hub.item.value.set");

    /**
     * A single object acts for both services. Java picks the setListener overload by parameter
     * type.
     */
    private static class Socket implements WsConnection, BleConnection {
        WsConnectionListener ws;
        BleConnectionListener ble;
        final List<String> sent = new ArrayList<>();

        @Override public void setListener(WsConnectionListener listener) { ws = listener; }
        @Override public void setListener(BleConnectionListener listener) { ble = listener; }
        @Override public void start(ControllerConnectionData controllerData) { }
        @Override public void start(BleControllerInfo controllerInfo) { }
        @Override public void stop() { }
        /**
         * Stores raw strings, so the checks compare against UNLOCK.getRequestBodyString().
         */
        @Override public void sendRequest(String request) { sent.add(request); }
    }

    @Test
    public void aCommandQueuedDuringAFailedConnectFailsAndIsNotSentOnTheNextConnect() {
        Socket socket = new Socket();
        NmaControllerConnectionService service = new NmaControllerConnectionService(
                new ControllerConnectionData("wss://hub", null), socket,
                Collections.singletonList(LOGIN), Collections.emptyList(), () -> { }, broadcast -> { });

        // Subscribing starts a connect that stays pending until a listener callback is called, so
        // the send below is queued.
        service.connect().test();
        TestObserver<Object> command = service.send(UNLOCK, Object.class).test();
        // The error arrives before any open, and the queued command's observer must receive
        // ConnectionException.
        socket.ws.onConnectionError("unreachable");
        command.assertError(NmaControllerConnectionService.ConnectionException.class);

        // A second connect on the same service: opening and answering the login makes it emit
        // true. UNLOCK must still be absent from the sent list, so it was not kept for this
        // connect.
        TestObserver<Boolean> reconnect = service.connect().test();
        socket.ws.onConnectionOpened();
        socket.ws.onMessageReceived("{\"id\":\"login-1\",\"method\":\"loginUserMios\",\"result\":{}}");
        reconnect.assertValue(true);
        assertFalse(socket.sent.contains(UNLOCK.getRequestBodyString()));
    }

    @Test
    public void aCommandGivenUpWhileConnectingIsNotSentOnceConnected() {
        Socket socket = new Socket();
        NmaControllerConnectionService service = new NmaControllerConnectionService(
                new ControllerConnectionData("wss://hub", null), socket,
                Collections.singletonList(LOGIN), Collections.emptyList(), () -> { }, broadcast -> { });

        service.connect().test();
        // Disposing right after subscribing gives the command up before the connection opens.
        service.send(UNLOCK, Object.class).test().dispose();
        socket.ws.onConnectionOpened();
        socket.ws.onMessageReceived("{\"id\":\"login-1\",\"method\":\"loginUserMios\",\"result\":{}}");

        assertFalse(socket.sent.contains(UNLOCK.getRequestBodyString()));
    }

    @Test
    public void aBleCommandGivenUpWhileConnectingIsNotSentOnceConnected() {
        Socket socket = new Socket();
        BleControllerConnectionService service = new BleControllerConnectionService(
                new BleControllerInfo("45006001", "00:11:22:33:44:55"), socket, broadcast -> { });

        service.connect().test();
        service.send(UNLOCK, Object.class).test().dispose();
        // The BLE service is treated as connected at onConnected, with no login exchange, so
        // UNLOCK would be sent right here if it were still queued.
        socket.ble.onConnected();

        assertFalse(socket.sent.contains(UNLOCK.getRequestBodyString()));
    }
}
