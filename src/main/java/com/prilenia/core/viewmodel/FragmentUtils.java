package com.prilenia.core.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.presenter.MainView;
import com.lordemex.android.R;

/**
 *
 * The utility class for working with Fragments
 */

@SuppressWarnings({ "WeakerAccess", "unused" })
public final class FragmentUtils {

	// Returns the parent fragment if it is a MainView, otherwise the context, cast without a
	// check.
	public static MainView getPresenter(Fragment fragment) {
		return findParent(fragment, MainView.class);
	}

	public static MessageAndProgressView getProgressListener(Fragment fragment) {
		return findParent(fragment, MessageAndProgressView.class);
	}

	/**
	 * Find a parent of the specified type from a fragment, first looking up to
	 * the parent fragment, then finally through the context
	 */
	public static <T> T findParent(final Fragment fragment, final Class<T> parentClass) {
		// With the fallback on, the context is returned even when it is not of parentClass, so the
		// caller's cast can fail later.
		return findParentOrContext(fragment, parentClass, true);
	}

	/**
	 * Find a parent of the specified type from a fragment, first looking up to
	 * the parent fragment, then through the context; without the fallback flag
	 * the context is only returned if it is of the specified type
	 */
	public static <T> T findParentOrContext(final Fragment fragment, final Class<T> parentClass, final boolean allowContextAsFallback) {
		final Fragment parent = fragment.getParentFragment();

		// Only the direct parent fragment is checked, not ancestors further up.
		if (parent != null && parentClass.isAssignableFrom(parent.getClass())) {
			return (T) parent;
		}
		// Without the fallback, the context is type-checked; getContext must not be null here or
		// this throws.
		if (allowContextAsFallback || parentClass.isAssignableFrom(fragment.getContext().getClass())) {
			return (T) fragment.getContext();
		}
		return null;
	}

	/**
	 * Inflates a binding and binds the model to it.
	 */
	public static <T extends ViewDataBinding> T inflateBinding(final LayoutInflater inflater, int layoutId, ViewGroup container, final int modelId, final Object model) {
		final ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, false);

		// The model is bound, and the binding then flushed by executePendingBindings(), before the caller receives it.
		binding.setVariable(modelId, model);
		binding.executePendingBindings();

		return (T) binding;
	}

	public static void showFragment(final Fragment fragment, final String fragmentTag, final FragmentManager fragmentManager, final int containerResId) {
		// If a fragment with this tag already exists, the back stack is popped back through its
		// entry instead of adding a second copy.
		final Fragment fragmentObjectPopped = fragmentManager.findFragmentByTag(String.valueOf(fragmentTag));
		if (fragmentObjectPopped == null) {
			replaceFragment(fragment, fragmentTag, fragmentManager, containerResId, false);
		} else {
			try {
				// Popping after state is saved throws IllegalStateException; the pop is then
				// skipped and nothing changes.
				fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} catch (IllegalStateException ignored) {
				// popping the back stack may fail in the current state; ignored
			}
		}
	}

	private static void replaceFragment(final Fragment fragment, final String fragmentTag, final FragmentManager fragmentManager, final int containerResId, final boolean addToBackStack) {
		final Fragment fragmentInThisView = fragmentManager.findFragmentById(containerResId);

		final boolean alreadyExists = (fragmentInThisView != null);
		final FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Animations and the back-stack entry apply only when replacing an existing fragment; the
		// first fragment appears without them.
		if (alreadyExists) {
			transaction.setCustomAnimations(R.anim.anim_from_left, R.anim.anim_to_right, R.anim.anim_from_right, R.anim.anim_to_left);
			if (addToBackStack) {
				// The back-stack entry is named after the outgoing fragment's tag, which is the
				// name popped back to when that tag is shown again.
				transaction.addToBackStack(fragmentInThisView.getTag());
			}
		}

		transaction
				.replace(containerResId, fragment, fragmentTag)
				.commitAllowingStateLoss();
	}

	// Same as showFragment, but the replaced fragment is kept on the back stack.
	public static void showFragmentWithBackStack(final Fragment fragment, final String fragmentTag, final FragmentManager fragmentManager, final int containerResId) {
		final Fragment fragmentObjectPopped = fragmentManager.findFragmentByTag(String.valueOf(fragmentTag));
		if (fragmentObjectPopped == null) {
			replaceFragment(fragment, fragmentTag, fragmentManager, containerResId, true);
		} else {
			try {
				fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} catch (IllegalStateException ignored) {
				// popping the back stack may fail in the current state; ignored
			}
		}
	}
}
