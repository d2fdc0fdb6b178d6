/*
 * Asks the rapid-response service for the agencies serving one postal code, using the last
 * account's configuration, and delivers the response on the shared schedulers.
 * AgencyDetailsUseCase builds its per-type list from this result.
 */
package com.lordemex.domain.info;

import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.info.AgenciesResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Fetches set of Agencies associated with a given postal code.
 */
public class PostalCodeAgenciesUseCase implements UseCase<AgenciesResponse> {
    private final String postalCode;

    public PostalCodeAgenciesUseCase(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public Observable<AgenciesResponse> execute() {
        // The client is built anew on each call, so a change of last account takes effect on the
        // next execute.
        MiosRapidResponse miosRapidResponse = new MiosRapidResponse(Accounts.getInstance().getLastAccount().getConfiguration());
        return miosRapidResponse.getAgenciesPerPostalCode(postalCode).compose(RxUtils.applySchedulers());
    }
}
