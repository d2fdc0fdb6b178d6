/*
 * Opens SettingsActivity and finds the language row among the SettingsViewModel's nav items, then
 * clicks it, picks the second entry of the LanguageDialog list and confirms. It then checks the
 * saved language and that the activity is finishing. setUp signs in fresh for each test and
 * tearDown stops the hub.
 */
package com.prilenia.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.localization.LocaleUtils;
import com.prilenia.uipro.settingsmenu.SettingsActivity;
import com.prilenia.uipro.settingsmenu.SettingsButtonItem;
import com.prilenia.uipro.settingsmenu.SettingsItem;
import com.prilenia.uipro.settingsmenu.SettingsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the app's language from the settings menu: the menu's language row opens the language
 * dialog, and the language picked there and confirmed is kept and the screen restarts in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class)
public class LanguageDialogTest {

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("lena", "Secret-33");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void thePickedLanguageIsKept() throws Exception {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Using the screen as owner returns the view model instance the screen already filled, not
        // a new one.
        SettingsViewModel menu = new ViewModelProvider(screen, screen.getViewModelFactory()).get(SettingsViewModel.class);
        // Rows are matched by label text, not position, and the loop does not stop at a match, so
        // every button row with that label gets a click.
        for (SettingsItem<?> row : menu.getNavItems().getValue()) {
            if (row.getViewData() instanceof SettingsButtonItem
                    && screen.getString(R.string.ui8_nav_language).equals(((SettingsButtonItem) row.getViewData()).getItemName())) {
                ((SettingsButtonItem) row.getViewData()).performItemClick();
            }
        }
        // Idling runs the pending main-looper work, so the dialog exists before getLatestDialog
        // reads it.
        StandInHub.idle();
        LanguageDialog dialog = (LanguageDialog) ShadowDialog.getLatestDialog();
        ListView languages = dialog.findViewById(R.id.listView);
        languages.performItemClick(null, 1, 1); // English, Spanish, French, German
        dialog.findViewById(R.id.yesButton).performClick();
        // Idling again lets the confirmation save the language and finish the screen before the
        // assertions run.
        StandInHub.idle();

        assertEquals(Language.SPANISH, LocaleUtils.getSavedLanguage(screen));
        assertTrue(screen.isFinishing());
    }
}
