/*
 * Singleton analytics event named Energy_Accounts; the private constructor keeps INSTANCE the only
 * object.
 */
package com.prilenia.ui8.dashboard.actions;

public final class EnergyAccounts extends AnalyticsEvent {
    public static final EnergyAccounts INSTANCE = new EnergyAccounts();

    private EnergyAccounts() {
        super("Energy_Accounts");
    }
}
