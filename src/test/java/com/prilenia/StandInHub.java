package com.prilenia;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.ezlo.hub.ControllerConnectionsService;
import com.lordemex.data.service.mios.http.controller.HttpControllerConnectionServiceFactory;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.lordemex.data.service.mios.models.controller.devicewizard.DataDecoderImpl;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps;
import com.prilenia.core.viewmodel.ControllerConnectionManager;
import com.prilenia.stubs.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import timber.log.Timber;

/**
 * Test setup shared by the screen tests: the stand-in server started, the app's configuration and
 * data layer set up as the Application does (pointed at it), and optionally a signed-in user whose
 * controller (hub) the stand-in plays and which is connected.
 */
public final class StandInHub {

    public final StandInServer server = new StandInServer();
    public ControllerConnectionsService connections;
    /** The serial of the signed-in user's hub, once {@link #signInWithHub} has run. */
    public String hub;

    public StandInHub() throws Exception {
        // each test's Application plants a log tree; the tests share one process: keep the last
        List<Timber.Tree> trees = Timber.forest();
        for (int i = 0; i < trees.size() - 1; i++) Timber.uproot(trees.get(i));
        restart();
        server.start(0);
        String host = server.hostPort();
        Injection.initialize(RuntimeEnvironment.getApplication(), new HttpControllerConnectionServiceFactory(
                new DataDecoderImpl<>(HttpUserData.class), new DataDecoderImpl<>(HttpWizardData.class),
                new DataDecoderImpl<>(HttpWizardSteps.class)));
        AuthConfiguration auth = new AuthConfiguration(host);
        auth.setServerAuth(host);
        auth.setServerAuthAlt(host);
        auth.setPkOem("1");
        auth.xAppCloudHeader = ConfigurationHolder.getAuthConfiguration().xAppCloudHeader;
        ControllerConfiguration controllers = new ControllerConfiguration();
        controllers.setServerController(host);
        controllers.setServerControllerAlt(host);
        controllers.setServerCloudEzlo(host);
        controllers.setServerControllersLocator(host);
        controllers.setServerControllersLocatorAlt(host);
        controllers.setServerEula(host);
        controllers.setServerEulaAlt(host);
        controllers.setServerDownloads(host);
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth, controllers, new LinkedinConfiguration());
        // The device is online: its network has validated internet (the app's NetworkMonitor reads
        // that), and the process-wide internet state, which outlives earlier tests, says so.
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        ((InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates()).setInternetConnectionUpdate(true);
        // No screen is in front in view-model tests, and the app drops its hub connection 15 s after
        // going to the background (timers of earlier tests included): that watch is off here.
        ControllerConnectionManager.getInstance().setEnabled(false);
    }

    /** Creates the account on the stand-in and signs it in, with one hub selected (not connected). */
    public StandInHub signIn(String user, String password) throws Exception {
        server.createAccount(user, user + "@example.com", password);
        hub = server.addController(user);
        Injection.provideAccounts().logIn(user, password, false).toBlocking().first();
        Injection.provideAccounts().getLastAccount().createController(
                new Controller.Simple(hub, null, null, null, null, null, null, null, null, null, null, null));
        return this;
    }

    /** Creates the account on the stand-in and signs it in, with one hub selected and connected. */
    public StandInHub signInWithHub(String user, String password) throws Exception {
        signIn(user, password);
        connections = Injection.provideControllerConnectionsService().blockingGet();
        // A relay connect now and then never completes under load (cause not found, README "How
        // the tests run"): the setup tries up to three times.
        for (int attempt = 0; attempt < 3; attempt++) {
            // Waits with the main looper running: what the connection hands to the main thread must not stall it.
            TestObserver<Boolean> connected = connections.connect(Collections.singletonList(hub)).timeout(60, TimeUnit.SECONDS).test();
            while (connected.valueCount() + connected.errorCount() == 0) {
                idle();
                connected.await(50, TimeUnit.MILLISECONDS);
            }
            if (connected.valueCount() == 1 && connected.values().get(0)) return this;
        }
        throw new IllegalStateException("the stand-in hub did not connect");
    }

    /**
     * Drops the saved settings, accounts and sign-in state held in memory, as a new start of the
     * program does: the next use reads them back from the settings file (the tests of a class share
     * one process, so the app's singletons outlive a test).
     */
    public static void restart() throws Exception {
        for (Class<?> singleton : new Class<?>[]{SharedPreferencePersister.class, Accounts.class, AccountConnectionEvents.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public void stop() throws Exception {
        // the app's hub connections outlive the test: closed while the stand-in still answers
        await(Injection.provideControllerConnectionsService().flatMap(ControllerConnectionsService::disconnect)
                .onErrorReturnItem(false));
        server.stop();
    }

    /** Runs the main looper until the single has ended (the app's schedulers deliver there). */
    public static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        return await(single.test());
    }

    public static TestObserver<Void> await(Completable completable) throws InterruptedException {
        return await(completable.<Void>test());
    }

    private static <T> TestObserver<T> await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 400 && observer.valueCount() + observer.errorCount() + observer.completions() == 0; i++) {
            idle();
            observer.await(50, TimeUnit.MILLISECONDS);
        }
        idle();
        return observer;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
