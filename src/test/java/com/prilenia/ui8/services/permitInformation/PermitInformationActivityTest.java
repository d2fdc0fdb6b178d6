/*
 * Opens PermitInformationActivity by its class alone and drives its permit field and save control
 * against StandInHub. open waits until the field, found by its hint text, exists. save focuses the
 * field, sets the text and clicks whatever shows the save label. One test saves a number, waits
 * for the saved message, then builds a second activity and expects the field to hold that number.
 * The other test saves whitespace and expects the validation error.
 */
package com.prilenia.ui8.services.permitInformation;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm permit screen (no code of the app opens it; opened as the manifest names it): a permit
 * number typed and saved is shown again the next time the screen opens; a blank one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PermitInformationActivityTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signIn("pia", "Secret-13");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static PermitInformationActivity open() throws InterruptedException {
        PermitInformationActivity screen = Robolectric.buildActivity(PermitInformationActivity.class).setup().get();
        // Because open waits here, every caller gets a screen whose field is laid out, so
        // permitNumber does not return null later in the test.
        assertTrue(Until.idle(() -> permitNumber(screen) != null));
        return screen;
    }

    private static EditText permitNumber(PermitInformationActivity screen) {
        String hint = screen.getString(R.string.ui8_enter_permit);
        // The field is matched by its hint, not by an id; the predicate admits only EditText
        // views, so the cast holds.
        return (EditText) ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }

    private static View shown(PermitInformationActivity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static void save(PermitInformationActivity screen, String number) {
        EditText field = permitNumber(screen);
        // Focuses the field before the text is set, as a user typing into it would.
        field.requestFocus();
        field.setText(number);
        // Matches any TextView showing the save label; a Button is a TextView, so a save button
        // matches too.
        shown(screen, screen.getString(R.string.ui8_m_save)).performClick();
    }

    @Test
    public void aSavedPermitIsShownAgain() throws Exception {
        PermitInformationActivity screen = open();
        save(screen, "P-2077");
        assertTrue(Until.idle(() -> shown(screen, screen.getString(R.string.ui7_dataSaved)) != null));

        // A separate second activity: the number it shows cannot come from the first screen's
        // field, only from what was saved.
        PermitInformationActivity again = open();
        // The text is compared through toString because getText returns an Editable, which is not
        // equal to a String.
        assertTrue(Until.idle(() -> "P-2077".equals(permitNumber(again).getText().toString())));
    }

    @Test
    public void aBlankPermitNumberIsRefused() throws Exception {
        PermitInformationActivity screen = open();
        // Two spaces rather than an empty string, so the test expects text that holds only
        // whitespace to be refused.
        save(screen, "  ");
        assertTrue(Until.idle(() -> shown(screen, screen.getString(R.string.ui7_permit_number_validation_error)) != null));
    }
}
