/*
 * Immutable row model for one general alert. It pairs a NotificationId with a display name and a
 * callback, and triggerCallback hands the id back to that callback. The string key is derived from
 * the enum constant's name, and equality covers the id, the name and the callback.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralAlertViewData {

    @NonNull
    private final NotificationId notificationId;

    @NonNull
    private final String notificationKey;

    @NonNull
    private final String name;

    @NonNull
    private final Function1<NotificationId, Unit> callback;

    @NonNull
    public final String getNotificationKey() {
        return this.notificationKey;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public GeneralAlertViewData(
            @NonNull NotificationId notificationId,
            @NonNull String name,
            @NonNull Function1<? super NotificationId, Unit> callback
    ) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.notificationId = notificationId;
        this.name = name;
        // The wildcard type is narrowed for storage; the callback is only ever invoked with a
        // NotificationId, which ? super permits.
        this.callback = (Function1<NotificationId, Unit>) callback;
        // name() returns the constant's declared name, e.g. ADD_SERVICE_NOTIFICATION gives the key
        // "ADD_SERVICE_NOTIFICATION".
        this.notificationKey = this.notificationId.name();
    }

    public final void triggerCallback() {
        this.callback.invoke(this.notificationId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeneralAlertViewData)) {
            return false;
        } else {
            GeneralAlertViewData that = (GeneralAlertViewData) other;
            // Enum constants are singletons, so reference comparison is enough.
            if (this.notificationId != that.notificationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            // Callbacks are compared with their own equals, which for a plain lambda is identity,
            // so two rows with the same id and name but separately created callbacks are unequal.
            return Intrinsics.areEqual(this.callback, that.callback);
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal rows produce the same hash.
        int result = this.notificationId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.callback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DashboardGeneralAlertsViewData(notificationId=" + this.notificationId + ", name=" + this.name + ", callback=" + this.callback + ')';
    }
}
