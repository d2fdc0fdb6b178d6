/*
 * Accepts a privacy EULA by id and language id with an account token. execute hands callAcceptEula
 * to executePrivacyServicesOperation, which supplies the PrivacyServicesService, and then applies
 * the RxUtils schedulers.
 */
package com.lordemex.domain.privacy;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class AcceptEulaUseCase implements UseCase<String> {

    private final int eulaId;
    private final String accountToken;
    private final int languageId;

    /**
     * The constructor takes eula, language and token, the same order in which acceptEula receives
     * them.
     */
    public AcceptEulaUseCase(int eulaId, int languageId, String accountToken) {
        this.eulaId = eulaId;
        this.accountToken = accountToken;
        this.languageId = languageId;
    }

    private Observable callAcceptEula(final PrivacyServicesService privacyServicesService) {
        return privacyServicesService.acceptEula(eulaId, languageId, accountToken);
    }

    @Override
    public Observable<String> execute() {
        return Injection.provideAccounts()
                .executePrivacyServicesOperation(this::callAcceptEula)
                .compose(RxUtils.applySchedulers());
    }
}
