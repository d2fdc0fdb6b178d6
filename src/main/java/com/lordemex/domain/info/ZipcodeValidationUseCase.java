/*
 * Checks a postal code with the rapid-response service of the last account and narrows the reply
 * to its first zipcode entry, delivered on the shared schedulers.
 */
package com.lordemex.domain.info;

import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.info.ZipcodeDetails;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Validates a postal code and returns the first matching zipcode details.
 */
public class ZipcodeValidationUseCase implements UseCase<ZipcodeDetails> {
    private final String postalCode;

    public ZipcodeValidationUseCase(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public Observable<ZipcodeDetails> execute() {
        MiosRapidResponse miosRapidResponse = new MiosRapidResponse(Accounts.getInstance().getLastAccount().getConfiguration());
        return miosRapidResponse.validatePostalCode(postalCode)
                .map(response -> {
                    // A null response or an empty zipcodes list maps to null, so subscribers must
                    // handle a null ZipcodeDetails. With two matching entries only the one at
                    // index 0 is kept.
                    if (response != null) {
                        if (response.zipcodes.size() > 0) {
                            return response.zipcodes.get(0);
                        }
                    }
                    return null;
                })
                .compose(RxUtils.applySchedulers());    }
}
