/*
 * Walks SmartStartActivity through toSecurity: the scan screen, then the manual code screen where
 * the DSK is typed in eight blocks, then the device name, stopping at the security step.
 * throughSecurity then taps Next past that step. Results are checked either on
 * SmartStartListActivity's rows or by querying SmartStartRepositoryImpl directly. Screens are
 * driven by visible text through ScreenSteps.shown and polled with Until.idle. The class runs with
 * a screen-height qualifier of 1600dp.
 */
package com.prilenia.uipro.smartstart;

import static com.prilenia.uipro.ScreenSteps.next;
import static com.prilenia.uipro.ScreenSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.ui.restrictions.SmartStartRepositoryImpl;
import com.prilenia.ui8.dagger.modules.AppRxSchedulersModule;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.prilenia.uipro.common.views.ControlSwitch;
import com.prilenia.uipro.smartstart.finish.DeviceReadyActivity;
import com.prilenia.uipro.smartstart.list.SmartStartListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Smart start, as Add device opens it (SmartStartActivity.newIntent): the DSK typed block by block
 * on the manual code screen, the device named, its connection security accepted; the hub keeps it
 * for smart start, which the Smart Start list then shows, until it is removed there. A DSK the hub
 * already holds is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SmartStartTest {

    /**
     * Eight blocks of five digits, 40 in all, typed in this order. toSecurity tells the last block
     * apart by reference to DSK[7].
     */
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

    private Activity toSecurity(String name) throws Exception {
        Activity screen = Robolectric.buildActivity(SmartStartActivity.class,
                SmartStartActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The manual entry link appears once the scan screen is up, so it is polled before being
        // clicked.
        String manually = screen.getString(R.string.smart_start_enter_code_manually);
        assertTrue(Until.idle(() -> shown(screen, manually) != null));
        shown(screen, manually).performClick();

        View decor = screen.getWindow().getDecorView();
        assertTrue(Until.idle(() -> ViewTree.find(decor, v -> v.getId() == R.id.codeET) != null));
        EditText code = (EditText) ViewTree.find(decor, v -> v.getId() == R.id.codeET);
        // A digit view beside the code input in the same parent. It shows a space when the current
        // block is blank.
        TextView firstDigit = ((View) code.getParent()).findViewById(R.id.firstTV);
        // For blocks 0 to 6 the wait is for the input to empty and its first digit to show a
        // space, meaning the block was taken. For the eighth, block == DSK[7] is a reference
        // comparison that is true only for that element, and Submit must then be enabled.
        for (String block : DSK) {
            code.setText(block);
            // the input takes the block, then clears for the next one (its digits go blank)
            assertTrue(Until.idle(() -> block == DSK[7] ? shown(screen, "Submit").isEnabled()
                    : code.getText().length() == 0 && " ".contentEquals(firstDigit.getText())));
        }
        shown(screen, "Submit").performClick();

        assertTrue(Until.idle(() -> shown(screen, "Save") != null));
        // isShown limits the match to an EditText that is currently on screen, which on this step
        // is the device name field.
        EditText deviceName = (EditText) ViewTree.find(decor, v -> v instanceof EditText && v.isShown());
        deviceName.setText(name);
        shown(screen, "Save").performClick();

        // Returns with the security step shown and Next not yet tapped, so a caller can change the
        // security choice first.
        assertTrue(Until.idle(() -> shown(screen, "Next") != null));
        return screen;
    }

    private Activity throughSecurity(String name) throws Exception {
        Activity screen = toSecurity(name);
        shown(screen, "Next").performClick();
        return screen;
    }

    @Test
    public void aTypedDskIsKeptOnTheHubForSmartStartUntilRemoved() throws Exception {
        Activity screen = throughSecurity("Porch Light");

        assertTrue(Until.idle(() -> shown(screen, "Done") != null));
        shown(screen, "Done").performClick();
        // Starts the DeviceReadyActivity intent that Done fired, so that screen's own setup runs
        // before the list is opened.
        Robolectric.buildActivity(DeviceReadyActivity.class, next(screen, DeviceReadyActivity.class)).setup();

        Activity list = Robolectric.buildActivity(SmartStartListActivity.class).setup().get();
        assertTrue(Until.idle(() -> shown(list, "Porch Light") != null));

        // removed from the list: its row's icon, then Remove in the dialog
        ((ViewGroup) shown(list, "Porch Light").getParent()).getChildAt(0).performClick();
        String remove = list.getString(R.string.ui8_smart_start_remove);
        Dialog[] asked = new Dialog[1];
        // Scans every dialog shown so far and keeps one that is still showing with a Remove yes
        // button, since other dialogs may have been shown earlier in the test.
        assertTrue(Until.idle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView yes = d.isShowing() ? d.findViewById(R.id.yesButton) : null;
                if (yes != null && remove.contentEquals(yes.getText())) asked[0] = d;
            }
            return asked[0] != null;
        }));
        asked[0].findViewById(R.id.yesButton).performClick();
        RecyclerView rows = ViewTree.all(list.getWindow().getDecorView(), RecyclerView.class).get(0);
        // Porch Light was the only entry kept, so an empty adapter shows it was removed.
        assertTrue(Until.idle(() -> rows.getAdapter().getItemCount() == 0));
    }

    @Test
    public void backFromTheManualCodeReturnsToTheScanAndBackThereLeaves() throws Exception {
        Activity screen = Robolectric.buildActivity(SmartStartActivity.class,
                SmartStartActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String manually = screen.getString(R.string.smart_start_enter_code_manually);
        assertTrue(Until.idle(() -> shown(screen, manually) != null));
        shown(screen, manually).performClick();
        assertTrue(Until.idle(() -> ViewTree.find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.codeET) != null));

        screen.onBackPressed();
        assertTrue(Until.idle(() -> shown(screen, manually) != null));
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void s0ChosenWithoutAccessControlIsTheSecurityTheHubKeeps() throws Exception {
        Activity screen = toSecurity("Porch Light");
        // Tapping the first ControlSwitch on the security step makes the S0 option appear; it is
        // then chosen before Next.
        ViewTree.all(screen.getWindow().getDecorView(), ControlSwitch.class).get(0).performClick();
        assertTrue(Until.idle(() -> shown(screen, R.string.smart_start_security_s0) != null));
        shown(screen, R.string.smart_start_security_s0).performClick();
        shown(screen, "Next").performClick();
        assertTrue(Until.idle(() -> shown(screen, "Done") != null));

        // Queries the hub directly through a repository built with a request manager and app
        // schedulers, and waits for its first value. The first provisioning entry must carry
        // exactly the single mode "s0".
        SmartStartProvisioning held = StandInHub.await(new SmartStartRepositoryImpl(
                new NmaRequestManager(new AppRxSchedulersModule().createAppRxSchedulers())).getSmartStartProvisioning()).values().get(0);
        assertEquals(Collections.singletonList("s0"), held.getProvisioning().get(0).getSecurityModes());
    }

    @Test
    public void aDskTheHubHoldsIsRefused() throws Exception {
        // The same DSK is typed twice with different names. The second run must not reach Done,
        // and the list must show only the first name.
        Activity first = throughSecurity("Porch Light");
        assertTrue(Until.idle(() -> shown(first, "Done") != null));
        Activity again = throughSecurity("Garage Light");

        Activity list = Robolectric.buildActivity(SmartStartListActivity.class).setup().get();
        // Waiting for the first entry on the list also gives the second run's refusal time to
        // settle before the immediate null checks.
        assertTrue(Until.idle(() -> shown(list, "Porch Light") != null));
        assertNull(shown(again, "Done"));
        assertNull(shown(list, "Garage Light"));
    }
}
