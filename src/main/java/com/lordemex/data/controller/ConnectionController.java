/*
 * Makes the HTTP requests for controller lookup and EULA handling against the servers named in the
 * controller configuration. Each public method builds a fresh Retrofit service with a primary and
 * an alternative base URL, both formed by putting a server name into the schema protocols'
 * httpProtocol format, and returns that service's Observable. A failure thrown while the service
 * or the request is being built is printed and turned into an error Observable, so callers get a
 * stream instead of a thrown exception.
 */
package com.lordemex.data.controller;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.service.mios.http.controller.models.LanguageArray;
import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory;
import com.lordemex.data.service.mios.http.retrofit.MiosWifiController;
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration;
import com.lordemex.data.utils.Cripto;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import rx.Observable;

public class ConnectionController {

    /**
     * Language key that getEulaLanguagesSupport sends whatever language is configured.
     */
    public static final String ENGLISH_LANGUAGE = "1";
    private static final int SHA1_LENGTH = 6;

    /**
     * Read once in the constructor, so a ConnectionController made before ConfigurationHolder.init
     * holds null and never sees a later init. Every request then ends in an error Observable from
     * the caught NullPointerException.
     */
    private final ControllerConfiguration configuration;

    public ConnectionController() {
        this.configuration = ConfigurationHolder.getControllerConfiguration();
    }

    /**
     * Formats both server names with the same httpProtocol pattern and hands them to the factory
     * as base URLs. A new service is created on every call and nothing is cached.
     */
    private static MiosWifiController buildWifiControllerService(String wifiBaseUrl, String wifiBaseUrlAlt) {
        return new MiosRestRetrofitFactory
                .Builder()
                .setBaseUrls(String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol, wifiBaseUrl),
                        String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol, wifiBaseUrlAlt))
                .build().createService(MiosWifiController.class);
    }

    private static String computeControllerSN(String macAddress) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String sha1 = Cripto.SHA1(macAddress);
        return sha1.substring(0, SHA1_LENGTH) + sha1.substring(sha1.length() - SHA1_LENGTH, sha1.length());
    }

    /**
     * Targets the controllers-locator servers and sends only the configured OEM key.
     */
    public Observable<ControllersWifiArray> getControllersList() {
        try {
            return buildWifiControllerService(
                    configuration.getServerControllersLocator(),
                    configuration.getServerControllersLocatorAlt())
                    .getControllersList(configuration.getPkOem());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Targets the controller servers, as validateControllerMAC does, and sends the OEM key after
     * the caller's three values.
     */
    public Observable<ControllersWifiArray> getDeviceLocatorInfo(String oemDeviceModel, String oemDeviceElectricalType, String serialNumber) {
        try {
            return buildWifiControllerService(
                    configuration.getServerController(),
                    configuration.getServerControllerAlt())
                    .getDeviceLocatorInfo(oemDeviceModel,
                            oemDeviceElectricalType,
                            serialNumber,
                            configuration.getPkOem());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * getEula, getEulaLanguagesSupport and getEulaStatus all target the EULA servers and differ
     * only in the request they make and its parameters.
     */
    public Observable<ControllerEula> getEula() {
        try {
            return buildWifiControllerService(
                    configuration.getServerEula(),
                    configuration.getServerEulaAlt())
                    .getEula(configuration.getPkOem(), configuration.getPkLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    public Observable<LanguageArray> getEulaLanguagesSupport() {
        try {
            return buildWifiControllerService(
                    configuration.getServerEula(),
                    configuration.getServerEulaAlt())
                    .getEulaLanguageSupport(configuration.getPkOem(), ENGLISH_LANGUAGE);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    /**
     * Needs a logged-in account. With no last account the chained getters throw, and the catch
     * turns that into an error Observable, even though provideCurrentUserPK on its own would have
     * returned -1.
     */
    public Observable<StatusControllerEula> getEulaStatus() {
        try {
            return buildWifiControllerService(
                    configuration.getServerEula(),
                    configuration.getServerEulaAlt())
                    .getEulaStatus(configuration.getPkOem(), configuration.getPkLanguage(),
                            Injection.provideCurrentUserPK(),
                            Injection.provideAccounts().getLastAccount().getConfiguration().identityConfiguration.identityDecoded.getChildOrNormalAccountId());
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    public Observable<ControllerMacValidatorArray> validateControllerMAC(String macControllerAddress) {
        try {
            return buildWifiControllerService(
                    configuration.getServerController(),
                    configuration.getServerControllerAlt())
                    .validateControllerMAC(macControllerAddress);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

}
