package com.prilenia.uipro.customdashboard;

import static com.prilenia.uipro.dashboard.DashboardScreenTest.awaitValue;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.DashboardData;
import com.lordemex.data.service.mios.models.cloud.dashboard.SetDashboardRequestParams;
import com.prilenia.StandInHub;
import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.prilenia.uipro.customdashboard.home.CustomDashboardViewModel;
import com.prilenia.uipro.customdashboard.selection.DashboardSelectionViewModel;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardFragment;
import com.prilenia.uipro.customdashboard.selection.SelectDashboardViewData;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Custom dashboards (uipro: the screens' view models from the graph) against the stand-in api cloud:
 * a dashboard the configurator saved for the hub is listed, and once selected it is the one the
 * dashboard screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDashboardTest {
    private StandInHub stand;

    @Before
    public void setUp() throws Exception {
        stand = new StandInHub().signInWithHub("cleo", "Secret-12");
        HubState.setConnection(NavigationMenu.NavigationMenuComplete.INSTANCE); // as the app sets it for a connected hub
    }

    @After
    public void tearDown() throws Exception {
        stand.stop();
    }

    /** One call of the api cloud through the app's client, as the web pages make it. */
    static <R> R cloudCall(String call, Object params, TypeReference<R> type) throws InterruptedException {
        Observable<R> answer = Injection.provideAccounts().getLastAccount().getCredentialsService()
                .executeApiCloudOperation(cloud -> cloud.postApiCloudService(new CloudRequest<>(call, params, "1"), type));
        return StandInHub.await(answer.firstOrError()).values().get(0);
    }

    /** What the web page that gets the bounce key is handed. */
    public static JsonNode bounced(String key) throws Exception {
        Map<String, String> raw = cloudCall("bounce_get", Collections.singletonMap("key", key), new TypeReference<Map<String, String>>() {});
        return new ObjectMapper().readTree(raw.get("raw"));
    }

    @Test
    public void configuredDashboardIsKeptAndShown() throws Exception {
        cloudCall("dashboard_set", new SetDashboardRequestParams("kitchen-panel", "Kitchen panel", null,
                new DashboardData(null, stand.hub, null, null, null), "controller", stand.hub), new TypeReference<Object>() {});

        SelectDashboardFragment selection = new SelectDashboardFragment();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(selection);
        DashboardSelectionViewModel dashboards = selection.viewModelFactory.create(DashboardSelectionViewModel.class);
        List<SelectDashboardViewData> rows = awaitValue(dashboards.getDashboards(),
                list -> list.stream().anyMatch(row -> "kitchen-panel".equals(row.getId())));
        SelectDashboardViewData kitchen = rows.stream().filter(row -> "kitchen-panel".equals(row.getId())).findFirst().get();
        assertEquals("Kitchen panel", kitchen.getTitle());
        kitchen.selectClicked();

        CustomDashboardActivity screen = new CustomDashboardActivity();
        ((HomeAutomationApplication) RuntimeEnvironment.getApplication()).androidInjector().inject(screen);
        CustomDashboardViewModel shown = screen.viewModelFactory.create(CustomDashboardViewModel.class);
        shown.loadDashboard(null);
        String key = awaitValue(shown.getDashboardUuidEvent(), k -> true);
        assertEquals("kitchen-panel", bounced(key).path("dashboardId").asText());
    }
}
