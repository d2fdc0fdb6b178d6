/*
 * Shows a progress message in a borderless dialog and keeps that message across recreation.
 * setMessage can run before the view exists: it creates the ProgressViewModel, which onCreateView
 * later binds to the inflated layout. onSaveInstanceState stores the message under
 * "DISPLAYED_MESSAGE", and onCreateView reads it back after recreation. Cancelling the dialog
 * notifies a MessageDisplay.Callback2 looked up from the parents or context. Both teardown
 * callbacks unbind and drop the binding and the model.
 */
package com.prilenia.ui8.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.dialog.MessageDisplay;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.WizardStepBinding;
import com.lordemex.android.R;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = ProgressDialogFragment.class.getSimpleName();

    private ProgressViewModel progressViewModel;
    private WizardStepBinding binding;

    /**
     * Creates the model if there is none, so a message set before onCreateView is kept and bound
     * later. Called after onDestroyView, it starts a fresh model that the next view will use.
     */
    public void setMessage(final String message) {
        if (progressViewModel == null) {
            progressViewModel = new ProgressViewModel();
        }
        progressViewModel.message.set(message);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // If no Callback2 is found, cancelling only closes the dialog.
        MessageDisplay.Callback2 callback2 = FragmentUtils.findParentOrContext(this, MessageDisplay.Callback2.class, false);
        if (callback2 != null) {
            callback2.onAction();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Dialog dialog = getDialog();

        if (progressViewModel == null) {
            progressViewModel = new ProgressViewModel();
        }

        // The title feature is requested before any content is set, because a Dialog rejects
        // feature requests once content exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Inflated without a parent; the DialogFragment installs the returned root as the dialog's
        // content.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress_ui8, null, false);
        binding.setViewModel(progressViewModel);

        // A saved message replaces anything set through setMessage. Without the key, the current
        // value stays, and a stored null becomes "".
        if (savedInstanceState != null && savedInstanceState.containsKey("DISPLAYED_MESSAGE")) {
            progressViewModel.message.set(savedInstanceState.getString("DISPLAYED_MESSAGE", ""));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // onDestroyView normally ran first and already cleared the binding, so this check keeps
        // unbind from running twice.
        if (binding != null) {
            binding.unbind();
        }
        binding = null;

        progressViewModel = null;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.unbind();
        }
        binding = null;

        // Cleared with the view; onSaveInstanceState after this point saves no message.
        progressViewModel = null;

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onDestroyView the model is null, so no key is written and a recreated dialog
        // starts with an empty message.
        if (progressViewModel != null) {
            outState.putString("DISPLAYED_MESSAGE", progressViewModel.message.get());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A plain commit throws IllegalStateException once the manager has saved its state.
            // The exception is printed and the dialog is simply not shown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
