package com.lordemex.data.service.mios.http.controller.retrofit;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Paths here are relative, so each resolves against the configured base URL with the OEM name as
 * the first segment. The protocol overloads only add one path segment between "wizard" and the
 * file name.
 */
public interface AtomRequests {
    /**
     * Get oem starter kits
     *
     * @param oemName oem name
     * @return stream
     */
    @GET("{oemName}/wizard/kits/Kits.json")
    Observable<String> getOemStarterKits(
            @Path("oemName") String oemName
    );

    /**
     * Get controller wizard
     *
     * @param oemName oem name
     * @return stream
     */
    @GET("{oemName}/wizard/KitDevice.json")
    Observable<String> getWizardData(
            @Path("oemName") String oemName
    );

    /**
     * Get controller wizard
     *
     * @param oemName  oem name
     * @param protocol protocol
     * @return stream
     */
    @GET("{oemName}/wizard/{protocol}/KitDevice.json")
    Observable<String> getWizardData(
            @Path("oemName") String oemName,
            @Path("protocol") String protocol
    );

    /**
     * Get controller wizard steps
     *
     * @param oemName   oem name
     * @param pkKitDevice kit device id
     * @return stream
     */
    @GET("{oemName}/wizard/wizard_{pkKitDevice}.json")
    Observable<String> getWizardSteps(
            @Path("oemName") String oemName,
            @Path("pkKitDevice") String pkKitDevice
    );

    /**
     * Get controller wizard steps
     *
     * @param oemName   oem name
     * @param pkKitDevice kit device id
     * @param protocol protocol
     * @return stream
     */
    @GET("{oemName}/wizard/{protocol}/wizard_{pkKitDevice}.json")
    Observable<String> getWizardSteps(
            @Path("oemName") String oemName,
            @Path("pkKitDevice") String pkKitDevice,
            @Path("protocol") String protocol
    );
}
