/*
 * Kotlin one-argument function object that wraps its string in HTML bold tags; its shared instance
 * is the per-name transform when scene names are joined into warning lines.
 */
package com.prilenia.devicegroups;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BoldTagWrapper extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final BoldTagWrapper instance = new BoldTagWrapper();

    BoldTagWrapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "<b>" + it + "</b>";
    }
}
