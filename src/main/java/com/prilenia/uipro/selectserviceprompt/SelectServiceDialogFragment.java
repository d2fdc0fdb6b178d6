package com.prilenia.uipro.selectserviceprompt;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog form of the select-service prompt. AppComponent names it as an injection target; it has
 * no injected members and nothing in the tree uses it beyond that declaration.
 */
public class SelectServiceDialogFragment extends DialogFragment {
}
