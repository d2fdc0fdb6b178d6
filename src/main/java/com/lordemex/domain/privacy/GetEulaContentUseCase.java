/*
 * Loads the content of a EULA by id from the privacy services. execute hands callGetEulaContent to
 * executePrivacyServicesOperation, which supplies the service, and then applies the RxUtils
 * schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetEulaContentUseCase implements UseCase<EulaContent> {

    private final int eulaId;

    public GetEulaContentUseCase(int eulaId) {
        this.eulaId = eulaId;
    }

    private Observable callGetEulaContent(final PrivacyServicesService privacyServicesService) {
        // The first argument is always null; only the EULA id is supplied.
        return  privacyServicesService.getEulaContent(null, eulaId);
    }

    @Override
    public Observable<EulaContent> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetEulaContent)
                .compose(RxUtils.applySchedulers());
    }


}
