/*
 * Loads a consent group by id from the privacy services. executePrivacyServicesOperation supplies
 * the service instance, and RxUtils applies its schedulers to the result.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetConsentGroupUseCase implements UseCase<ConsentGroup> {

    private final Integer groupId;

    public GetConsentGroupUseCase(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public Observable<ConsentGroup> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetConsentGroup)
                .compose(RxUtils.applySchedulers());
    }

    private Observable callGetConsentGroup(final PrivacyServicesService privacyServicesService) {
        // The first argument is fixed at 1 for every request; only the group id varies.
        return  privacyServicesService.getConsentGroup(1, groupId);
    }


}
