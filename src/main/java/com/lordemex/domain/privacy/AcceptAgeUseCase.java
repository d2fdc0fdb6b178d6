/*
 * Records that an age was accepted for a country, using an account token, through the privacy
 * services. execute hands callAcceptAge to executePrivacyServicesOperation, which supplies the
 * PrivacyServicesService, and then applies the RxUtils schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AcceptAgeUseCase implements UseCase<String> {

    private final int countryId;
    private final String token;
    private final int ageValue;

    public AcceptAgeUseCase(int countryId, int ageValue, String token) {
        this.countryId = countryId;
        this.token = token;
        this.ageValue = ageValue;
    }

    /**
     * The constructor takes country, age and token, the same order in which they are passed to
     * acceptAge.
     */
    private Observable callAcceptAge(final PrivacyServicesService privacyServicesService) {
        return privacyServicesService.acceptAge(countryId, ageValue, token);
    }

    @Override
    public Observable<String> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callAcceptAge)
                .compose(RxUtils.applySchedulers());
    }
}
