/*
 * Fetches the list of CountryAge entries for one country id from the privacy services. execute
 * passes callGetCountryAgeList to executePrivacyServicesOperation, which supplies the
 * PrivacyServicesService, and applies the RxUtils schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.models.privacy.CountryAge;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class GetCountryAgeListUseCase implements UseCase<List<CountryAge>> {

    /**
     * Not final, though nothing in this class reassigns it after construction.
     */
    private int countryId;

    public GetCountryAgeListUseCase(int countryId) {
        this.countryId = countryId;
    }

    private Observable callGetCountryAgeList(final PrivacyServicesService privacyServicesService) {
        return privacyServicesService.getCountryAgeList(countryId);
    }

    @Override
    public Observable<List<CountryAge>> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callGetCountryAgeList)
                .compose(RxUtils.applySchedulers());
    }
}
