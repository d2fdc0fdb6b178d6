/*
 * Lists stored camera recordings through a cloud API call on the last account's credentials
 * service, using RxJava 2. fetchRecordings gets the service, gives executeApiCloudOperation a
 * function that posts the request, maps the reply to its list and applies io/main threading.
 * defaultFilters builds a Filters.All for one controller and can also be called statically.
 */
package com.lordemex.domain.usecase.alert;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.http.ApiCloudOperation;
import com.lordemex.data.service.mios.models.cloud.common.CloudRequest;
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordings;
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsRequest;
import com.lordemex.data.service.mios.models.controller.alerts.CameraRecordingsResponse;
import com.lordemex.data.service.mios.models.controller.alerts.Filters;
import com.lordemex.data.service.mios.models.controller.alerts.StorageMeta;
import com.lordemex.domain.usecase.UseCaseHolder;
import com.lordemex.domain.util.RxTransformersKt;

import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CameraRecordingsCall implements UseCaseHolder<List<? extends CameraRecordings>> {

    /**
     * The single companion instance; the static defaultFilters forwards to it.
     */
    public static final Companion COMPANION = new Companion(null);

    private final CameraRecordingsRequest request;

    public CameraRecordingsCall(CameraRecordingsRequest request) {
        this.request = request;
    }

    /**
     * Sends the held request under the method name "storage_list" with a third argument "2"; the
     * anonymous TypeReference subclass keeps the generic reply type for the JSON parser.
     */
    private static Observable<CameraRecordingsResponse> postListRequest(final CameraRecordingsCall cameraRecordingsCall, final ApiCloudOperation apiCloudOperation) {
        return apiCloudOperation.postApiCloudService(
                new CloudRequest<>("storage_list", cameraRecordingsCall.request, "2"),
                new TypeReference<CameraRecordingsResponse>() {
                }
        );
    }

    /**
     * A reply without a list yields an empty list, so subscribers never receive null.
     */
    private static List extractRecordings(CameraRecordingsResponse it) {
        List<CameraRecordings> list = it.getList();
        return (list != null) ? list : kotlin.collections.CollectionsKt.emptyList();
    }

    public Observable<List<CameraRecordings>> fetchRecordings() {
        Account account = Injection.provideAccounts().getLastAccount();
        CredentialsService service;
        // A missing account and an account with no service both end in the same "Account is null"
        // error, returned before any request is made.
        if (account == null) {
            service = null;
        } else {
            service = account.getCredentialsService();
        }
        if (service == null) {
            Observable error = Observable.error(new Throwable("Account is null"));
            return error;
        }
        Observable recordings = service.executeApiCloudOperation(apiCloudOperation -> postListRequest(this, apiCloudOperation))
                .map(it -> extractRecordings(it));
        return RxTransformersKt.applyIoMainObservable(recordings);
    }


    /**
     * Static form of the companion method, so Java callers need no COMPANION reference.
     */
    @kotlin.jvm.JvmStatic
    public static Filters.All defaultFilters(String controllerId) {
        return COMPANION.defaultFilters(controllerId);
    }


    public static final class Companion {

        private Companion() {
        }

        @kotlin.jvm.JvmStatic
        public final Filters.All defaultFilters(String controllerId) {
            // Builds the default filter for one controller: page, page size, type and bucket keep
            // their defaults.
            return new Filters.All(1, 50, "multimedia", "default", new StorageMeta(controllerId));
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

}
