/*
 * Builds a short list of agencies for a postal code, holding at most one agency of each type.
 * execute gets the postal code's response from PostalCodeAgenciesUseCase. It then checks each type
 * code in a fixed order, asks findAgency for a match, drops types with none and collects the rest.
 * The result keeps the type order, so a response holding types P and M yields [M, P].
 */
package com.lordemex.domain.info;

import com.lordemex.data.service.mios.models.info.AgenciesResponse;
import com.lordemex.data.service.mios.models.info.AgencyDetails;
import com.lordemex.domain.usecase.UseCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;

/**
 * Responsible for fetching list of AgencyDetails based on: PostalCodeAgenciesUseCase.
 */
public class AgencyDetailsUseCase implements UseCase<List<AgencyDetails>> {
    private final String postalCode;

    public AgencyDetailsUseCase(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    /**
     * Loads one agency of each of the types "M", "F" and "P", skipping missing ones.
     */
    public Observable<List<AgencyDetails>> execute() {
        PostalCodeAgenciesUseCase agenciesUseCase = new PostalCodeAgenciesUseCase(this.postalCode);
        return agenciesUseCase.execute()
                .map(response -> {
                    // The inner observable emits synchronously from a fixed three-item list, so
                    // toBlocking returns at once without waiting on another thread.
                    return (List) Observable.from(Arrays.asList("M", "F", "P"))
                            .map(agencyType -> findAgency(response, agencyType))
                            .filter(Objects::nonNull)
                            .toList()
                            .toBlocking()
                            .firstOrDefault(Collections.emptyList());
                });
    }

    /**
     * Returns the first agency whose type equals agencyType ignoring case, so "m" matches "M". A
     * null response, an empty agency list or no match gives null, which execute filters out.
     */
    private static AgencyDetails findAgency(AgenciesResponse response, final String agencyType) {
        if (response != null && response.agencies.size() > 0) {
            return Observable.from(response.agencies)
                    .filter(agencyDetails -> agencyDetails.agencyType.equalsIgnoreCase(agencyType))
                    .toBlocking()
                    .firstOrDefault(null);
        }
        return null;
    }
}
