/*
 * Supplies ValueInputView's lifecycle owner lazily by returning the stored context when it is
 * itself a LifecycleOwner, such as a FragmentActivity. Any other context throws "LifecycleOwner
 * not found", including a wrapper around an activity, because the context is not unwrapped.
 */
package com.prilenia.ui8.zwavesettings.valueinput;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LifecycleOwnerProvider extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    final Context context;

    LifecycleOwnerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final LifecycleOwner invoke() {
        Context context = this.context;
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        if (owner != null) {
            return owner;
        }
        throw new RuntimeException("LifecycleOwner not found");
    }
}
