/*
 * Shows an alert dialog with a text field for naming a room, backed by a FieldState held in
 * RenameRoomViewModelHolder. On attach it looks up a NameValidator and a RoomNameListener from the
 * parent fragment or the context. The save button, wired in onResume, validates the text, then
 * either shows the returned error or hands the name to the listener and dismisses.
 */
package com.prilenia.ui8.utils.rooms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prilenia.presenter.BaseScreenFragment;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.TextInputBinding;
import com.lordemex.android.R;

public class RenameRoomDialog extends BaseScreenFragment {

    private final RenameRoomViewModelHolder viewModelHolder = new RenameRoomViewModelHolder();

    private TextInputBinding binding;
    private NameValidator validator;
    private RoomNameListener listener;

    /**
     * validateName returns error text, and only an empty or null result counts as valid. Without a
     * listener, a valid name just clears the error and the dialog stays open.
     */
    private final View.OnClickListener saveClickListener = view -> {
        if (validator == null) {
            return;
        }

        final String name = viewModelHolder.viewModel.text.get();
        final String result = validator.validateName(name);

        if (TextUtils.isEmpty(result)) {
            viewModelHolder.viewModel.error.set(null);
            // If there's a listener, gives it the chosen name.
            if (listener != null) {
                listener.onNameChosen(name);
                dismissAllowingStateLoss();
            }
        } else {
            viewModelHolder.viewModel.error.set(result);
        }
    };

    private void dismissOnCancel(DialogInterface dialog, int which) {
        dismissAllowingStateLoss();
    }

    @Override
    protected PresenterLifecycle createViewModel() {
        // No presenter is created; the field state lives in viewModelHolder instead.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are null-checked where they are used, so either may be absent.
        validator = FragmentUtils.findParentOrContext(this, NameValidator.class, false);
        listener = FragmentUtils.findParentOrContext(this, RoomNameListener.class, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity no binding is inflated, and the dialog gets no content view.
        LayoutInflater inflater = getActivity() == null ? null : getActivity().getLayoutInflater();
        binding = inflater == null ? null :
                (TextInputBinding) FragmentUtils.inflateBinding(inflater, R.layout.dialog_change_name_ui8, null, 31, viewModelHolder);
        return new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setTitle(R.string.ui7_general_new_room)
                .setView(binding == null ? null : binding.getRoot())
                .setCancelable(true)
                .setPositiveButton(R.string.ui7_general_ucase_save, null)
                .setNeutralButton(R.string.ui7_general_ucase_cancel, (dialog, which) -> {
                    dismissOnCancel(dialog, which);
                })
                .create();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs an attached context and an inflated binding.
        imm.hideSoftInputFromWindow(binding.textInput.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // The builder gives the positive button no listener. Setting one here, on the button
            // of the shown dialog, stops the automatic dismiss, so a failed validation leaves the
            // dialog open.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(saveClickListener);
        }
    }

    //region Subcomponents
    public interface NameValidator {
        /**
         * Returns error text for an invalid name; empty or null means the name is accepted.
         */
        String validateName(String name);
    }

    public interface RoomNameListener {
        /**
         * Receives only names that passed the validator.
         */
        void onNameChosen(String name);
    }
    //endregion
}
