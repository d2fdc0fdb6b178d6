package com.prilenia.uipro.learningmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.learningmode.addcontroller.AddControllerActivity;
import com.prilenia.uipro.learningmode.connectionsecurity.ConnectionSecurityActivity;
import com.prilenia.uipro.learningmode.dskcode.DskCodeActivity;
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity;
import com.prilenia.uipro.learningmode.loading.LearningModeLoadingActivity;
import com.prilenia.uipro.learningmode.qr.ScanQrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Z-Wave inclusion with S2 security through its screens, from Add device's add-controller intent:
 * Next puts the hub in include mode, the device in range asks for security, the security screen's
 * button asks the device's key, its DSK's first block is typed on the DSK screen and the hub adds
 * the device. And learning mode, started from its screen (as the settings menu opens it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ControllerInclusionTest {

    private static final String DSK = "12345" + "23456" + "34567" + "45678" + "56789" + "01234" + "11111" + "22222";

    private StandInHub stand;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("quinn", "Secret-10");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static View shown(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The next screen the given one starts, waited for. */
    private static Intent next(Activity screen, Class<?> kind) throws Exception {
        assertTrue(Until.idle(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theDsksFirstBlockTypedIncludesTheDevice() throws Exception {
        Activity add = Robolectric.buildActivity(AddControllerActivity.class, AddControllerActivity.newIntent(app, false)).setup().get();
        assertTrue(Until.idle(() -> shown(add, add.getString(R.string.learning_mode_next)) != null));
        shown(add, add.getString(R.string.learning_mode_next)).performClick();

        Activity including = Robolectric.buildActivity(IncludingControllerActivity.class, next(add, IncludingControllerActivity.class)).setup().get();
        stand.server.putZwaveDeviceInRange(stand.hub, "Garage Switch", DSK);

        Activity security = Robolectric.buildActivity(ConnectionSecurityActivity.class, next(including, ConnectionSecurityActivity.class)).setup().get();
        View[] action = new View[1];
        assertTrue(Until.idle(() -> {
            List<Button> buttons = ViewTree.all(security.getWindow().getDecorView(), Button.class);
            for (Button b : buttons) if (!(b instanceof CompoundButton) && b.isShown() && b.getText().length() > 0) action[0] = b;
            return action[0] != null;
        }));
        action[0].performClick();

        Activity qr = Robolectric.buildActivity(ScanQrCodeActivity.class, next(security, ScanQrCodeActivity.class)).setup().get();
        String manually = qr.getString(R.string.smart_start_enter_code_manually);
        assertTrue(Until.idle(() -> shown(qr, manually) != null));
        shown(qr, manually).performClick();

        Activity dsk = Robolectric.buildActivity(DskCodeActivity.class, next(qr, DskCodeActivity.class)).setup().get();
        List<EditText> digits = ViewTree.all(dsk.getWindow().getDecorView(), EditText.class);
        assertEquals(5, digits.size());
        for (int i = 0; i < 5; i++) digits.get(i).setText(DSK.substring(i, i + 1));
        shown(dsk, dsk.getString(R.string.learning_mode_save)).performClick();

        assertTrue(Until.idle(() -> stand.server.deviceNames(stand.hub).contains("Garage Switch")));
    }

    @Test
    public void learningModeIsStartedOnTheHub() throws Exception {
        Activity learning = Robolectric.buildActivity(LearningModeActivity.class, new Intent(app, LearningModeActivity.class)).setup().get();
        String start = learning.getString(R.string.learning_mode_enable);
        assertTrue(Until.idle(() -> shown(learning, start) != null));
        shown(learning, start).performClick();

        next(learning, LearningModeLoadingActivity.class);
    }
}
