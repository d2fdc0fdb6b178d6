/*
 * Wraps buildDescription as the Kotlin Function1 that joinToString in describeActions applies to
 * each action, turning every action into its display text through the shared describer instance.
 */
package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActionTextMapper extends Lambda<CharSequence> implements Function1<HttpActionData, CharSequence> {
    public static final ActionTextMapper instance;

    @Override
    public final CharSequence invoke(HttpActionData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ActionDescriber.describeAction(ActionDescriber.instance, it);
    }

    ActionTextMapper() {
        // Arity 1: the function takes one argument.
        super(1);
    }

    static {
        instance = new ActionTextMapper();
    }
}
