package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Loads EULA content by ID through the privacy services operation.
 */
public class GetEulaContentUseCase implements UseCase<EulaContent> {

    private final int eulaId;

    public GetEulaContentUseCase(int eulaId) {
        this.eulaId = eulaId;
    }

    private e_2 callGetEulaContent(final PrivacyServicesService privacyServicesService) {
        // The first argument is always passed as null.
        return  privacyServicesService.getEulaContent(null, eulaId);
    }

    @Override
    public e_2<EulaContent> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetEulaContent)
                .e(RxUtils.applySchedulers());
    }


}
