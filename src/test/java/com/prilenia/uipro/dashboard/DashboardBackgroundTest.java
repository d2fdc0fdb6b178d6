/*
 * Drives the dashboard's background picture from end to end against a StandInHub that setUp signs
 * in before each test and tearDown stops after it. pickAndSave opens the configure screen from a
 * dashboard, answers the gallery pick with a file holding PICTURE, saves, hands the result back to
 * the dashboard, saves again with editAndDone, and returns the background URL a newly opened
 * dashboard reports. The first test fetches each returned URL over HTTP, compares the body with
 * PICTURE, and checks that the replaced URL no longer answers 200. The second test opens a
 * dashboard again and saves it without a new pick, and expects the same URL to come back.
 */
package com.prilenia.uipro.dashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardActivity;
import com.prilenia.uipro.dashboard.configuredashboard.ConfigureDashboardViewModelFactory;
import com.prilenia.uipro.dashboard.configuredashboard.DashboardConfigViewModel;
import com.prilenia.uipro.dashboard.configuredashboard.items.ItemType;
import com.prilenia.uipro.dashboard.configuredashboard.model.TitleViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The dashboard's background picture against the stand-in storage: the dashboard's configure button
 * opens the configure screen, where the picture is chosen from the gallery and saved; the dashboard
 * it returns to saves with Done. The picture is uploaded, the configuration the
 * next dashboard shows gives its bytes, and the picture it replaces is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBackgroundTest {
    /**
     * The picked file is written with these bytes, and each stored URL must return exactly these
     * bytes; only byte equality matters to the tests.
     */
    private static final byte[] PICTURE = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    /**
     * Created by setUp and stopped by tearDown around each test.
     */
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = SelectedHub.signIn("gale", "Secret-46");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void pickedPictureIsStoredAndReplacesTheOldOne() throws Exception {
        // Before any pick the dashboard shows no background, so null is passed and pickAndSave
        // waits for a configuration whose background URL is null.
        String first = pickAndSave(DashboardScreenTest.open(), null);
        // fetch makes a real synchronous GET, so this checks what the storage holds, not what the
        // screen cached.
        assertArrayEquals(PICTURE, fetch(first).body().bytes());

        // Passing first makes pickAndSave wait until the dashboard shows it, and then return the
        // first URL that differs from it.
        String second = pickAndSave(DashboardScreenTest.open(), first); // the dashboard shows the first picture
        assertArrayEquals(PICTURE, fetch(second).body().bytes());
        // Any code other than 200 counts as the old picture being gone, for example 404.
        assertNotEquals(200, fetch(first).code());
    }

    @Test
    public void savingWithoutANewPictureKeepsTheStoredOne() throws Exception {
        pickAndSave(DashboardScreenTest.open(), null);
        Thread.sleep(2000); // that dashboard's edit button saved on the way in and out; both saves end
        StandInHub.idle();

        DashboardActivity dashboard = DashboardScreenTest.open(); // shows the picture; edited and Done without choosing another
        // Waits for a configuration that has a background URL and records that URL to compare
        // after the save.
        String stored = awaitValue(shown(dashboard).getDashboardConfigurationLiveData(), c -> c.getBackgroundUrl() != null).getBackgroundUrl();
        DashboardScreenTest.editAndDone(dashboard);
        // Until.idle keeps polling until the saved flag is TRUE; the assertion fails if the flag
        // never becomes TRUE.
        assertTrue("saved", Until.idle(() -> Boolean.TRUE.equals(shown(dashboard).getConfigurationSavedLiveData().getValue())));

        // The saved configuration is read again through a newly opened dashboard, so it comes from
        // storage and not from the edited screen.
        assertEquals(stored, awaitValue(shown(DashboardScreenTest.open()).getDashboardConfigurationLiveData(), c -> c.getBackgroundUrl() != null).getBackgroundUrl());
    }

    /**
     * ViewModelProvider returns the instance already stored for this fragment and class, so the
     * LiveData read here is the one the dashboard fragment fills.
     */
    private static DashboardViewModel shown(DashboardActivity dashboard) {
        Fragment content = dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboardFragment);
        return new ViewModelProvider(content).get(DashboardViewModel.class);
    }

    /** Configure, the picture chosen from the gallery, saved, Done; returns the background URL the next start shows. */
    private static String pickAndSave(DashboardActivity dashboard, String shownBackground) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // awaitValue returns after its time limit even without a match, so this only lines the
        // screen up with shownBackground and asserts nothing.
        awaitValue(shown(dashboard).getDashboardConfigurationLiveData(), c -> Objects.equals(shownBackground, c.getBackgroundUrl()));
        String configureButton = app.getString(R.string.dashboard_configure);
        // A view with no content description is compared as "", so it cannot match the button
        // label.
        ViewTree.find(dashboard.getWindow().getDecorView(), v -> configureButton.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())).performClick();
        // A one-element array lets the polling lambda keep the intent across calls.
        Intent[] configureIntent = new Intent[1];
        // Each poll takes the next started-for-result intent from the shadow's queue; a null poll
        // keeps the intent seen before, which must target ConfigureDashboardActivity.
        assertTrue("configure", Until.idle(() -> {
            ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
            if (started != null) configureIntent[0] = started.intent;
            return configureIntent[0] != null && ConfigureDashboardActivity.class.getName().equals(configureIntent[0].getComponent().getClassName());
        }));
        // Robolectric records started activities without launching them, so the configure screen
        // is built by hand from the captured intent.
        ConfigureDashboardActivity screen = Robolectric.buildActivity(ConfigureDashboardActivity.class, configureIntent[0]).setup().get();

        // Registering this ResolveInfo for ACTION_PICK on external images lets the package manager
        // resolve the gallery intent, so the screen can start the pick.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "PickActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        RecyclerView items = screen.findViewById(R.id.configureItemsRV);
        View[] choose = new View[1]; // at the foot of the list, scrolled to
        // The list must have items before it can scroll; RecyclerView only creates rows near the
        // viewport, so the last row needs scrolling to before its text can be found.
        Until.idle(() -> items.getAdapter().getItemCount() > 0);
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        // Each poll stores the current match, so choose[0] holds the view once the condition
        // becomes true.
        Until.idle(() -> (choose[0] = ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView
                && "Choose background image".contentEquals(((TextView) v).getText()))) != null);
        choose[0].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // "Choose from existing"
        // The permission request raised by the dialog choice is answered with an all-zero array,
        // where 0 is PERMISSION_GRANTED, for each permission asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The picked image is a file URI into the app's own files directory.
        File picked = new File(app.getFilesDir(), "picked.gif");
        Files.write(picked.toPath(), PICTURE);
        // If the screen already holds a DashboardConfigViewModel, the provider returns that
        // instance, so the factory only matters when none exists.
        DashboardConfigViewModel configure = new ViewModelProvider(screen, new ConfigureDashboardViewModelFactory()).get(DashboardConfigViewModel.class);
        String before = imageTitle(configure); // the picture shown so far, which may be an earlier pick's copy
        // The result is delivered for the pick intent the screen just started, with the picked
        // file as the data URI.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The title must differ from before as well as end with .jpg, because on a second run the
        // earlier title may already end with .jpg.
        Until.idle(() -> !Objects.equals(before, imageTitle(configure)) && imageTitle(configure).endsWith(".jpg"));
        // The save label is looked up without a visibility check.
        labelledAnywhere(screen, app.getString(R.string.dashboard_save)).performClick();

        // the configure screen hands the configuration back to the dashboard, whose Done saves it
        assertTrue("configured", Until.idle(screen::isFinishing));
        // Robolectric does not route results between activities built by hand, so the configure
        // screen's result code and intent are passed to the dashboard for the intent it started.
        shadowOf(dashboard).receiveResult(configureIntent[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        StandInHub.idle();
        // Done saves the configuration that the dashboard received from the configure screen.
        DashboardScreenTest.editAndDone(dashboard);
        assertTrue("saved", Until.idle(() -> Boolean.TRUE.equals(shown(dashboard).getConfigurationSavedLiveData().getValue())));

        // A new dashboard loads its configuration afresh; the wait ends on the first URL that
        // differs from shownBackground, or on the current value after the time limit.
        DashboardViewModel next = shown(DashboardScreenTest.open());
        return awaitValue(next.getDashboardConfigurationLiveData(), c -> !Objects.equals(shownBackground, c.getBackgroundUrl())).getBackgroundUrl();
    }

    /**
     * Unlike DashboardScreenTest.labelled, this skips the isShown check, so a hidden view with the
     * text also matches.
     */
    private static View labelledAnywhere(Activity screen, String text) {
        return ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Returns the title of the first IMAGE item, or null when the list has no such item.
     */
    private static String imageTitle(DashboardConfigViewModel configure) {
        return configure.getItemsData().getValue().stream().filter(item -> item.getType() == ItemType.IMAGE)
                .map(item -> ((TitleViewModel) item.getViewData()).getTitle().get()).findFirst().orElse(null);
    }

    /**
     * Builds a new OkHttpClient and executes the call synchronously on the test thread; the caller
     * reads the code or the body.
     */
    private static Response fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
