package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

/**
 * Sends the selected age for a country with the given token through the privacy services
 * operation.
 */
public class AcceptAgeUseCase implements UseCase<String> {

    private final int countryId;
    private final String token;
    private final int ageValue;

    /**
     * Argument order is country, age, token, while acceptAge takes country, age, token too; keep
     * them aligned.
     */
    public AcceptAgeUseCase(int countryId, int ageValue, String token) {
        this.countryId = countryId;
        this.token = token;
        this.ageValue = ageValue;
    }

    private e_2 callAcceptAge(final PrivacyServicesService privacyServicesService) {
        return privacyServicesService.acceptAge(countryId, ageValue, token);
    }

    @Override
    public e_2<String> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callAcceptAge)
                .e(RxUtils.applySchedulers());
    }
}
