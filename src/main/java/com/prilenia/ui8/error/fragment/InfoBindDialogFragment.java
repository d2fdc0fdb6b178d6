/*
 * Shows a dialog whose view is inflated from a data-binding layout and backed by a separate
 * content object. The fragment hands that object to the binding and forwards its view lifecycle
 * calls to it.
 */
package com.prilenia.ui8.error.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.prilenia.databinding.ActionItemBinding;
import com.lordemex.android.R;

/**
 * Info or error dialog (layout dialog_info_bind) whose title and message come from its arguments
 * through ErrorDialogFragment.
 */
public class InfoBindDialogFragment extends DialogFragment {
    /**
     * Each dialog instance holds its own content object, which serves as the binding's item.
     */
    private final ErrorDialogFragment content = new ErrorDialogFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_info_bind, container, false);
        binding.setItem(content);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content.onViewCreated(this, savedInstanceState);
        // This runs only after the content has been given this fragment, once the view and binding
        // already exist.
        content.onCreateContent();
    }

    @Override
    public void onDestroyView() {
        // The content is told about teardown before the fragment's own view is destroyed.
        content.onDestroyView();
        super.onDestroyView();
    }
}
