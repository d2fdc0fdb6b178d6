/*
 * Holds five RxJava schedulers under named roles (database, disk, network, main, computation), so
 * callers choose threads by purpose instead of naming concrete schedulers. RxTransformersKt reads
 * the network and main schedulers from it: network for subscription and main for delivery.
 * Instances are immutable and compare by value, because all five fields take part in equals,
 * hashCode and toString.
 */
package com.lordemex.domain.util;

import io.reactivex.Scheduler;

public final class AppRxSchedulers {

    private final Scheduler database;
    private final Scheduler disk;

    private final Scheduler network;

    private final Scheduler main;

    private final Scheduler computation;

    /**
     * Every scheduler is required. A null argument throws NullPointerException, so no field is
     * ever null afterwards.
     */
    public AppRxSchedulers(Scheduler database, Scheduler disk, Scheduler network, Scheduler main, Scheduler computation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disk, "disk");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(main, "main");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(computation, "computation");
        this.database = database;
        this.disk = disk;
        this.network = network;
        this.main = main;
        this.computation = computation;
    }

    public final Scheduler getDatabase() {
        return this.database;
    }

    public final Scheduler getMain() {
        return this.main;
    }

    /**
     * The applyXxxSchedulers helpers use this scheduler as their subscribeOn scheduler.
     */
    public final Scheduler getNetwork() {
        return this.network;
    }

    /**
     * Two holders are equal only when each of the five schedulers is equal. Fields are checked in
     * declaration order and the check stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRxSchedulers)) {
            return false;
        }
        AppRxSchedulers appRxSchedulers = (AppRxSchedulers) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.database, appRxSchedulers.database)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.disk, appRxSchedulers.disk)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.network, appRxSchedulers.network)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.main, appRxSchedulers.main)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.computation, appRxSchedulers.computation);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 fold over the five fields in declaration order. No null
        // guard is needed because the constructor rejects nulls.
        return (((((((this.database.hashCode() * 31) + this.disk.hashCode()) * 31) + this.network.hashCode()) * 31) + this.main.hashCode()) * 31) + this.computation.hashCode();
    }

    @Override
    public String toString() {
        return "AppRxSchedulers(database=" + this.database + ", disk=" + this.disk + ", network=" + this.network + ", main=" + this.main + ", computation=" + this.computation + ')';
    }
}
