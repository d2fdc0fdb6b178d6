/*
 * Checks which address NmaControllerService opens its WebSocket to. Two loopback ServerSockets on
 * free ports play the hub and the relay. The service gets relay details pointing at the relay
 * socket and a connectivity source that is always online and never changes. After a test starts a
 * connection, assertContacted waits up to 10 seconds for a TCP connection on one socket.
 * assertNotContacted then allows none on the other for 1 second. Each accepted connection is
 * closed at once, so only which port was dialed is observed, not the handshake.
 */
package com.lordemex.data.ezlo.hub.nma;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey;
import com.lordemex.data.utils.InternetConnectionUpdates;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * A hub found on the local network is reached at its discovered address; without one the service
 * goes to the hub's relay address. Two sockets on this machine stand for the hub and the relay and
 * show which address the WebSocket opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NmaControllerServiceAddressTest {

    private static final String SERIAL = "45006001";

    private ServerSocket hub;
    private ServerSocket relay;

    @Before
    public void setUp() throws IOException {
        Injection.initialize(RuntimeEnvironment.getApplication(), null);
        // Port 0 picks a free port, the backlog is 5 and the socket binds only to 127.0.0.1.
        hub = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        relay = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    }

    @After
    public void tearDown() throws IOException {
        hub.close();
        relay.close();
    }

    private NmaControllerService service() {
        return service("wss://127.0.0.1:" + relay.getLocalPort());
    }

    private NmaControllerService service(String relayAddress) {
        Controller.Details details = new Controller.Details();
        details.pKDevice = SERIAL;
        details.serverRelay = relayAddress;
        // The connectivity source always reports online and never emits a change, so only the
        // test's own calls start a connection.
        return new NmaControllerService(details, null, () -> { }, new InternetConnectionUpdates() {
            @Override
            public boolean isConnectedToInternet() {
                return true;
            }

            @Override
            public Observable<Boolean> getInternetConnectionObservable() {
                return Observable.never();
            }
        });
    }

    private static void assertContacted(ServerSocket socket) throws IOException {
        // accept blocks for at most 10 seconds, after which SocketTimeoutException fails the test.
        socket.setSoTimeout(10_000);
        try (Socket connection = socket.accept()) {
            assertNotNull(connection);
        }
    }

    private static void assertNotContacted(ServerSocket socket) throws IOException {
        // Any connection within one second fails the test; the timeout is the passing path. It
        // runs after assertContacted, so the window starts once the expected socket has been
        // reached.
        socket.setSoTimeout(1_000);
        try (Socket ignored = socket.accept()) {
            fail("unexpected connection to port " + socket.getLocalPort());
        } catch (SocketTimeoutException expected) {
            // nobody came
        }
    }

    @Test
    public void discoveredHubIsReachedAtItsLocalAddress() throws IOException {
        service().updateLocalInfo(
                new LocalControllerAccessKey(SERIAL, "local-user", "local-password", "key-hash"),
                new LocalControllerInfo("127.0.0.1", String.valueOf(hub.getLocalPort()), "hub.local", SERIAL, "", "", ""),
                true);

        assertContacted(hub);
        assertNotContacted(relay);
    }

    @Test
    public void withoutLocalAddressTheRelayIsUsed() throws IOException {
        // The error handler is empty, so the failed handshake on the bare socket is not reported
        // as an unhandled error.
        service().connect().subscribe((connected) -> { }, (error) -> { });

        assertContacted(relay);
        assertNotContacted(hub);
    }

    @Test
    public void emptyRelayAddressIsRefused() {
        // An empty relay address must make connect fail with IllegalArgumentException within 5
        // seconds.
        service("").connect()
                .test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(IllegalArgumentException.class);
    }
}
