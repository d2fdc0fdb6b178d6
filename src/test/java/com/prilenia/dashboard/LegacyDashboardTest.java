/*
 * Drives the legacy dashboard end to end under Robolectric. Helpers select the account's legacy
 * controller, tap the legacy row on SelectDashboardActivity, and build DashboardActivity from the
 * start intent that DashboardUtils returns. Each test then waits with Until.idle for a card or
 * view before acting. It checks the effect either on the server (firmware download, dispatched
 * event, device room) or on the views. The static dashboard controller links chooseLegacyDashboard
 * to the panic test, which tears the activity down while a request is in flight.
 */
package com.prilenia.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordemex.android.R;
import com.prilenia.SelectedHub;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.dashboard.activities.DashboardActivity;
import com.prilenia.dashboard.fragments.CardInfoFragment;
import com.prilenia.dashboard.fragments.DashboardContentFragment;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.fragments.DeviceListController;
import com.prilenia.dashboard.fragments.firmwareupdate.FirmwareUpdateFragment;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardActivity;
import com.prilenia.ui8.services.configure.contacts.EmergencyContactData;
import com.prilenia.ui8.services.configure.contacts.list.EmergencyContactListScreenTest;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The legacy (UI7) dashboard of an old-firmware hub the stand-in plays: chosen on the dashboard
 * selection screen, it is the dashboard the app opens; its firmware card shows the newer release
 * the cloud offers, and its update button has the hub download it. With the monitoring service active,
 * its panic card sends the police dispatch once a button is held for 3 seconds (and, the dashboard left
 * before the answer, shows nothing on it). Its status card counts
 * the hub's devices; a new-firmware hub's legacy dashboard opens too.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyDashboardTest {
    private StandInHub stand;
    /**
     * Static so the static chooseLegacyDashboard can store the controller; each opened dashboard
     * overwrites it, and the panic test uses it to pause, stop and destroy the screen.
     */
    private static ActivityController<DashboardActivity> dashboard;

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    @Test
    public void selectedLegacyDashboardOffersTheHubsFirmwareUpdate() throws Exception {
        DashboardActivity screen = openLegacyDashboard(false);
        View[] card = new View[1];
        // Polls the fragments until the firmware card has a view whose first child shows the
        // offered version; the array carries that view out of the lambda.
        assertTrue("firmware card", Until.idle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof FirmwareUpdateFragment && f.getView() != null) card[0] = f.getView();
            }
            return card[0] != null && "1.7.5300".contentEquals(((TextView) ((ViewGroup) card[0]).getChildAt(0)).getText());
        }));

        ((ViewGroup) card[0]).getChildAt(1).performClick();
        // Idles so the confirm dialog opened by the update button is showing before its positive
        // button is pressed.
        StandInHub.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server records which version the hub was told to download.
        assertTrue("downloaded", Until.idle(() -> "1.7.5300".equals(stand.server.legacyFirmwareDownloaded(stand.hub))));
    }

    @Test
    public void monitoredHubsPanicCardSendsThePoliceDispatch() throws Exception {
        DashboardActivity screen = openLegacyDashboard(true);
        // The cards pager lives in the content fragment's header, not in the activity's own
        // layout.
        ViewPager cards = ((DashboardContentFragment) screen.getSupportFragmentManager().findFragmentByTag("DashboardContentFragment"))
                .getCardsHeader().findViewById(R.id.cardsViewPager);
        View[] police = new View[1];
        assertTrue("panic card", Until.idle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof PanicCardFragment && f.getView() != null) police[0] = f.getView().findViewById(R.id.policeCommand);
            }
            // Each poll moves the pager one page on, so the panic card's fragment gets created and
            // its view attached; polling ends once the police button is found and enabled.
            cards.setCurrentItem(cards.getCurrentItem() + 1);
            return police[0] != null && police[0].isEnabled();
        }));

        // The long click starts the hold, and idling the main looper for 3 seconds runs whatever
        // was posted with that delay.
        police[0].performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the dashboard left before the dispatch is answered
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        dashboard.pause().stop().destroy();
        // Counted only after the activity is destroyed, so left is the baseline that any later
        // popup would add to.
        int left = windows.getViews().size();

        assertTrue("dispatched", Until.idle(() -> stand.server.eventsOf(stand.hub).contains("\"EventType\":\"28\",\"SourceType\":\"1\"")));
        // The sleep and idle give the dispatch answer time to reach the app before the window
        // count is compared.
        Thread.sleep(500);
        StandInHub.idle();
        assertEquals("no popup on the dashboard left", left, windows.getViews().size());
    }

    @Test
    public void theStatusCardCountsTheHubsDevices() throws Exception {
        assertAllOk(openLegacyDashboard(false));
    }

    @Test
    public void aNewFirmwareHubsLegacyDashboardOpens() throws Exception {
        // Unlike the other tests, no legacy controller is added, so the dashboard runs on the hub
        // that signIn provides, with one light.
        stand = SelectedHub.signIn("nell", "Secret-14");
        stand.server.addDevice(stand.hub, "Hall light", "light");
        assertAllOk(chooseLegacyDashboard());
    }

    @Test
    public void devicesFilteredByNameAreTheVisibleGroups() throws Exception {
        DashboardActivity screen = openLegacyDashboard(false);
        // built as the dashboard builds its device list (no callback), over all of the hub's devices
        DeviceListPresenter groups = new DeviceListPresenter(screen, new DeviceListController() {
            @Override public void refreshAll(boolean updateVisibility) { }
            @Override public boolean showOnlyFavorites() { return false; }
        });
        // Reloads on every poll because the hub's devices arrive asynchronously.
        assertTrue("devices grouped", Until.idle(() -> { groups.reload(); return !groups.getVisibleGroups().isEmpty(); }));

        // Porch Light is not added in this test, so it comes from the legacy controller's own
        // devices; the filter must leave its group first.
        groups.setFilter("Porch");
        assertTrue("the porch light's group", Until.idle(() -> !groups.getVisibleGroups().isEmpty()
                && "Porch Light".equals(groups.getVisibleGroups().get(0).getDevicesList().get(0).getDeviceWithStaticData().getDevice().name)));
    }

    @Test
    public void alertsLeftForTheDashboardAreNotUpdatedAnyMore() throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");
        // Recorded before the dashboard opens, so the alert counter starts at 1.
        stand.server.recordEvent(stand.hub, "house_mode", "House mode changed to Away");
        DashboardActivity screen = chooseLegacyDashboard();
        View content = screen.getSupportFragmentManager().findFragmentByTag("DashboardContentFragment").getView();
        assertTrue("alert shown", Until.idle(() -> content.findViewById(R.id.alertNumberLayout).isShown()));
        // Tapping the counter opens DashboardAlertsFragment; tap idles, so that fragment's view
        // exists for the lookup.
        tap(content.findViewById(R.id.alertNumberLayout));
        View alerts = screen.getSupportFragmentManager().findFragmentByTag("DashboardAlertsFragment").getView();
        TextView count = alerts.findViewById(R.id.alertsNumberTextView);
        assertEquals("1", count.getText().toString());
        // A tap on the alerts page's own counter leaves the page; an empty alert list is then
        // pushed through the activity's subject.
        tap(alerts.findViewById(R.id.alertNumberLayout));

        screen.getAlertsSubject().onNext(new ArrayList<>());
        // Still 1, so the page that was left no longer reacts to the subject.
        assertEquals("1", count.getText().toString());
    }

    /** A tap (down, then up) on the view, and the fragment it opens committed. */
    private static void tap(View view) {
        // Both events share the down time, and the up comes 50 ms later at the same point (1,1),
        // which makes a short tap rather than a long press.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        StandInHub.idle();
    }

    /** The current status card, once it shows, says all is well (it counts the hub's devices). */
    private static void assertAllOk(DashboardActivity screen) throws InterruptedException {
        // Resolved once, outside the polled lambda.
        String allOk = screen.getString(R.string.ui7_card_title_all_ok);
        assertTrue("status card", Until.idle(() -> allOk.equals(statusCard(screen))));
    }

    /** The description on the dashboard's current status card, once it shows. */
    private static String statusCard(DashboardActivity screen) {
        String title = screen.getString(R.string.ui7_cardTitleCurrentStatus);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only CardInfoFragment views are checked, and the title picks the current status card
            // among them; null means that card is not showing yet.
            View card = f instanceof CardInfoFragment ? f.getView() : null;
            if (card != null && title.contentEquals(((TextView) card.findViewById(R.id.titleTextView)).getText())) {
                return ((TextView) card.findViewById(R.id.descriptionTextView)).getText().toString();
            }
        }
        return null;
    }

    /** The account's old-firmware hub selected with the legacy dashboard (and the monitoring service, when asked), opened. */
    private DashboardActivity openLegacyDashboard(boolean monitored) throws Exception {
        stand = SelectedHub.account("lena", "Secret-14");
        stand.hub = stand.server.addLegacyController("lena");
        SelectedHub.select(stand, "lena", "Secret-14");
        // When monitored is true, the account is enrolled with one emergency contact before the
        // dashboard opens, so the dashboard loads with the monitoring service active.
        if (monitored) EmergencyContactListScreenTest.enrolled(stand, "lena", new EmergencyContactData("Al", "Roe", "5551230000", "1111", ""));
        return chooseLegacyDashboard();
    }

    /** The legacy dashboard's row tapped on the dashboard selection screen (as the side menu opens it), then the start screen opened. */
    private static DashboardActivity chooseLegacyDashboard() throws Exception {
        SelectDashboardActivity selection = Robolectric.buildActivity(SelectDashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDashboardActivity.class)).setup().get();
        RecyclerView rows = selection.findViewById(R.id.dashboardsRV);
        String legacy = selection.getString(R.string.ui8_legacy_dashboard);
        View[] row = new View[1];
        // Scans the bound rows for one whose subtree has a TextView with the legacy title; rows
        // bind asynchronously, hence the polling.
        assertTrue("legacy row", Until.idle(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (ViewTree.find(rows.getChildAt(i), v -> v instanceof TextView && legacy.contentEquals(((TextView) v).getText())) != null) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        }));
        row[0].performClick();
        // Idles so the choice takes effect before the start intent is read.
        StandInHub.idle();

        // toBlocking().first() reads the start intent synchronously; it must name
        // DashboardActivity, which shows the legacy choice was saved.
        Intent start = DashboardUtils.loadStartIntent(RuntimeEnvironment.getApplication()).toBlocking().first();
        assertEquals(DashboardActivity.class.getName(), start.getComponent().getClassName());
        // Stored in the static field so a test can drive the activity's lifecycle afterwards.
        dashboard = Robolectric.buildActivity(DashboardActivity.class, start);
        return dashboard.setup().get();
    }
}
