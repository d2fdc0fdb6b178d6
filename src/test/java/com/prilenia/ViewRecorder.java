package com.prilenia;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The screen side of a presenter test: a view interface whose calls are recorded (name and
 * arguments), answered from {@link #answers} (by method name) or with the type's default.
 */
public final class ViewRecorder {

    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object[]> args = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, Function<Object[], Object>> answers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
            calls.add(method.getName());
            args.put(method.getName(), a);
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).apply(a);
            Class<?> r = method.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    /** Runs the main looper until one of the named view methods has been called (up to 20 s); returns its name. */
    public String await(String... names) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            StandInHub.idle();
            for (String name : names) if (calls.contains(name)) return name;
            Thread.sleep(50);
        }
        throw new AssertionError("none of " + String.join(", ", names) + " called; calls: " + calls);
    }

    /** The first value of a use case that answers on the main thread (its looper runs meanwhile). */
    public static <T> T first(rx.Observable<T> observable) throws InterruptedException {
        rx.observers.TestSubscriber<T> result = new rx.observers.TestSubscriber<>();
        observable.take(1).subscribe(result);
        for (int i = 0; i < 400 && result.getCompletions() + result.getOnErrorEvents().size() == 0; i++) {
            StandInHub.idle();
            result.awaitTerminalEvent(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        result.assertNoErrors();
        return result.getOnNextEvents().get(0);
    }
}
