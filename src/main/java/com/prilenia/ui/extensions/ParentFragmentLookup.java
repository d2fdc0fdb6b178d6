/*
 * Finds the nearest ancestor fragment whose class equals one supplied by a provider, and returns
 * it as a ViewModelStoreOwner so a view model can be scoped to that ancestor.
 */
package com.prilenia.ui.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentLookup extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
  @Override
  public final ViewModelStoreOwner invoke() {
    Fragment parentFragment = fragment.getParentFragment();
    Class<?> parentClass = parentClassProvider.invoke();
    // The search starts at the parent rather than this fragment and compares exact classes, so a
    // subclass of the wanted class is skipped; the provider is called again on each invoke.
    while (null != parentFragment && !Intrinsics.areEqual(parentFragment.getClass(), parentClass)) {
      parentFragment = parentFragment.getParentFragment();
    }
    if (null == parentFragment) {
      throw new IllegalArgumentException("Parent fragment of " + parentClass + " not found");
    }
    return parentFragment;
  }

  public ParentFragmentLookup(Fragment fragment, Function0<? extends Class<?>> parentClassProvider) {
    super(0);
    this.fragment = fragment;
    this.parentClassProvider = parentClassProvider;
  }

  final Fragment fragment;
  final Function0<? extends Class<?>> parentClassProvider;
}
