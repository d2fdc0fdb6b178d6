package com.lordemex.domain;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerConnectionServiceFactory;
import com.lordemex.data.utils.Func1NonNull;
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration;
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols;
import com.prilenia.stubs.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Test setup shared by the domain tests: the app's configuration pointed at the stand-in server, a
 * signed-in user, and (for use cases that reach a hub through the legacy controller requests, which
 * the stand-in does not serve) a controller whose connection service records each request method
 * called and answers it with {@link #answer}.
 */
public final class StandInSession {

    /** Each request made through the fake connection: "Interface.method [args]". */
    public final List<String> requests = new ArrayList<>();
    /** The arguments of the last call of each request method, by "Interface.method". */
    public final Map<String, Object[]> args = new HashMap<>();
    /** Answers a request method (by name) of the fake connection; an Rx Observable or a plain value. */
    public Function<Method, Object> answer = m -> Observable.just("OK");

    public StandInSession(StandInServer server, ControllerConnectionServiceFactory factory, String user) throws Exception {
        server.start(0);
        String host = server.hostPort();
        Injection.initialize(RuntimeEnvironment.getApplication(), factory);
        AuthConfiguration auth = new AuthConfiguration(host);
        auth.setServerAuth(host);
        auth.setServerAuthAlt(host);
        auth.setPkOem("1");
        ControllerConfiguration controllers = new ControllerConfiguration();
        controllers.setServerController(host);
        controllers.setServerControllerAlt(host);
        controllers.setServerCloudEzlo(host);
        ConfigurationHolder.init(new SchemaProtocols("http://%s", "tcp://%s"), auth, controllers, new LinkedinConfiguration());
        server.createAccount(user, user + "@example.com", "Secret-1");
        Injection.provideAccounts().logIn(user, "Secret-1", false).toBlocking().first();
    }

    /** Signs in and makes a controller of the account whose connection is the recording fake. */
    public static StandInSession withRecordedController(StandInServer server, String user) throws Exception {
        StandInSession[] session = new StandInSession[1];
        session[0] = new StandInSession(server, (key, configuration, provider) ->
                session[0].recording(com.lordemex.data.service.ControllerConnectionService.class), user);
        Injection.provideAccounts().getLastAccount().createController(
                new Controller.Simple("35000001", null, null, null, null, null, null, null, null, null, null, null));
        session[0].requests.clear();
        return session[0];
    }

    /** A recording stand-in of a data-layer interface; operations given to execute*Request run on one. */
    @SuppressWarnings("unchecked")
    public <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            if (args != null && args.length == 1 && args[0] instanceof Func1NonNull) {
                Class<?> requests = (Class<?>) ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
                return ((Func1NonNull<Object, Object>) args[0]).call(recording(requests));
            }
            requests.add(type.getSimpleName() + "." + method.getName() + " " + (args == null ? "[]" : Arrays.deepToString(args)));
            this.args.put(type.getSimpleName() + "." + method.getName(), args);
            if (method.getReturnType().isInterface() && !method.getReturnType().getName().startsWith("rx.")
                    && method.getReturnType().getName().startsWith("com.lordemex")) {
                return recording(method.getReturnType());
            }
            return answer.apply(method);
        });
    }

    /** The use cases answer on the main thread: run its looper until the answer is in. */
    public static <T> TestSubscriber<T> await(Observable<T> observable) {
        TestSubscriber<T> result = new TestSubscriber<>();
        observable.subscribe(result);
        long end = System.currentTimeMillis() + 20_000;
        while (result.getCompletions() == 0 && result.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }
}
