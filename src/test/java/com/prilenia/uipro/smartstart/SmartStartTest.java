package com.prilenia.uipro.smartstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.smartstart.finish.DeviceReadyActivity;
import com.prilenia.uipro.smartstart.list.SmartStartListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Smart start, as Add device opens it (SmartStartActivity.newIntent): the DSK typed block by block
 * on the manual code screen, the device named, its connection security accepted; the hub keeps it
 * for smart start, which the Smart Start list then shows. A DSK the hub already holds is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SmartStartTest {

    private static final String[] DSK = {"12345", "23456", "34567", "45678", "56789", "01234", "11111", "22222"};

    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("sid", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private Activity throughSecurity(String name) throws Exception {
        Activity screen = Robolectric.buildActivity(SmartStartActivity.class,
                SmartStartActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String manually = screen.getString(R.string.smart_start_enter_code_manually);
        assertTrue(Until.idle(() -> shown(screen, manually) != null));
        shown(screen, manually).performClick();

        View decor = screen.getWindow().getDecorView();
        assertTrue(Until.idle(() -> ViewTree.find(decor, v -> v.getId() == R.id.codeET) != null));
        EditText code = (EditText) ViewTree.find(decor, v -> v.getId() == R.id.codeET);
        TextView firstDigit = ((View) code.getParent()).findViewById(R.id.firstTV);
        for (String block : DSK) {
            code.setText(block);
            // the input takes the block, then clears for the next one (its digits go blank)
            assertTrue(Until.idle(() -> block == DSK[7] ? shown(screen, "Submit").isEnabled()
                    : code.getText().length() == 0 && " ".contentEquals(firstDigit.getText())));
        }
        shown(screen, "Submit").performClick();

        assertTrue(Until.idle(() -> shown(screen, "Save") != null));
        EditText deviceName = (EditText) ViewTree.find(decor, v -> v instanceof EditText && v.isShown());
        deviceName.setText(name);
        shown(screen, "Save").performClick();

        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        shown(screen, "Next").performClick();
        return screen;
    }

    @Test
    public void aTypedDskIsKeptOnTheHubForSmartStart() throws Exception {
        Activity screen = throughSecurity("Porch Light");

        assertTrue(Until.idle(() -> shown(screen, "Done") != null));
        shown(screen, "Done").performClick();
        assertTrue(Until.idle(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceReadyActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DeviceReadyActivity.class, next).setup();

        Activity list = Robolectric.buildActivity(SmartStartListActivity.class).setup().get();
        assertTrue(Until.idle(() -> shown(list, "Porch Light") != null));
    }

    @Test
    public void aDskTheHubHoldsIsRefused() throws Exception {
        Activity first = throughSecurity("Porch Light");
        assertTrue(Until.idle(() -> shown(first, "Done") != null));
        Activity again = throughSecurity("Garage Light");

        Activity list = Robolectric.buildActivity(SmartStartListActivity.class).setup().get();
        assertTrue(Until.idle(() -> shown(list, "Porch Light") != null));
        assertNull(shown(again, "Done"));
        assertNull(shown(list, "Garage Light"));
    }
}
