package com.prilenia.ui8.infraredcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeActivity;
import com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesActivity;
import com.prilenia.ui8.di.DependencyProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * A device's infrared codes, opened as its plugin screen's codes control opens it
 * (InfraredCodesActivity.newIntent with the device): the add button, IR chosen, a name and a code
 * typed and saved on the add screen: the stand-in cloud keeps it and, back on the list, it is listed.
 * A second code under the same name is refused: the add screen stays open and nothing is saved.
 * The code deleted from its row (confirmed) is gone from the list and the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeAutomationApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class InfraredCodesScreenTest {

    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    private static List<String> listed(InfraredCodesActivity screen) {
        RecyclerView list = screen.binding.codesRecycler;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.codeNameText)).getText().toString());
        }
        return names;
    }

    /** The add button pressed, IR chosen: the add screen that the list starts. */
    private static ActivityController<AddInfraredCodeActivity> add(InfraredCodesActivity screen, String name, String code) throws Exception {
        screen.findViewById(R.id.addCodeButton).performClick();
        Dialog[] choice = new Dialog[1];
        assertTrue("code type asked", Until.idle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChooseDialog && d.isShowing()) choice[0] = d;
            return choice[0] != null;
        }));
        choice[0].findViewById(R.id.noButton).performClick(); // "IR"
        Intent[] next = new Intent[1];
        assertTrue("add screen started", Until.idle(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(AddInfraredCodeActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<AddInfraredCodeActivity> adding = Robolectric.buildActivity(AddInfraredCodeActivity.class, next[0]).setup();
        ((EditText) adding.get().findViewById(R.id.codeNameInput)).setText(name);
        ((EditText) adding.get().findViewById(R.id.codeValueInput)).setText(code);
        adding.get().findViewById(R.id.saveCodeButton).performClick();
        return adding;
    }

    @Test
    public void aSavedCodeIsListedAndASecondUnderItsNameRefused() throws Exception {
        stand = SelectedHub.signIn("iris", "Secret-10");
        String blaster = stand.server.deviceId(stand.hub, "Living Room Light");
        TestObserver<DeviceWithStaticData> device = DependencyProvider.instance.getAppComponent().getRepositoryProvider()
                .getDeviceByName(blaster).take(1).test();
        assertTrue("the device listed", Until.idle(() -> device.valueCount() == 1));
        ActivityController<InfraredCodesActivity> list = Robolectric.buildActivity(InfraredCodesActivity.class,
                InfraredCodesActivity.newIntent(RuntimeEnvironment.getApplication(), device.values().get(0))).setup();

        ActivityController<AddInfraredCodeActivity> adding = add(list.get(), "TV power", "26004800");
        assertTrue("the add screen closed", Until.idle(() -> adding.get().isFinishing()));
        assertEquals("kept by the cloud", List.of("TV power"), stand.server.infraredCodeNames("iris"));
        list.pause().resume();
        Until.idle(() -> listed(list.get()).equals(List.of("TV power")));
        assertEquals("the code listed", List.of("TV power"), listed(list.get()));

        ActivityController<AddInfraredCodeActivity> again = add(list.get(), "TV power", "2600bb");
        // the name is checked on the screen against the list it was opened with: nothing is sent
        StandInHub.idle();
        assertFalse("the add screen stays", again.get().isFinishing());
        assertEquals(List.of("TV power"), stand.server.infraredCodeNames("iris"));
        again.get().finish();

        // deleted from its row once confirmed
        list.get().binding.codesRecycler.getChildAt(0).findViewById(R.id.deleteCodeButton).performClick();
        assertTrue("asked to confirm", Until.idle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the row gone", Until.idle(() -> listed(list.get()).isEmpty()));
        assertEquals("gone from the cloud", List.of(), stand.server.infraredCodeNames("iris"));
    }
}
