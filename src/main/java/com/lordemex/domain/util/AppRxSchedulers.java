package com.lordemex.domain.util;

import g.a.x;

/**
 * Holds the schedulers used for each kind of work, so tests can pass in their own.
 */
public final class AppRxSchedulers {

    private final x database;
    private final x disk;

    private final x network;

    private final x main;

    private final x computation;

    public AppRxSchedulers(x database, x disk, x network, x main, x computation) {
        kotlin.i0.e.n_2.e(database, "database");
        kotlin.i0.e.n_2.e(disk, "disk");
        kotlin.i0.e.n_2.e(network, "network");
        kotlin.i0.e.n_2.e(main, "main");
        kotlin.i0.e.n_2.e(computation, "computation");
        this.database = database;
        this.disk = disk;
        this.network = network;
        this.main = main;
        this.computation = computation;
    }

    public final x getDatabase() {
        return this.database;
    }

    public final x getMain() {
        return this.main;
    }

    public final x getNetwork() {
        return this.network;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRxSchedulers)) {
            return false;
        }
        AppRxSchedulers appRxSchedulers = (AppRxSchedulers) obj;
        if (!kotlin.i0.e.n_2.a(this.database, appRxSchedulers.database)) {
            return false;
        }
        if (!kotlin.i0.e.n_2.a(this.disk, appRxSchedulers.disk)) {
            return false;
        }
        if (!kotlin.i0.e.n_2.a(this.network, appRxSchedulers.network)) {
            return false;
        }
        if (!kotlin.i0.e.n_2.a(this.main, appRxSchedulers.main)) {
            return false;
        }
        return kotlin.i0.e.n_2.a(this.computation, appRxSchedulers.computation);
    }

    @Override
    public int hashCode() {
        // Standard 31-based hash over all five schedulers in field order, matching the fields
        // compared in equals.
        return (((((((this.database.hashCode() * 31) + this.disk.hashCode()) * 31) + this.network.hashCode()) * 31) + this.main.hashCode()) * 31) + this.computation.hashCode();
    }

    @Override
    public String toString() {
        return "AppRxSchedulers(database=" + this.database + ", disk=" + this.disk + ", network=" + this.network + ", main=" + this.main + ", computation=" + this.computation + ')';
    }
}
