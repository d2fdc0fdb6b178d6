/*
 * TRIGGER_TYPE_COUNT equals the number of ItemTriggerKind constants (two), so it grows if a kind
 * is added.
 */
package com.prilenia.scene.constants;

import com.prilenia.scene.trigger.ItemTriggerKind;

public class TriggerConstants {
    public static final int TRIGGER_TYPE_COUNT = ItemTriggerKind.values().length;

    public static final CharSequence ARGUMENT_VALUE_KEY = "_ARGUMENT_VALUE_";
}
