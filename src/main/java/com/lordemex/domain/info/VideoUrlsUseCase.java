package com.lordemex.domain.info;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.AdditionalServicesService;
import com.lordemex.data.service.CredentialsService;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;

/**
 * Loads the video tutorial URLs that match a content type.
 */
public final class VideoUrlsUseCase implements UseCase<List<VideoUrlResponse>> {
    private final ContentType contentType;

    /**
     * @param contentType of video tutorial
     */
    public VideoUrlsUseCase(ContentType contentType) {
        this.contentType = contentType;
    }

    public VideoUrlsUseCase() {
        this(ContentType.add_device_wizard);
    }

    @Override
    public Observable<List<VideoUrlResponse>> execute() {
        // Errors from the source are mapped to an empty list, and an empty filtered list is dropped,
        // so callers may see completion with no value.
        return buildSourceObservable().onErrorReturn(e -> new ArrayList<VideoUrlResponse>())
                .map(it -> filterByContentType(this, it))        // Only include those of matching type
                .filter(it -> !it.isEmpty())                        // Exclude list if empty.
                .map(it -> kotlin.collections.CollectionsKt.toList(it))
                .compose(RxUtils.applySchedulers());
    }

    public ContentType getContentType() {
        return contentType;
    }

    private static List<VideoUrlResponse> filterByContentType(
            VideoUrlsUseCase useCase, List<VideoUrlResponse> it) {
        List<VideoUrlResponse> filtered = new ArrayList<>();
        for (VideoUrlResponse item : it) {
            // Compares the item id with the enum constant's name, so ids must use the same
            // spelling and underscores as the constants.
            if (Objects.equals(item.id, useCase.getContentType().name())) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Assembles an observable that will load set of video tutorial URLs
     * from service.
     *
     * @return observable
     */
    public Observable<List<VideoUrlResponse>> buildSourceObservable() {
        // Stays null when there is no account or no credentials service, which triggers the
        // empty-list fallback below.
        Observable sourceObservable = null;

        Account account = Injection.provideAccounts().getLastAccount();

        if (account != null) {
            CredentialsService credentialsService = account.getCredentialsService();
            if (credentialsService != null) {
                sourceObservable = credentialsService
                        .executeAdditionalServicesOperation(service -> fetchTutorialUrls(service));
            }
        }

        if (sourceObservable == null) {
            // Emits an empty list rather than failing, which the empty check in execute then
            // filters out.
            sourceObservable = Observable.just(new ArrayList<VideoUrlResponse>());
        }

        return sourceObservable;
    }


    private static Observable<List<VideoUrlResponse>> fetchTutorialUrls(AdditionalServicesService service) {
        return service.getVideosTutorialUrlsList();
    }
}
