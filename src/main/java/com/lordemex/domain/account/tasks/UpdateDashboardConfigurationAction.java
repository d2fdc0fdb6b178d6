package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.DashboardConfiguration;
import com.lordemex.domain.usecase.UseCase;

import kotlin.i0.e.n_2;

import l.e_2;

/**
 * Task to save the given dashboard configuration of a unit through the last account's credentials service.
 */
public final class UpdateDashboardConfigurationAction implements UseCase<Boolean> {

    /**
     * Both arguments must be non-null; the checks throw on construction otherwise.
     */
    private final DashboardConfiguration dashboardConfiguration;
    private final String unitId;

    public UpdateDashboardConfigurationAction(String unitId,
                                              DashboardConfiguration dashboardConfiguration) {
        n_2.e(unitId, "unitId");
        n_2.e(dashboardConfiguration, "dashboardConfiguration");

        this.unitId = unitId;
        this.dashboardConfiguration = dashboardConfiguration;
    }

    @Override
    public e_2<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // With no account the stream fails with an error rather than emitting false.
        if (account == null) {
            e_2<Boolean> error = e_2.B(new Throwable("Failed to update dashboard configuration. Account is null"));
            n_2.d(error, "error(Throwable(\"Failed …ation. Account is null\"))");
            return error;
        }

        e_2<Boolean> update = account.getCredentialsService()
                .updateDashboardConfiguration(unitId, dashboardConfiguration)
                .W(v -> true);
        n_2.d(update, "account.credentialsServi…            .map { true }");
        return update;
    }
}
