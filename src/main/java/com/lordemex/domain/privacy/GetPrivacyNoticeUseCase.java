/*
 * Loads a privacy notice by id from the privacy services. execute hands callGetPrivacyNotice to
 * executePrivacyServicesOperation, which supplies the service, and then applies the RxUtils
 * schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetPrivacyNoticeUseCase implements UseCase<PrivacyNotice> {

    private final Integer noticeId;

    public GetPrivacyNoticeUseCase(Integer noticeId) {
        this.noticeId = noticeId;
    }

    private Observable callGetPrivacyNotice(final PrivacyServicesService privacyServicesService) {
        // The first argument is fixed at 1; only the notice id comes from the caller.
        return  privacyServicesService.getPrivacyNotice(1, noticeId);
    }

    @Override
    public Observable<PrivacyNotice> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetPrivacyNotice)
                .compose(RxUtils.applySchedulers());
    }


}
