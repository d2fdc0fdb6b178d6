/*
 * Lazily supplies the view's Context as a LifecycleOwner, throwing a RuntimeException when the
 * context is not one.
 */
package com.prilenia.ui8.zwavesettings.textparameter;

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
    // A null context also fails the instanceof test, so it ends in the same "not found" exception.
    if (!(context instanceof LifecycleOwner))
      context = null; 
    if (context != null)
      return (LifecycleOwner)context; 
    throw new RuntimeException("LifecycleOwner not found");
  }
}
