/*
 * Analytics event recording one edit on a dashboard mode, sent under a fixed event name with three
 * bundle entries: the edited mode, the kind of edit and the new value.
 */
package com.prilenia.ui8.dashboard.actions;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardModesEdit extends AnalyticsEvent {
    /**
     * The label, not the constant name, is what goes into the event's action entry; for example
     * ARMED_SIREN is sent as "Set Siren Armed Switch".
     */
    public enum ModeEditType {
        CUSTOM_SETTINGS_SWITCH("Custom Settings Switch"),
        ARMED_DEVICE_SWITCH("Set Device Armed Switch"),
        CHANGE_MODE_DELAY("New Change Mode Delay"),
        USERS_TO_NOTIFY("Set Users To Notify"),
        USERS_TO_NOTIFY_DELAY("Set Users To Notify Delay"),
        ARMED_SIREN("Set Siren Armed Switch");

        private final String label;

        ModeEditType(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
    }

    public DashboardModesEdit(String editedMode, ModeEditType action, String value) {
        // The bundle is built inside the superclass call because that call has to come first, so
        // the parameter checks below run only afterwards.
        super("Dashboard_Modes_Edit", BundleKt.bundleOf(TuplesKt.to("edit_mode", editedMode), TuplesKt.to("action", action.getLabel()), TuplesKt.to("value", value)));
        Intrinsics.checkNotNullParameter(editedMode, "editedMode");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
