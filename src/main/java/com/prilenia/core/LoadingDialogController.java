/*
 * Shares one progress dialog among overlapping loads by counting showDialog calls.
 * decrementAndDismiss closes the dialog only when the count reaches zero, while dismissDialog
 * closes it at once without touching the count.
 */
package com.prilenia.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.base.views.ProgressDialog2;

public class LoadingDialogController {

	@NonNull
	private final Context context;

	private int openCount;

	@Nullable
	private ProgressDialog2 dialog;

	public LoadingDialogController(@NonNull Context context) {
		this.context = context;
	}

	/**
	 * The texts take effect only when a new dialog is created; a dialog already showing keeps its
	 * texts.
	 */
	private void showDialogIfNotShowing(String upper, String lower) {
		if (dialog == null || !dialog.isShowing()) {
			dialog = new ProgressDialog2(context);
			dialog.showProgress(upper, lower);
		}
	}

	public void decrementAndDismiss(String upper, String lower) {
		openCount--;
		// Clamps at zero so extra decrements never leave a negative count that later shows would
		// have to make up before a dismiss.
		if (openCount <= 0) {
			openCount = 0;
			dismissDialog();
		}
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				// A failing dismiss is printed and the reference is still cleared, so the next
				// show builds a new dialog.
				dialog.dismiss();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			dialog = null;
		}
	}

	public void showDialog(String upper, String lower) {
		openCount++;
		showDialogIfNotShowing(upper, lower);
	}

}
