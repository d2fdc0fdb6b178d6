/*
 * Declares the reactive privacy operations: reading a user's privacy status, EULA text, country
 * age rules, consent groups and privacy notices, and sending an acceptance for each of these. Each
 * call returns an RxJava Observable, and every accept call carries a token string alongside its
 * ids.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.CountryAge;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

import java.util.List;

import rx.Observable;

public interface PrivacyServicesService {
    Observable<UserPrivacyStatus> getUserPrivacyStatus(int userId);
    Observable<String> acceptEula(int eulaId, int version, String token);
    Observable<String> acceptAge(int countryId, int age, String token);
    /**
     * These boxed Integer parameters, like the version arguments below, can be passed as null,
     * unlike the plain int ids.
     */
    Observable<List<CountryAge>> getCountryAgeList(Integer serial);
    Observable<EulaContent> getEulaContent(Integer eulaId, Integer version);
    Observable<ConsentGroup> getConsentGroup(int userId, Integer version);
    Observable<String> acceptConsentGroup(int userId, Integer version, int consentId, int[] itemIds, int[] consentResponse, String token);
    Observable<String> acceptPrivacyNotice(int userId, Integer version, int noticeId, String token);
    Observable<PrivacyNotice> getPrivacyNotice(int userId, Integer version);
}
