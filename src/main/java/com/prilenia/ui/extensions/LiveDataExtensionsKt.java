/*
 * Wraps LiveData observation so the callback sees only non-null values. The observer is bound to
 * the given LifecycleOwner, which starts and stops delivery along with its lifecycle.
 */
package com.prilenia.ui.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {

  /**
   * Observes the LiveData and calls the callback only when the value is not null.
   */
  public static final <T> void observeNonNull(LiveData<T> liveData,
                                              LifecycleOwner lifecycleOwner,
                                              final Function1<? super T, Unit> callback) {
    Intrinsics.checkNotNullParameter(liveData, "<this>");
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(callback, "callback");
    liveData.observe(lifecycleOwner, value -> invokeIfNotNull(callback, value));
  }

  private static final void invokeIfNotNull(Function1 $callback, Object it) {
    Intrinsics.checkNotNullParameter($callback, "$callback");
    // Null emissions are dropped without notice, so a LiveData that is set back to null gives the
    // callback no signal.
    if (it != null) {
      $callback.invoke(it);
    }
  }
}
