/*
 * Fetches the account's dashboard templates from the cloud API and turns them into
 * DashboardPreview items for the current controller. execute checks for a last account with a
 * credentials service, reads the current controller key from Injection and runs requestDashboards
 * through the credentials service. The returned map, keyed by dashboard id, is filtered and
 * converted by mapToDashboardItems, which calls toDashboardItem for each kept entry. Work is
 * subscribed on the network scheduler and results are delivered on the main scheduler.
 */
package com.lordemex.domain.useCases.dashboard.custom;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.cloud.dashboard.Dashboard;
import com.lordemex.data.service.mios.models.cloud.dashboard.DashboardData;
import com.lordemex.data.service.mios.models.cloud.dashboard.DashboardRequestParams;
import com.lordemex.data.service.mios.models.cloud.dashboard.Dashboards;
import com.lordemex.domain.useCases.dashboard.custom.preview.DashboardPreview;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

public final class GetDashboardsUseCase {
    private final AppRxSchedulers rxSchedulers;

    public GetDashboardsUseCase(AppRxSchedulers rxSchedulers) {
        this.rxSchedulers = rxSchedulers;
    }

    private static Observable<Map<String, Dashboard>> requestDashboards(ApiCloudOperation cloudOperation) {
        return cloudOperation.postApiCloudService(new CloudRequest<>("dashboard_templates_list",
                new DashboardRequestParams(null, 1), "1"), new TypeReference<Dashboards>() {})
                .map(dashboards -> {
                    Map<String, Dashboard> dashboardsMap = dashboards.getDashboards();
                    // An exception thrown inside an RxJava map reaches subscribers as onError, so
                    // a reply without a dashboards map fails the stream with this message instead
                    // of yielding an empty list.
                    Objects.requireNonNull(dashboardsMap, "Dashboards map unavailable");
                    return dashboardsMap;
                });
    }

    // Keeps dashboards that are not bound to a controller or are bound to the current one.
    private List<DashboardPreview> mapToDashboardItems(String currentControllerId,
            Map<String, Dashboard> dashboardsMap) {
        List<Map.Entry<String, Dashboard>> filtered = new ArrayList<>();
        for (Map.Entry<String, Dashboard> entry : dashboardsMap.entrySet()) {
            DashboardData data = entry.getValue().getData();
            String dashboardControllerId = data == null ? null : data.getControllerId();
            // A dashboard bound to no_hub is kept only when no controller key is set, because the
            // current id then also falls back to no_hub.
            if (dashboardControllerId == null || Objects.equals(dashboardControllerId, currentControllerId)) {
                filtered.add(entry);
            }
        }
        List<DashboardPreview> items = new ArrayList<>(filtered.size());
        // Output follows the iteration order of the reply map; nothing here sorts it.
        for (Map.Entry<String, Dashboard> entry : filtered) {
            items.add(toDashboardItem(entry.getValue(), entry.getKey()));
        }
        return items;
    }

    public Observable<List<DashboardPreview>> execute(Unit args) {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        CredentialsService credentialsService = lastAccount == null ? null : lastAccount.getCredentialsService();
        if (credentialsService == null) {
            return Observable.error(new Throwable("Account is null"));
        }
        // Unlike the bounce-key use cases, the controller id here comes from Injection rather than
        // from the account's last controller.
        String controllerKey = Injection.provideControllerKey();
        String currentControllerId = controllerKey == null ? "no_hub" : controllerKey;
        return credentialsService.executeApiCloudOperation(cloudOperation -> requestDashboards(cloudOperation))
                .map(dashboardsMap -> mapToDashboardItems(currentControllerId, dashboardsMap))
                .subscribeOn(rxSchedulers.getNetwork()).observeOn(rxSchedulers.getMain());
    }

    /**
     * Missing text fields become empty strings and a missing name falls back to the id, so a
     * dashboard with id d1 and no name is listed as d1.
     */
    private DashboardPreview toDashboardItem(Dashboard dashboard, String id) {
        String name = dashboard.getName();
        String lastModifiedTimestamp = dashboard.getLastModifiedTimestamp();
        String entityType = dashboard.getEntityType();
        String entityUuid = dashboard.getEntityUuid();
        return new DashboardPreview(
                id,
                name == null ? id : name,
                lastModifiedTimestamp == null ? "" : lastModifiedTimestamp,
                entityType == null ? "" : entityType,
                entityUuid == null ? "" : entityUuid);
    }
}
