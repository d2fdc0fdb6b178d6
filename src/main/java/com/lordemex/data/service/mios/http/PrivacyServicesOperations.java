/*
 * Serves privacy requests by forwarding each call to one Retrofit PrivacyServices client built in
 * the constructor. Which client is built depends on whether the configuration holds an identity
 * configuration. Accept calls wrap their arguments in request models. Three of the five lookups
 * add the OEM key captured at construction. Each method returns the client's Observable without
 * adding operators.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.PrivacyServicesService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.PrivacyServices;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.privacy.AcceptAgeRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptConsentGroupRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptEulaRequest;
import com.lordemex.data.service.mios.models.privacy.AcceptPrivacyNoticeRequest;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.CountryAge;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

import java.util.List;

import rx.Observable;

public class PrivacyServicesOperations implements PrivacyServicesService {
    private final PrivacyServices privacyServices;
    /**
     * Read once from the auth configuration, so a later configuration change does not reach an
     * existing instance.
     */
    private final String pkOem;

    public PrivacyServicesOperations(Configuration configuration) {
        privacyServices = createService(configuration);
        pkOem = configuration.authConfiguration.getPkOem();
    }

    /**
     * With an identity configuration, the identity service is built. Otherwise a public builder is
     * pointed at the EULA server and its alternate, both taken from the global
     * ConfigurationHolder, which must already hold a controller configuration.
     */
    private static PrivacyServices createService(Configuration configuration) {
        return configuration.identityConfiguration!= null ?
                MiosRestRetrofitFactoryUtils.buildIdentityService(configuration, PrivacyServices.class) :
                MiosRestRetrofitFactoryUtils.buildPublicDefaultServiceBuilder(configuration,
                        ConfigurationHolder.getControllerConfiguration().getServerEula(),
                        ConfigurationHolder.getControllerConfiguration().getServerEulaAlt())
                        .build().createService(PrivacyServices.class);
    }

    @Override public Observable<String> acceptAge(
            int accountPK, int age, String countryCode) {
        // The request model gets the country code, the age and a fixed true.
        return privacyServices.acceptAgeRequirement(accountPK,
                new AcceptAgeRequest(countryCode, age, true));
    }

    @Override public Observable<String> acceptConsentGroup(
            int accountPK, Integer consentGroupId, int version,
            int[] selectedConsentIds, int[] selectedRefusedConsentIds, String locale) {
        // The group id travels as its own call argument, while the locale, the version and both
        // the accepted and refused id arrays go into the body.
        return privacyServices.acceptConsentGroup(
                accountPK, consentGroupId,
                new AcceptConsentGroupRequest(locale, version,
                        selectedConsentIds, selectedRefusedConsentIds));
    }

    @Override public Observable<String> acceptEula(int accountPK, int version, String locale) {
        return privacyServices.acceptEulaContent(accountPK,
                new AcceptEulaRequest(locale, version, true));
    }

    @Override public Observable<String> acceptPrivacyNotice(
            int accountPK, Integer pkNotice, int version, String locale) {
        // As in the other accept calls, the body is built from the locale, the version and a fixed
        // true, while the notice key is passed separately.
        return privacyServices.acceptPrivacyNotice(accountPK, pkNotice,
                new AcceptPrivacyNoticeRequest(locale, version, true));
    }

    @Override public Observable<ConsentGroup> getConsentGroup(int accountPK, Integer pkConsentGroup) {
        // Null is passed for the argument between the OEM key and the group key, the same slot
        // getPrivacyNotice leaves empty.
        return privacyServices.getConsentGroup(accountPK, pkOem, null, pkConsentGroup);
    }

    @Override public Observable<List<CountryAge>> getCountryAgeList(Integer countryId) {
        return privacyServices.getCountryAge(countryId);
    }

    @Override public Observable<EulaContent> getEulaContent(Integer pkEula, Integer version) {
        return privacyServices.getEulaContent(pkOem, pkEula, version);
    }

    @Override public Observable<PrivacyNotice> getPrivacyNotice(int accountPK, Integer pkNotice) {
        return privacyServices.getPrivacyNotice(accountPK, pkOem, null, pkNotice);
    }

    @Override public Observable<UserPrivacyStatus> getUserPrivacyStatus(int accountPK) {
        // The current user key from Injection is cast to int and sent with the account key, with
        // null for the last argument.
        return privacyServices.getPrivacyStatus(accountPK, (int) Injection.provideCurrentUserPK(), null);
    }
}
