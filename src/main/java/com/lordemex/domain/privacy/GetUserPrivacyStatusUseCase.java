/*
 * Fetches the user's privacy status through executePrivacyServicesOperation, using an inline
 * lambda that passes a fixed 1 to getUserPrivacyStatus, and then applies the RxUtils schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class GetUserPrivacyStatusUseCase implements UseCase<UserPrivacyStatus> {

    public GetUserPrivacyStatusUseCase() {
    }

    @Override
    public Observable<UserPrivacyStatus> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(service -> service.getUserPrivacyStatus(1))
                .compose(RxUtils.applySchedulers());
    }
}
