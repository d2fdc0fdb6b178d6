package com.prilenia.uipro.dashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.android.R;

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
 * The dashboard's background picture (uipro: picked on the configure screen that Edit home opens,
 * saved by the dashboard's view model) against the stand-in storage: the picture is uploaded, the
 * saved configuration's background URL gives its bytes, and the picture it replaces is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBackgroundTest {
    private static final byte[] PICTURE = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("gale", "Secret-46");
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void pickedPictureIsStoredAndReplacesTheOldOne() throws Exception {
        DashboardViewModel dashboard = new DashboardViewModelFactory().create(DashboardViewModel.class);
        String first = pickAndSave(dashboard, null);
        assertArrayEquals(PICTURE, fetch(first).body().bytes());

        String second = pickAndSave(dashboard, first); // again in the same session, which shows the first picture
        assertArrayEquals(PICTURE, fetch(second).body().bytes());
        assertNotEquals(200, fetch(first).code());
    }

    /** Edit home > sections, the picture chosen from the gallery, saved; returns the background URL the next start shows. */
    private static String pickAndSave(DashboardViewModel dashboard, String shownBackground) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        awaitValue(dashboard.getDashboardConfigurationLiveData(), c -> Objects.equals(shownBackground, c.getBackgroundUrl()));
        dashboard.toggleEditModeFromMenu();
        dashboard.onHeaderClicked();
        ConfigureDashboardActivity screen = Robolectric.buildActivity(ConfigureDashboardActivity.class, ConfigureDashboardActivity.Companion
                .createEditIntent(app, dashboard.getDashboardConfigUpdateLiveData().getValue(), true)).setup().get();

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "PickActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        RecyclerView items = screen.findViewById(R.id.configureItemsRV);
        View[] choose = new View[1]; // at the foot of the list, scrolled to
        Until.idle(() -> items.getAdapter().getItemCount() > 0);
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        Until.idle(() -> (choose[0] = ViewTree.find(screen.getWindow().getDecorView(), v -> v instanceof TextView
                && "Choose background image".contentEquals(((TextView) v).getText()))) != null);
        choose[0].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // "Choose from existing"
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        File picked = new File(app.getFilesDir(), "picked.gif");
        Files.write(picked.toPath(), PICTURE);
        DashboardConfigViewModel configure = new ViewModelProvider(screen, new ConfigureDashboardViewModelFactory()).get(DashboardConfigViewModel.class);
        String before = imageTitle(configure); // the picture shown so far, which may be an earlier pick's copy
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Until.idle(() -> !Objects.equals(before, imageTitle(configure)) && imageTitle(configure).endsWith(".jpg"));
        configure.save();
        Intent dashboardIntent = shadowOf(screen).getNextStartedActivity();
        dashboard.setDashboardUIData(dashboardIntent.getParcelableExtra("IN_OUT_DASHBOARD_CONFIGURATION_KEY"));
        dashboard.toggleEditModeFromMenu(); // Done: the dashboard saves
        dashboard.saveDashboardConfiguration(dashboard.getDashboardConfigurationLiveData().getValue());
        awaitValue(dashboard.getDashboardConfigurationLiveData(), c -> !Objects.equals(shownBackground, c.getBackgroundUrl()));
        assertEquals(Boolean.TRUE, dashboard.getConfigurationSavedLiveData().getValue());

        DashboardViewModel next = new DashboardViewModelFactory().create(DashboardViewModel.class);
        return awaitValue(next.getDashboardConfigurationLiveData(), c -> !Objects.equals(shownBackground, c.getBackgroundUrl())).getBackgroundUrl();
    }

    private static String imageTitle(DashboardConfigViewModel configure) {
        return configure.getItemsData().getValue().stream().filter(item -> item.getType() == ItemType.IMAGE)
                .map(item -> ((TitleViewModel) item.getViewData()).getTitle().get()).findFirst().orElse(null);
    }

    private static Response fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
