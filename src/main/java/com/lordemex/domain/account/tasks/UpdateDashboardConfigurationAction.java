/*
 * Saves through the last account only, and fails instead of emitting false when there is none.
 */
package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.domain.usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

/**
 * Task to save the given dashboard configuration of a unit through the last account's credentials service.
 */
public final class UpdateDashboardConfigurationAction implements UseCase<Boolean> {

    private final DashboardConfiguration dashboardConfiguration;
    private final String unitId;

    public UpdateDashboardConfigurationAction(String unitId,
                                              DashboardConfiguration dashboardConfiguration) {
        // Null arguments throw a NullPointerException at construction, so execute never sends a
        // request with a null unit or configuration.
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(dashboardConfiguration, "dashboardConfiguration");

        this.unitId = unitId;
        this.dashboardConfiguration = dashboardConfiguration;
    }

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // With no account the Observable signals an error carrying this message, so callers must
        // handle onError rather than a false item.
        if (account == null) {
            Observable<Boolean> error = Observable.error(new Throwable("Failed to update dashboard configuration. Account is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(Throwable(\"Failed …ation. Account is null\"))");
            return error;
        }

        // Whatever item the update emits becomes true; errors from the service pass through
        // unchanged.
        Observable<Boolean> update = account.getCredentialsService()
                .updateDashboardConfiguration(unitId, dashboardConfiguration)
                .map(v -> true);
        // Throws a NullPointerException if the composed chain is null, before returning it to a
        // caller that expects a non-null Observable.
        Intrinsics.checkNotNullExpressionValue(update, "account.credentialsServi…            .map { true }");
        return update;
    }
}
