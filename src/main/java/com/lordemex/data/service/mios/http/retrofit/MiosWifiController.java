/*
 * Camera-side ISAPI calls and account-side EULA, locator and Wi-Fi password lookups share one
 * interface, so which host a call reaches depends on the base URL the proxy was built with.
 * Methods marked QualifiedTypeConverterFactory.Xml pass that marker, among their annotations, to
 * the combined converter; the other methods carry no marker. getMacToHikVision returns an RxJava 2
 * Observable and the rest return RxJava 1, which is why the factory installs both call adapters.
 */
package com.lordemex.data.service.mios.http.retrofit;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;
import com.lordemex.data.service.mios.http.controller.models.ControllerMacValidatorArray;
import com.lordemex.data.service.mios.http.controller.models.ControllerPassword;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.data.service.mios.http.controller.models.LanguageArray;
import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;
import com.lordemex.data.service.mios.models.controller.AccessPointList;
import com.lordemex.data.service.mios.models.controller.CameraInfoHikVision;
import com.lordemex.data.service.mios.models.controller.TwoWayAudioChannelList;
import com.lordemex.data.service.mios.models.controller.WirelessPassword;
import com.lordemex.data.service.mios.models.eula.AcceptEulaRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiosWifiController {

    @GET("ISAPI/System/deviceInfo")
    @QualifiedTypeConverterFactory.Xml
    io.reactivex.Observable<CameraInfoHikVision> getMacToHikVision();

    /**
     * Relative path: it resolves under the base URL's own path, unlike sendPasswordToWifi's
     * leading slash, which starts at the host root.
     */
    @GET("ISAPI/System/Network/interfaces/2/wireless/accessPointList")
    @QualifiedTypeConverterFactory.Xml
    Observable<AccessPointList> getWifiListForHikVision();

    @PUT("/ISAPI/System/Network/interfaces/2/wireless")
    @QualifiedTypeConverterFactory.Xml
    Observable<Void> sendPasswordToWifi(@Body WirelessPassword password);

    /**
     * "." resolves to the base URL's own directory, and the channel open and close calls below
     * append their channel id relative to that same base.
     */
    @GET(".")
    @QualifiedTypeConverterFactory.Xml
    Observable<TwoWayAudioChannelList> getTwoWayAudioChannels();

    @PUT("{channel}/open")
    @QualifiedTypeConverterFactory.Xml
    Observable<Void> startTwoWayAudioChannel(@Path("channel") String channelId);

    @PUT("{channel}/close")
    @QualifiedTypeConverterFactory.Xml
    Observable<Void> stopTwoWayAudioChannel(@Path("channel") String channelId);

    /**
     * Same path as getEula; it differs only in the user and account queries and in the result
     * type.
     */
    @GET("eula/eula/eula")
    Observable<StatusControllerEula> getEulaStatus(@Query("PK_Oem") String oem, @Query("PK_Language") String language,
                                       @Query("PK_User") long pkUser, @Query("PK_Account") long pkAccount);

    @GET("eula/eula/eula")
    Observable<ControllerEula> getEula(@Query("PK_Oem") String oem, @Query("PK_Language") String language);

    @POST("eula/eula/eula/accept")
    Observable<Void> acceptEula(@Body AcceptEulaRequest acceptEulaRequest);

    @GET("/info/config/config")
    Observable<LanguageArray> getEulaLanguageSupport(@Query("PK_Oem") String oem, @Query("Language") String language);

    /**
     * Leading-slash locator and config paths resolve from the host root, whatever path the base
     * URL has.
     */
    @GET("/locator/locator/macaddress/{mac}/servers")
    Observable<ControllerMacValidatorArray> validateControllerMAC(@Path("mac") String mac);

    /**
     * The controller's MAC goes under the query name serial.
     */
    @GET("CheckWifi.php")
    Observable<ControllerPassword> getControllerWifiPassword(@Query("serial") String mac, @Query("password") String password);

    @GET("/locator/locator/device/0")
    Observable<ControllersWifiArray> getDeviceLocatorInfo(@Query("MacAddress") String macAddress, @Query("SetupCode") String setupCode, @Query("DeviceType") String deviceType, @Query("PK_Oem") String oem);

    @GET("/locator/locator/locator")
    Observable<ControllersWifiArray> getControllersList(@Query("PK_Oem") String oem);


}
