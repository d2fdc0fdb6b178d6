package com.prilenia.uipro.learningmode.discovereddevices.items;

import kotlin.b0;
import kotlin.i0.e.n_2;

/**
 * Wraps a no-argument callback so a list row can trigger it without knowing what it does.
 */
public final class ClickableItem {
    private final kotlin.i0.d.a_2<b0> onClick;

    public ClickableItem(kotlin.i0.d.a_2<b0> onClick) {
        n_2.e(onClick, "onClick");
        this.onClick = onClick;
    }

    public final void click() {
        onClick.invoke();
    }
}
