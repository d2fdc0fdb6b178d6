package com.prilenia.dashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordemex.android.R;
import com.lordemex.domain.services.ActivateServiceUseCase;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewRecorder;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.dashboard.fragments.DashboardContentFragment;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateFragment;
import com.prilenia.uipro.customdashboard.selection.DashboardSelectionViewModel;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardFragment;
import com.prilenia.ui8.servicerequest.ServiceRequestFactory;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.location.ServiceLocationData;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * The legacy (UI7) dashboard of an old-firmware hub the stand-in plays: chosen on the dashboard
 * selection screen, it is the dashboard the app opens; its firmware card shows the newer release
 * the cloud offers, and its update button has the hub download it. With the monitoring service active,
 * its panic card sends the police dispatch once a button is held for 3 seconds.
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
        DashboardActivity screen = openLegacyDashboard(false);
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

    @Test
    public void monitoredHubsPanicCardSendsThePoliceDispatch() throws Exception {
        DashboardActivity screen = openLegacyDashboard(true);
        ViewPager cards = ((DashboardContentFragment) screen.getSupportFragmentManager().findFragmentByTag("DashboardContentFragment"))
                .getCardsHeader().findViewById(R.id.cardsViewPager);
        View[] police = new View[1];
        assertTrue("panic card", Until.idle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PanicCardFragment && f.getView() != null) police[0] = f.getView().findViewById(R.id.policeCommand);
            }
            cards.setCurrentItem(cards.getCurrentItem() + 1);
            return police[0] != null && police[0].isEnabled();
        }));

        police[0].performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue("dispatched", Until.idle(() -> stand.server.eventsOf(stand.hub).contains("\"EventType\":\"28\",\"SourceType\":\"1\"")));
    }

    /** The account's old-firmware hub selected with the legacy dashboard (and the monitoring service, when asked), opened. */
    private DashboardActivity openLegacyDashboard(boolean monitored) throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");
        if (monitored) {
            stand.server.payForService("lena", 1);
            ViewRecorder.first(new ActivateServiceUseCase(ServiceRequestFactory.createActivateRequest(
                    new ServiceLocationData("Lena", "Roe", "07001", "America/New_York", "5", "1 Main St", "", "Avenel",
                            "New Jersey", "NJ", "Middlesex", "", "", Collections.emptyList()),
                    Collections.singletonList(new EmergencyContactData("Al", "Roe", "5551230000", "1111", "")))).execute());
        }

        SelectDashboardFragment selection = new SelectDashboardFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(selection);
        DashboardSelectionViewModel dashboards = selection.viewModelFactory.create(DashboardSelectionViewModel.class);
        awaitValue(dashboards.getDashboards(), list -> list.stream().anyMatch(row -> "legacy".equals(row.getId())))
                .stream().filter(row -> "legacy".equals(row.getId())).findFirst().get().selectClicked();
        Class<? extends Activity> opened = DashboardUtils.getDashboardActivityClass(RuntimeEnvironment.getApplication());
        assertEquals(DashboardActivity.class, opened);

        return (DashboardActivity) Robolectric.buildActivity(opened).setup().get();
    }
}
