/*
 * Shows a single-choice dialog of the languages on offer and reports the user's pick through a
 * LanguageSelectionListener. onCreate fills the item list and wires the views; showWithSelection
 * stores the listener and marks the current language; tapping a row moves the mark and records the
 * choice, Yes passes it on and No reports a cancel. The item list is shared with the adapter, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.prilenia.language;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends Dialog {
    private final List<LanguageItem> items;
    private final LanguageAdapter adapter;

    private LanguageSelectionListener listener;

    /**
     * Last language passed to updateSelection; Yes reports it only when it is non-null.
     */
    private Language selectedLanguage;

    public LanguageDialog(Context context) {
        super(context);
        items = new ArrayList<>();
        adapter = new LanguageAdapter(context, items);
    }

    private Language getLanguageAt(int position) {
        // Positions outside the list give null, so the click is ignored.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position).language;
    }

    private void populateItems() {
        items.clear();
        for (Language language : Language.values()) {
            if (language.isAvailable()) {
                items.add(new LanguageItem(language, false, true));
            } else if (language.getId() == Language.GERMAN.getId()) {
                boolean hasGermanAdded = Injection.provideContext().getResources().getBoolean(R.bool.hasGermanLanguageAdded);
                if (hasGermanAdded) {
                    items.add(new LanguageItem(language, false, true));
                }
            }
        }
    }

    private void bindViews() {
        TextView titleText = ((TextView) findViewById(R.id.titleTextView));
        titleText.setText(R.string.ui7_select_language);

        Button yesText = (Button) findViewById(R.id.yesButton);
        Button noText = (Button) findViewById(R.id.noButton);
        ListView listView = (ListView) findViewById(R.id.listView);

        yesText.setOnClickListener(it -> onYesClicked(it));
        noText.setOnClickListener(it -> onNoClicked(it));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    /**
     * The dialog closes before the listener runs, and with no selection made Yes just closes it.
     */
    private void onYesClicked(View v) {
        dismiss();
        if (listener != null && selectedLanguage != null) {
            listener.onLanguageSelected(selectedLanguage);
        }
    }

    private void onNoClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        Language clickedLanguage = getLanguageAt(position);
        if (clickedLanguage != null) {
            updateSelection(clickedLanguage);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateSelection(Language selected) {
        selectedLanguage = selected;

        boolean selectedFound = false;
        for (LanguageItem item : items) {
            if (item.language.equals(selected)) {
                item.setSelected(true);
                selectedFound = true;
            } else {
                item.setSelected(false);
            }
        }

        // The English fallback only moves the check mark; selectedLanguage still holds the
        // passed-in language.
        if (!selectedFound) { // e.g. the current language is GERMAN while German is not offered in the list
            for (LanguageItem item : items) {
                if (item.language == Language.ENGLISH) {
                    item.setSelected(true);
                }
            }
        }
    }

    /**
     * Does not show the dialog. Items are created in onCreate, so calling this before the first
     * show records the language but leaves every row unmarked.
     */
    public void showWithSelection(LanguageSelectionListener listener, Language currentLanguage) {
        this.listener = listener;
        updateSelection(currentLanguage);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_choise);

        // Items are filled before the adapter is attached to the list view.
        populateItems();
        bindViews();
    }
}
