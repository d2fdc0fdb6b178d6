package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Loads one consent group by ID through the privacy services operation.
 */
public class GetConsentGroupUseCase implements UseCase<ConsentGroup> {

    private final Integer groupId;

    public GetConsentGroupUseCase(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public e_2<ConsentGroup> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetConsentGroup)
                .e(RxUtils.applySchedulers());
    }

    private e_2 callGetConsentGroup(final PrivacyServicesService privacyServicesService) {
        // The first argument is always 1; a null groupId is passed on unchanged.
        return  privacyServicesService.getConsentGroup(1, groupId);
    }


}
