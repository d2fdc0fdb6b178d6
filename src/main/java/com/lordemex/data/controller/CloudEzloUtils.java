/*
 * Builds a Retrofit service for one controller's cloud endpoint by putting the serial number into
 * the httpProtocol format string from the schema protocols. A new service is built on each call,
 * and ConfigurationHolder.init must have run first.
 */
package com.lordemex.data.controller;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.service.mios.http.retrofit.CloudEzloService;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;

public class CloudEzloUtils {

    public static CloudEzloService getCloudEzloService(String serialNumber) {
        String url = String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol, serialNumber);
        return new MiosRestRetrofitFactory
                .Builder()
                .setBaseUrls(url)
                .build().createService(CloudEzloService.class);
    }
}
