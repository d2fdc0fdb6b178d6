/*
 * Swaps the fragment shown in a container through a single FragmentManager transaction.
 */
package com.prilenia.ui.extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentManagerExtensionsKt {

  /**
   * Sets the `newFragment` as the given `containerId`'s fragment in a new transaction.
   */
  public static final void replaceFragment(FragmentManager fragmentManager,
                                           int containerId,
                                           Fragment newFragment) {
    Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
    Intrinsics.checkNotNullParameter(newFragment, "fragment");

    // replace removes any fragments already in the container first; commit runs later rather than
    // at once, adds nothing to the back stack and throws once the host has saved its state.
    fragmentManager
        .beginTransaction()
        .replace(containerId, newFragment)
        .commit();
  }
}
