/*
 * Wraps a no-argument callback so a list entry can react to a click; click runs the callback
 * passed at construction, which must not be null.
 */
package com.prilenia.uipro.learningmode.discovereddevices.items;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableItem {
    private final kotlin.jvm.functions.Function0<Unit> onClick;

    public ClickableItem(kotlin.jvm.functions.Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
    }

    public final void click() {
        onClick.invoke();
    }
}
