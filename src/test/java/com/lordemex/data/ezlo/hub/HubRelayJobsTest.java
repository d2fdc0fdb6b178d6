/*
 * Runs hub requests the way the app does, against a local server that plays the account service,
 * the device registry and the hub. setUp starts the server on a free port and points every auth
 * and controller address at it. It then creates an account that owns one controller, logs in and
 * connects the account's connection service to that hub. send wraps a request body in a
 * ControllerRequest and blocks for the typed reply. broadcasts subscribes to the hub connection's
 * broadcast stream. Each test subscribes before it sends, so broadcasts caused by the command are
 * recorded. tearDown disconnects and then stops the server.
 */
package com.lordemex.data.ezlo.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ItemsOfDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScene;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenes;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.SceneRun;
import com.lordemex.data.ezlo.models.ControllerRequest;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.prilenia.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * A signed-in user's hub reached as the app reaches it: the account's controller connections
 * service connects to the hub through its relay (from the device registry), and the hub requests
 * the request classes build go over that WebSocket; the stand-in hub answers and broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class HubRelayJobsTest {

    /**
     * Shared by setUp, the tests and tearDown. The tests read hub state from it directly, so they
     * do not depend on the app's view of the hub.
     */
    private final StandInServer server = new StandInServer();
    /**
     * Holds the controller identifier returned by addController. It is used as the connect target
     * and as the request's controller.
     */
    private String hub;
    private ControllerConnectionsService connections;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. hostPort then gives the address that every
        // configured server uses.
        server.start(0);
        String host = server.hostPort();
        Injection.initialize(RuntimeEnvironment.getApplication(), null);
        AuthConfiguration auth = new AuthConfiguration(host);
        auth.setServerAuth(host);
        auth.setServerAuthAlt(host);
        auth.setPkOem("1");
        ControllerConfiguration controllers = new ControllerConfiguration();
        controllers.setServerController(host);
        controllers.setServerControllerAlt(host);
        controllers.setServerCloudEzlo(host);
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth, controllers, new LinkedinConfiguration());

        // The account must exist and own the controller before logIn, so the login sees this hub.
        server.createAccount("carol", "carol@example.com", "Secret-3");
        hub = server.addController("carol");
        // toBlocking().first() holds setUp until login emits its first value.
        Injection.provideAccounts().logIn("carol", "Secret-3", false).toBlocking().first();
        connections = Injection.provideControllerConnectionsService().blockingGet();
        // A connection that does not report success within 30 seconds fails setUp.
        assertTrue(connections.connect(Collections.singletonList(hub)).timeout(30, TimeUnit.SECONDS).blockingGet());
    }

    @After
    public void tearDown() throws Exception {
        // connections is null when setUp failed before it was assigned. A disconnect error is
        // turned into false, so it does not hide the test's own failure and the server still
        // stops.
        if (connections != null) connections.disconnect().onErrorReturnItem(false).blockingGet();
        server.stop();
    }

    /** Sends a hub request as the app's request classes do (ControllerRequest by body id and controller). */
    private <T> T send(WsRequestBody body, Class<T> responseType) {
        // The request's id is the body's id, and each call blocks for at most 20 seconds.
        return connections.<T>executeRequest(new ControllerRequest<>(body.getId(), hub, body, responseType, false))
                .timeout(20, TimeUnit.SECONDS).blockingGet();
    }

    private <T> TestObserver<T> broadcasts(Class<T> type) {
        // The hub's connection must also be a BroadcastService; otherwise this cast throws.
        BroadcastService controller = (BroadcastService) connections.getControllerConnection(hub).blockingGet();
        // test() subscribes at once, so only broadcasts emitted after this call are collected.
        return controller.registerBroadcast(type).test();
    }

    private Item item(String deviceName, String itemName) {
        // Fetches the full item list on every call. It returns the first item matching both names,
        // or fails with an AssertionError when none match.
        for (Item item : send(HubReqBodyBuilder.INSTANCE.items(), ItemsOfDevice.class).getItems()) {
            if (deviceName.equals(item.getDeviceName()) && itemName.equals(item.getName())) return item;
        }
        throw new AssertionError("no item " + itemName + " on " + deviceName);
    }

    @Test
    public void switchingALightOnChangesTheHubAndIsBroadcastBack() {
        Item light = item("Living Room Light", "switch");
        TestObserver<Item> updates = broadcasts(Item.class);

        send(HubReqBodyBuilder.INSTANCE.sendCommandToDevice(light.get_id(), true), ResultCommon.class);

        assertEquals("true", server.itemValue(hub, "Living Room Light", "switch"));
        // awaitCount waits for a bounded time only. If nothing arrives, get(0) below fails the
        // test.
        updates.awaitCount(1);
        assertEquals(light.get_id(), updates.values().get(0).get_id());
        assertEquals(Boolean.TRUE, updates.values().get(0).getValue());
    }

    @Test
    public void runningASceneSetsItsDevices() {
        HubScene allOn = null;
        for (HubScene scene : send(HubReqBodyBuilder.INSTANCE.getScenesList(), HubScenes.class).getScenes()) {
            // The last scene with this name wins. If none matches, allOn stays null and the
            // runScene line throws.
            if ("All lights on".equals(scene.getName())) allOn = scene;
        }
        TestObserver<SceneRun> progress = broadcasts(SceneRun.class);

        send(HubReqBodyBuilder.INSTANCE.runScene(allOn.get_id()), ResultCommon.class);

        assertEquals("true", server.itemValue(hub, "Living Room Light", "switch"));
        assertEquals("100", server.itemValue(hub, "Kitchen Dimmer", "dimmer"));
        // Waits for two scene-run broadcasts and expects the second to report the scene as
        // finished.
        progress.awaitCount(2);
        assertEquals("finished", progress.values().get(1).getStatus());
    }
}
