/*
 * Maps a smart-start node status string to display text and a colour, both read from the Context's
 * resources. getStatusStyle returns a Pair of label and resolved colour for four known statuses,
 * with a gray "unknown" fallback. getStatusDescription returns longer text for three statuses and
 * an empty string otherwise. Both methods accept null and treat it like an unrecognised status.
 */
package com.prilenia.shell.telephony;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lordemex.android.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SmartStartStatusFormatter {

    /**
     * Used for every string and colour lookup, so results follow this Context's resources.
     */
    private final Context context;

    public SmartStartStatusFormatter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The second Pair element is a resolved colour int from ContextCompat.getColor, not a resource
     * id; e.g. "added" gives the included label with the included_green colour value.
     */
    public final Pair<String, Integer> getStatusStyle(String smartStartNodeStatus) {
        if (smartStartNodeStatus != null) {
            switch (smartStartNodeStatus) {
                case "otherNetwork":
                    return new Pair<>(this.context.getString(R.string.ui8_smart_start_other_system_device),
                            ContextCompat.getColor(this.context, R.color.failed_red));
                case "failed":
                    return new Pair<>(this.context.getString(R.string.ui8_smart_start_failed),
                            ContextCompat.getColor(this.context, R.color.failed_red));
                case "added":
                    return new Pair<>(this.context.getString(R.string.ui8_smart_start_included),
                            ContextCompat.getColor(this.context, R.color.included_green));
                case "notDetected":
                    return new Pair<>(this.context.getString(R.string.ui8_smart_start_pending),
                            ContextCompat.getColor(this.context, R.color.pending_gray));
                default:
                    break;
            }
        }

        // Reached for null or any other string, such as "Added", since switch matching on strings
        // is exact and case-sensitive.
        return new Pair<>(this.context.getString(R.string.unknown), ContextCompat.getColor(this.context, R.color.pending_gray));
    }

    public final String getStatusDescription(String smartStartNodeStatus) {
        String description;
        if (smartStartNodeStatus != null) {
            label41:
            {
                // Switches on the string's hash and then confirms with equals, so another string
                // sharing a case's hash ends in the empty result.
                switch (smartStartNodeStatus.hashCode()) {
                    case -1646436098:
                        if (smartStartNodeStatus.equals("otherNetwork")) {
                            description = this.context.getString(R.string.ui8_smart_start_other_system_device_description);
                            Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri…ystem_device_description)");
                            return description;
                        } else {
                            break label41;
                        }
                    case -1281977283:
                        if (smartStartNodeStatus.equals("failed")) {
                            description = this.context.getString(R.string.ui8_smart_start_failed);
                            Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.string.ui8_smart_start_failed)");
                            return description;
                        } else {
                            break label41;
                        }
                    case 1467261557:
                        if (smartStartNodeStatus.equals("notDetected")) {
                            description = this.context.getString(R.string.ui8_smart_start_pending_description);
                            Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri…tart_pending_description)");
                            return description;
                        }
                    // A hash match on the notDetected case whose equals check fails falls through
                    // to here, like any unmatched hash.
                    default:
                        break label41;
                }
            }
        }

        // Also returned for "added", which has a style but no description case.
        description = "";
        return description;
    }
}
