/*
 * Replaces whatever fragment fills a container inside this fragment by passing its child fragment
 * manager to the FragmentManager helper.
 */
package com.prilenia.ui.extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentChildExtensionsKt {

  /**
   * Sets the `newFragment` as the given `containerId`'s fragment in this fragment's child fragment manager.
   */
  public static final void replaceChildFragment(Fragment fragment,
                                                int containerId,
                                                Fragment newFragment) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    Intrinsics.checkNotNullParameter(newFragment, "newFragment");
    // The child manager ties the new fragment's lifecycle to this fragment, so containerId must
    // name a view inside this fragment's layout.
    FragmentManager fragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
    FragmentManagerExtensionsKt.replaceFragment(fragmentManager, containerId, newFragment);
  }
}
