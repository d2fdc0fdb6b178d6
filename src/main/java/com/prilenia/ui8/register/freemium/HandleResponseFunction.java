/*
 * Kotlin function reference bound to a CreateAccountViewModel that forwards each boolean result to
 * its handleResponse bridge.
 */
package com.prilenia.ui8.register.freemium;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

final class HandleResponseFunction extends FunctionReferenceImpl implements Function1 {
    HandleResponseFunction(Object obj) {
        // Passes arity 1, the bound receiver, and the target's name and JVM signature.
        super(1, obj, CreateAccountViewModel.class, "handleResponse", "handleResponse(Z)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Boolean and returns Unit after forwarding.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        CreateAccountViewModel.handleResponse((CreateAccountViewModel) this.receiver, z);
    }
}
