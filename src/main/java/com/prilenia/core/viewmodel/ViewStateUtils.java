/*
 * Saves and restores a presenter's Parcelable state under the "currentState" Bundle key, acting
 * only on presenters that implement StateHolder.
 */
package com.prilenia.core.viewmodel;

import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.presenter.StateHolder;

@SuppressWarnings({ "WeakerAccess", "unused" })
public final class ViewStateUtils {

	// A null Bundle, as on a first creation, passes null to restoreState.
	public static <T extends PresenterLifecycle> void restoreState(final Bundle savedInstanceState, final T viewBinding) {
		if (viewBinding instanceof StateHolder) {
			((StateHolder) viewBinding).restoreState(savedInstanceState == null ? null : savedInstanceState.getParcelable("currentState"));
		}
	}

	public static <T extends PresenterLifecycle> void saveState(final Bundle outState, final T viewBinding) {
		if (viewBinding instanceof StateHolder) {
			// outState must be non-null, and the key must match the one restoreState reads.
			outState.putParcelable("currentState", ((StateHolder) viewBinding).saveState());
		}
	}
}
