/*
 * Declares the reactive operations behind rapid response setup: checking a postal code, finding
 * agencies for it, listing time zones, reading and editing settings and emergency contacts,
 * activating the service, and recording permit acceptance or leaving live test mode. A call typed
 * Observable<Void> carries no data, so its subscriber learns only of completion or an error.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.info.AgenciesResponse;
import com.lordemex.data.service.mios.models.info.TimezonesResponse;
import com.lordemex.data.service.mios.models.info.ZipcodesResponse;
import com.lordemex.data.service.mios.models.services.ActivateServiceRequest;
import com.lordemex.data.service.mios.models.services.EditEmergencyContactsRequest;
import com.lordemex.data.service.mios.models.services.EditServiceRequest;
import com.lordemex.data.service.mios.models.services.RapidResponseSettingsRequest;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;

import rx.Observable;

public interface RapidResponseService {
    Observable<ZipcodesResponse> validatePostalCode(String postalCode);

    Observable<AgenciesResponse> getAgenciesPerPostalCode(String postalCode);

    Observable<TimezonesResponse> getTimezones();

    Observable<Void> updateRapidResponseSettings(EditServiceRequest.Request request);

    /**
     * Saving, adding and deleting contacts all take the same request type, so the method chosen,
     * not the payload, selects the operation.
     */
    Observable<Void> saveEmergencyContacts(EditEmergencyContactsRequest.Request request);

    Observable<Void> addEmergencyContacts(EditEmergencyContactsRequest.Request request);

    Observable<Void> deleteEmergencyContacts(EditEmergencyContactsRequest.Request request);

    Observable<RapidResponseSettingsRequest.Response> getRapidResponseSettings();

    Observable<Void> activateService(ActivateServiceRequest.Request request);

    /**
     * The user id is passed here as a String.
     */
    Observable<Void> setAcceptPermitInfo(String userId, ServicesStatusRequest.AcceptPermitInfo request);

    Observable<Void> cancelLiveTestMode(ServicesStatusRequest.CancelLiveTestMode request);
}
