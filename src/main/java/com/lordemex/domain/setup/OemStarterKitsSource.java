/*
 * Fetches the starter kit list for one OEM name from the wizard data provider chosen by
 * environment and provider version.
 */
package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class OemStarterKitsSource implements UseCase<StarterKitList> {

    private final String environment;

    private final String oemName;
    private final int providerVersion;

    public OemStarterKitsSource(String oemName, String environment, int providerVersion) {
        // A null oemName or environment throws at construction, so execute never receives null
        // values for them.
        Intrinsics.checkNotNullParameter(oemName, "oemName");
        Intrinsics.checkNotNullParameter(environment, "environment");
        this.oemName = oemName;
        this.environment = environment;
        this.providerVersion = providerVersion;
    }

    @Override
    public Observable<StarterKitList> execute() {
        Observable<StarterKitList> oemStarterKits = Injection.getAtomWizardDataProvider(this.environment, this.providerVersion).getOemStarterKits(this.oemName);
        // Throws a NullPointerException if the provider returns null instead of a stream.
        Intrinsics.checkNotNullExpressionValue(oemStarterKits, "getAtomWizardDataProvide\u2026etOemStarterKits(oemName)");
        return oemStarterKits;
    }
}
