package com.prilenia;

import java.util.function.BooleanSupplier;

/** Runs the main looper (where the screens' results arrive) until a condition holds or 20 s pass. */
public final class Until {

    private Until() {
    }

    public static boolean idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            StandInHub.idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
