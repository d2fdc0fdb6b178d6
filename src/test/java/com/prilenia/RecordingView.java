package com.prilenia;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A screen's view interface that records each call the presenter makes on it (name and arguments). */
public final class RecordingView {

    public final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            synchronized (calls) {
                calls.add(call);
            }
            Class<?> r = method.getReturnType();
            return r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
        });
    }

    /** The arguments of the last call of the named method, or null when it was not called. */
    public Object[] last(String name) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i)[0].equals(name)) return calls.get(i);
        }
        return null;
    }

    /** Runs the main looper until the named method has been called (at most 20 s). */
    public Object[] await(String name) throws InterruptedException {
        for (int i = 0; i < 400 && last(name) == null; i++) {
            StandInHub.idle();
            Thread.sleep(50);
        }
        return last(name);
    }
}
