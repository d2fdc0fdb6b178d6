package com.lordemex.domain.setup;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList;
import com.lordemex.domain.usecase.UseCase;

import kotlin.i0.e.n_2;

import l.e_2;

/**
 * Loads an OEM's starter kits from the Atom wizard provider for the given environment and version.
 */
public final class OemStarterKitsSource implements UseCase<StarterKitList> {

    private final String environment;

    private final String oemName;
    private final int providerVersion;

    public OemStarterKitsSource(String oemName, String environment, int providerVersion) {
        // oemName and environment must be non-null; providerVersion is a primitive and has no such
        // check.
        n_2.e(oemName, "oemName");
        n_2.e(environment, "environment");
        this.oemName = oemName;
        this.environment = environment;
        this.providerVersion = providerVersion;
    }

    @Override
    public e_2<StarterKitList> execute() {
        e_2<StarterKitList> oemStarterKits = Injection.getAtomWizardDataProvider(this.environment, this.providerVersion).getOemStarterKits(this.oemName);
        n_2.d(oemStarterKits, "getAtomWizardDataProvide\u2026etOemStarterKits(oemName)");
        return oemStarterKits;
    }
}
