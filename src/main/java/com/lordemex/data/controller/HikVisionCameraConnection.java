/*
 * Builds a Retrofit service for a HikVision camera at a fixed base URL, which the
 * app.camera.hikvision system property can override. Every request carries the header map from
 * createMapHeader and passes through a DigestInterceptor. The username is fixed, and only the
 * password comes from the caller.
 */
package com.lordemex.data.controller;

import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController;
import com.lordemex.data.service.mios.http.retrofit.authenticators.DigestInterceptor;

import okhttp3.Credentials;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HikVisionCameraConnection {

    private static final String HIK_VISION_STATIC_URL = System.getProperty("app.camera.hikvision", "http://192.168.8.1:3580");
    private static final String HIK_VISION_USERNAME = "admin";

    private HikVisionCameraConnection() {
    }

    public static MiosWifiController buildHikVisionConnectionService(String password) {
        return new MiosRestRetrofitFactory
                .Builder()
                .setBaseUrls(
                        HIK_VISION_STATIC_URL)
                .setHeaders(createMapHeader(HIK_VISION_USERNAME, password))
                .setInterceptors(Collections.singletonList(new DigestInterceptor()))
                .build().createService(MiosWifiController.class);
    }

    /**
     * Puts the credentials in three headers: a Basic Authorization value that OkHttp's
     * Credentials.basic builds from both arguments, plus separate username and password headers.
     * The username header is always admin, whatever hikUsername is passed.
     */
    public static Map<String, String> createMapHeader(String hikUsername, String hikPassword) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", Credentials.basic(hikUsername, hikPassword));
        headerMap.put("username", "admin");
        headerMap.put("password", hikPassword);
        return headerMap;
    }

}
