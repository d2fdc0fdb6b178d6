/*
 * Error callback for the configurator subscription. A single shared instance logs the throwable's
 * message through Timber at error level and returns Unit.
 */
package com.prilenia.uipro.energymonitoring;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class SetupErrorLogger
        extends Lambda<Unit>
        implements Function1<Throwable, Unit>
{
    public static final SetupErrorLogger INSTANCE = new SetupErrorLogger();

    SetupErrorLogger()
    {
        // Arity 1 matches the single Throwable parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(final Throwable throwable)
    {
        Timber.e("Failed to send Configurator parameters: " + throwable.getMessage());
        return Unit.INSTANCE;
    }
}
