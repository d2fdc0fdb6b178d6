/*
 * Submits a consent group answer, made of the chosen option ids and choice ids plus a signature,
 * through the privacy services. execute passes callAcceptConsentGroup to
 * executePrivacyServicesOperation, which supplies the service, and applies the RxUtils schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AcceptConsentGroupUseCase implements UseCase<String> {

    private final int ownerId;
    private final int groupId;
    private final int typeId;
    private final int[] optionIds;
    private final int[] choiceIds;
    private final String signature;

    /**
     * The constructor takes ownerId before typeId, but acceptConsentGroup receives typeId first,
     * so check both orders when changing arguments.
     */
    public AcceptConsentGroupUseCase(int ownerId, int typeId, int groupId, int[] optionIds, int[] choiceIds, String signature) {
        this.ownerId = ownerId;
        this.groupId = groupId;
        this.typeId = typeId;
        // The arrays are stored as passed, so later changes by the caller show up in the request.
        this.optionIds = optionIds;
        this.choiceIds = choiceIds;
        this.signature = signature;
    }

    private Observable callAcceptConsentGroup(final PrivacyServicesService privacyServicesService) {
        return privacyServicesService.acceptConsentGroup(typeId, ownerId, groupId, optionIds, choiceIds, signature);
    }

    @Override
    public Observable<String> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callAcceptConsentGroup)
                .compose(RxUtils.applySchedulers());
    }
}
