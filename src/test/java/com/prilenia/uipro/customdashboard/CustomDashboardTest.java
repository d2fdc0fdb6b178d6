/*
 * Saves a dashboard for the hub through the app's api cloud client, picks it on the selection
 * screen, and checks it becomes the start screen. cloudCall sends one named call with its
 * parameters and blocks for the first answer, and bounced turns a bounce key back into the JSON
 * the web page would be handed. The test saves the dashboard, taps its row in the selection list,
 * asks DashboardUtils which screen to start, opens it and reads the dashboard id back from the
 * token in the URL its web view loaded.
 */
package com.prilenia.uipro.customdashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.DashboardData;
import com.lordemex.data.service.mios.models.cloud.dashboard.SetDashboardRequestParams;
import com.lordemex.android.R;
import com.prilenia.StandInHub;
import com.prilenia.Until;
import com.prilenia.ViewTree;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardActivity;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Custom dashboards against the stand-in api cloud: a dashboard the configurator saved for the hub is
 * listed on the dashboard selection screen (the side menu's dashboard settings); once its row is
 * tapped it is the dashboard the app opens, and that screen's page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDashboardTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("cleo", "Secret-12");
        // Marks the hub as connected before any screen opens.
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE); // as the app sets it for a connected hub
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** One call of the api cloud through the app's client, as the web pages make it. */
    static <R> R cloudCall(String call, Object params, TypeReference<R> type) throws InterruptedException {
        // The call goes through the last account's credentials service, so it carries that
        // account's sign-in.
        Observable<R> answer = Injection.provideAccounts().getLastAccount().getCredentialsService()
                .executeApiCloudOperation(cloud -> cloud.postApiCloudService(new CloudRequest<>(call, params, "1"), type));
        // Waits for the first answer only and returns it; an error from the cloud fails the await
        // instead.
        return StandInHub.await(answer.firstOrError()).values().get(0);
    }

    /** What the web page that gets the bounce key is handed. */
    public static JsonNode bounced(String key) throws Exception {
        // Asks the cloud for what was stored under the key; the answer carries it as a JSON string
        // under "raw".
        Map<String, String> raw = cloudCall("bounce_get", Collections.singletonMap("key", key), new TypeReference<Map<String, String>>() {});
        // That string is parsed into a tree so a single field can be read with path().
        return new ObjectMapper().readTree(raw.get("raw"));
    }

    @Test
    public void configuredDashboardIsKeptAndShown() throws Exception {
        // Saves the dashboard with the id "kitchen-panel" and the name "Kitchen panel" for the
        // signed-in hub, before the selection screen loads its list.
        cloudCall("dashboard_set", new SetDashboardRequestParams("kitchen-panel", "Kitchen panel", null,
                new DashboardData(null, stand.hub, null, null, null), "controller", stand.hub), new TypeReference<Object>() {});

        // as SideMenuPresenter opens it
        SelectDashboardActivity selection = Robolectric.buildActivity(SelectDashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDashboardActivity.class)).setup().get();
        RecyclerView rows = selection.findViewById(R.id.dashboardsRV);
        View[] kitchen = new View[1];
        // Polls the attached rows for the one whose text is exactly "Kitchen panel".
        assertTrue("kitchen panel row", Until.idle(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (ViewTree.find(row, v -> v instanceof TextView && "Kitchen panel".contentEquals(((TextView) v).getText())) != null) kitchen[0] = row;
            }
            return kitchen[0] != null;
        }));
        kitchen[0].performClick();
        // Lets the work started by the tap settle before the start screen is asked for.
        StandInHub.idle();

        // Blocks for the first start intent, which must now lead to the custom dashboard screen.
        Intent start = DashboardUtils.loadStartIntent(RuntimeEnvironment.getApplication()).toBlocking().first();
        assertEquals(CustomDashboardActivity.class.getName(), start.getComponent().getClassName());
        CustomDashboardActivity shown = Robolectric.buildActivity(CustomDashboardActivity.class, start).setup().get();
        WebView page = shown.findViewById(R.id.configuratorWebView);
        // Polls until the web view has been handed a URL.
        assertTrue("page loaded", Until.idle(() -> shadowOf(page).getLastLoadedUrl() != null));
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The key is everything after the first "token=": for a URL ending "?token=abc", indexOf
        // finds the marker and adding its 6 characters leaves "abc".
        assertEquals("kitchen-panel", bounced(loaded.substring(loaded.indexOf("token=") + "token=".length())).path("dashboardId").asText());
    }
}
