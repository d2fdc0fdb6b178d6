package com.prilenia.ui8.controller.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloRoom;
import com.lordemex.data.service.mios.http.controller.HttpControllerConnectionServiceFactory;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.lordemex.data.service.mios.models.controller.devicewizard.DataDecoderImpl;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.prilenia.stubs.server.StandInServer;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

/**
 * Rooms of the selected hub, through the room requests the screens use (with the app's schedulers:
 * results arrive on the main looper); the stand-in hub keeps the rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomRepositoryTest {

    private final StandInServer server = new StandInServer();
    private ControllerConnectionsService connections;
    private RoomRepository rooms;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        String host = server.hostPort();
        // the controller services the Application hands the data layer
        Injection.initialize(RuntimeEnvironment.getApplication(), new HttpControllerConnectionServiceFactory(
                new DataDecoderImpl<>(HttpUserData.class), new DataDecoderImpl<>(HttpWizardData.class),
                new DataDecoderImpl<>(HttpWizardSteps.class)));
        AuthConfiguration auth = new AuthConfiguration(host);
        auth.setServerAuth(host);
        auth.setServerAuthAlt(host);
        auth.setPkOem("1");
        ControllerConfiguration controllers = new ControllerConfiguration();
        controllers.setServerController(host);
        controllers.setServerControllerAlt(host);
        controllers.setServerCloudEzlo(host);
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth, controllers, new LinkedinConfiguration());

        server.createAccount("dana", "dana@example.com", "Secret-4");
        String hub = server.addController("dana");
        Injection.provideAccounts().logIn("dana", "Secret-4", false).toBlocking().first();
        Injection.provideAccounts().getLastAccount().createController(
                new Controller.Simple(hub, null, null, null, null, null, null, null, null, null, null, null));
        connections = Injection.provideControllerConnectionsService().blockingGet();
        assertTrue(connections.connect(Collections.singletonList(hub)).timeout(30, TimeUnit.SECONDS).blockingGet());
        rooms = new RoomRepository(new NmaRequestManager(new AppRxSchedulersModule().createAppRxSchedulers()));
    }

    @After
    public void tearDown() throws Exception {
        if (connections != null) connections.disconnect().onErrorReturnItem(false).blockingGet();
        server.stop();
    }

    /** Runs the main looper until the single has ended. */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 400 && observer.valueCount() + observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.await(50, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    @Test
    public void aCreatedRoomIsListedAndAMissingOneCannotBeDeleted() throws Exception {
        await(rooms.createRoom("Attic")).assertNoErrors();

        List<EzloRoom> listed = await(rooms.getRooms()).assertNoErrors().values().get(0);
        boolean found = false;
        for (EzloRoom room : listed) found |= "Attic".equals(room.getName());
        assertTrue(found);

        assertEquals(1, await(rooms.deleteRoom("no-such-room")).errorCount());
    }
}
