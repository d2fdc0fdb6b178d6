/*
 * Fills the title and message of an error or info dialog from the dialog's arguments, and runs the
 * dismiss callback before closing the dialog.
 */
package com.prilenia.ui8.error.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilenia.ui8.base.fragment.BaseFragment;
import com.prilenia.ui8.dashboard.actions.BundleKey;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorDialogFragment extends BaseFragment<InfoBindDialogFragment> {

	private String title = "";
	private String message = "";


	@Override
	public void onCreateContent() {
		super.onCreateContent();
		// With no attached dialog or no arguments, the title and message keep their empty initial
		// values.
		Fragment fragment = (Fragment)this.getView();
		if (fragment != null) {
			Bundle arguments = fragment.getArguments();
			if (arguments != null) {
				boolean isError = arguments.getBoolean(BundleKey.isError.name());
				String text;
				String fallback;
				if (isError) {
					// Error mode ignores any title argument and uses a fixed text; the message
					// still comes from the arguments.
					text = "SOMETHING_WENT_WRONG";
					fallback = "";
				} else {
					if (isError) {
						throw new NoWhenBranchMatchedException();
					}

					text = arguments.getString(BundleKey.title.name());
					fallback = "";
					if (text == null) {
						text = fallback;
					}
				}

				this.setTitle(text);
				// fallback is empty in both branches, so a missing message becomes empty. Example:
				// isError false, no title and msg "Disk full" give title "" and message "Disk
				// full".
				text = arguments.getString(BundleKey.msg.name());
				if (text != null) {
					fallback = text;
				}

				this.setMessage(fallback);
				// The setters do not notify, so a single notifyChange refreshes every bound
				// property at once.
				this.notifyChange();
			}
		}

	}

	public final String getMessage() {
		return this.message;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void dismissWithAction() {
		// The callback runs before the dialog closes, and it runs even when no dialog is attached.
		this.getDismissAction().invoke();
		InfoBindDialogFragment dialog = this.getView();
		if (dialog != null) {
			dialog.dismiss();
		}

	}
}
