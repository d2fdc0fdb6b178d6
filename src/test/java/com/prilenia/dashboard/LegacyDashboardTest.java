package com.prilenia.dashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateFragment;
import com.prilenia.uipro.customdashboard.selection.DashboardSelectionViewModel;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardFragment;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The legacy (UI7) dashboard of an old-firmware hub the stand-in plays: chosen on the dashboard
 * selection screen, it is the dashboard the app opens; its firmware card shows the newer release
 * the cloud offers, and its update button has the hub download it.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyDashboardTest {
    private StandInHub stand;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void selectedLegacyDashboardOffersTheHubsFirmwareUpdate() throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");

        SelectDashboardFragment selection = new SelectDashboardFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(selection);
        DashboardSelectionViewModel dashboards = selection.viewModelFactory.create(DashboardSelectionViewModel.class);
        awaitValue(dashboards.getDashboards(), list -> list.stream().anyMatch(row -> "legacy".equals(row.getId())))
                .stream().filter(row -> "legacy".equals(row.getId())).findFirst().get().selectClicked();
        Class<? extends Activity> opened = DashboardUtils.getDashboardActivityClass(RuntimeEnvironment.getApplication());
        assertEquals(DashboardActivity.class, opened);

        DashboardActivity screen = (DashboardActivity) Robolectric.buildActivity(opened).setup().get();
        View[] card = new View[1];
        assertTrue("firmware card", Until.idle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof FirmwareUpdateFragment && f.getView() != null) card[0] = f.getView();
            }
            return card[0] != null && "1.7.5300".contentEquals(((TextView) ((ViewGroup) card[0]).getChildAt(0)).getText());
        }));

        ((ViewGroup) card[0]).getChildAt(1).performClick();
        StandInHub.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("downloaded", Until.idle(() -> "1.7.5300".equals(stand.server.legacyFirmwareDownloaded(stand.hub))));
    }
}
