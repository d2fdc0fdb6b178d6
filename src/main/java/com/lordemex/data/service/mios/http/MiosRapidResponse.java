/*
 * Calls the rapid response endpoints for service activation, emergency contacts, live test mode,
 * permit info and settings, and for lookups of agencies, time zones and postal codes. Both
 * constructors take the account id from the decoded identity, using the child or normal account.
 * Each builds an identity-service Retrofit client with the same session-start header, and the
 * second also sets a timeout. Account-scoped calls send that fixed pkAccount, so a different
 * account needs a new instance. The agency, time zone and postal code lookups send no account id.
 */
package com.lordemex.data.service.mios.http;

import com.lordemex.data.service.RapidResponseService;
import com.lordemex.data.service.mios.http.retrofit.MiosRapidResponseService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactoryUtils;
import com.lordemex.data.service.mios.http.retrofit.interceptors.DefaultSessionStartHeader;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.info.AgenciesResponse;
import com.lordemex.data.service.mios.models.info.TimezonesResponse;
import com.lordemex.data.service.mios.models.info.ZipcodesResponse;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.service.mios.models.services.EditServiceRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import rx.Observable;

public class MiosRapidResponse implements RapidResponseService {
    private final MiosRapidResponseService rapidResponseService;
    /**
     * Read once at construction from identityDecoded.getChildOrNormalAccountId(); no method
     * changes it afterwards.
     */
    private final long pkAccount;

    public MiosRapidResponse(final Configuration configuration) {
        pkAccount = configuration.identityConfiguration.identityDecoded.getChildOrNormalAccountId();
        rapidResponseService = MiosRestRetrofitFactoryUtils.buildIdentityService(configuration)
                               .setSessionStartHeaders(new RapidResponseSessionHeader(configuration))
                               .build()
                               .createService(MiosRapidResponseService.class);
    }

    @Override
    public Observable<Void> activateService(final ActivateServiceRequest.Request request) {
        return rapidResponseService.activateService(pkAccount, request);
    }

    @Override
    public Observable<Void> addEmergencyContacts(final EditEmergencyContactsRequest.Request editContacts) {
        return rapidResponseService.addEmergencyContacts(pkAccount, editContacts);
    }

    @Override
    public Observable<Void> cancelLiveTestMode(final ServicesStatusRequest.CancelLiveTestMode cancelLiveTestMode) {
        return rapidResponseService.cancelLiveTestMode(pkAccount, cancelLiveTestMode);
    }

    @Override
    public Observable<Void> deleteEmergencyContacts(final EditEmergencyContactsRequest.Request deleteEmergencyContactsRequest) {
        return rapidResponseService.deleteEmergencyContacts(pkAccount, deleteEmergencyContactsRequest);
    }

    @Override
    public Observable<AgenciesResponse> getAgenciesPerPostalCode(final String postalCode) {
        return rapidResponseService.getAgenciesPerPostalCode(postalCode);
    }

    @Override
    public Observable<RapidResponseSettingsRequest.Response> getRapidResponseSettings() {
        // Reads settings for the same pkAccount that updateRapidResponseSettings and the contact
        // calls write to.
        return rapidResponseService.getRapidResponseSettings(pkAccount);
    }

    @Override
    public Observable<TimezonesResponse> getTimezones() {
        return rapidResponseService.getTimezones();
    }

    @Override
    public Observable<Void> saveEmergencyContacts(final EditEmergencyContactsRequest.Request editEmergencyContactRequest) {
        return rapidResponseService.saveEmergencyContacts(pkAccount, editEmergencyContactRequest);
    }

    @Override
    public Observable<Void> setAcceptPermitInfo(final String siteId, final ServicesStatusRequest.AcceptPermitInfo permitInfo) {
        // Sends the caller's siteId together with pkAccount and the permit body.
        return rapidResponseService.acceptPermitInfo(pkAccount, siteId, permitInfo);
    }

    @Override
    public Observable<Void> updateRapidResponseSettings(final EditServiceRequest.Request request) {
        return rapidResponseService.updateRapidResponseSettings(pkAccount, request);
    }

    @Override
    public Observable<ZipcodesResponse> validatePostalCode(final String postalCode) {
        return rapidResponseService.validatePostalCode(postalCode);
    }

    /**
     * Builds the service with a custom timeout.
     */
    public MiosRapidResponse(final Configuration configuration, final Long timeoutSeconds) {
        pkAccount = configuration.identityConfiguration.identityDecoded.getChildOrNormalAccountId();
        // Same builder chain as the first constructor, plus setTimeout with the caller's
        // timeoutSeconds, so only clients built this way differ in timeout.
        rapidResponseService =   MiosRestRetrofitFactoryUtils.buildIdentityService(configuration)
                                 .setSessionStartHeaders(new RapidResponseSessionHeader(configuration))
                                 .setTimeout(timeoutSeconds)
                                 .build().createService(MiosRapidResponseService.class);

    }

    /**
     * Declines the session header for every host and always asks for MMS auth headers. Unlike the
     * additional services header, it does not override refreshSession, so refresh keeps the
     * DefaultSessionStartHeader behaviour.
     */
    private static class RapidResponseSessionHeader extends DefaultSessionStartHeader {

        RapidResponseSessionHeader(final Configuration configuration) {

        }

        @Override
        protected boolean shouldAddSessionHeaderForHost(final String host) {
            return false;
        }

        @Override
        protected boolean shouldAddMMSAuthHeaders() {
            return true;
        }
    }
}
