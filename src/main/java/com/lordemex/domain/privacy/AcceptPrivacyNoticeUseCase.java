/*
 * Accepts one version of a privacy notice for a country, with a signature, through the privacy
 * services. execute hands callAcceptPrivacyNotice to executePrivacyServicesOperation, which
 * supplies the PrivacyServicesService, and then applies the RxUtils schedulers to the result.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AcceptPrivacyNoticeUseCase implements UseCase<String> {

    private final int noticeId;
    private final int countryId;
    private final int versionId;
    private final String signature;

    public AcceptPrivacyNoticeUseCase(int noticeId, int versionId, int countryId, String signature) {
        this.noticeId = noticeId;
        this.countryId = countryId;
        this.versionId = versionId;
        this.signature = signature;
    }

    private Observable callAcceptPrivacyNotice(final PrivacyServicesService privacyServicesService) {
        // The constructor takes the notice before the version, but acceptPrivacyNotice receives
        // the version first, then the notice, the country and the signature.
        return privacyServicesService.acceptPrivacyNotice(versionId, noticeId, countryId, signature);
    }

    @Override
    public Observable<String> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callAcceptPrivacyNotice)
                .compose(RxUtils.applySchedulers());
    }
}
