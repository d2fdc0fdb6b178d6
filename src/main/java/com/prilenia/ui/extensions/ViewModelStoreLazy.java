/*
 * Produces a ViewModelStore on demand by calling the supplied owner producer each time invoke
 * runs; nothing is cached, so the owner is looked up on every call.
 */
package com.prilenia.ui.extensions;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLazy extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  @Override
  public final ViewModelStore invoke() {
    return this.ownerProducer.invoke().getViewModelStore();
  }

  public ViewModelStoreLazy(Function0<? extends ViewModelStoreOwner> ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  final Function0<? extends ViewModelStoreOwner> ownerProducer;
}
