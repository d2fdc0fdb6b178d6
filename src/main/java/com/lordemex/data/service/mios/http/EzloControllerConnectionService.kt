/*
 * Builds Retrofit clients for an Ezlo controller, either directly over HTTPS to a locally
 * discovered address or through the cloud firmware API server. Both paths look up the current
 * controller's access keys from the connections service with a blocking call and send them as
 * basic Authorization. The local path returns null when the controller is not discovered or has no
 * keys, and pins the connection to the key hash. The remote path throws instead, and adds app,
 * controller UUID, bearer JWT and timeout headers.
 */
package com.lordemex.data.service.mios.http

import android.annotation.SuppressLint
import com.lordemex.data.application.ConfigurationHolder
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.retrofit.EzloControllerService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey
import io.reactivex.schedulers.Schedulers
import okhttp3.Credentials
import kotlin.jvm.JvmStatic

private const val TIMEOUT_DEFAULT_VALUE = "60"

private const val X_APP_HEADER = "X-App"
private const val X_CONTROLLER_UUID_HEADER = "X-ControllerUUID"
private const val X_AUTHORISATION_HEADER = "X-Authorization"
private const val X_TIMEOUT_HEADER = "X-Timeout"

/**
 * Resolved once at class load by inserting the firmware-api host for the configured cloud into the
 * protocol format string.
 */
val FIRMWARE_API_SERVER: String = String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol,
        "firmware-api-${ConfigurationHolder.getControllerConfiguration().serverCloudEzlo}")

class EzloControllerConnectionService {

    companion object {
        @SuppressLint("CheckResult")
        @JvmStatic
        fun buildLocalEzloControllerConnectionService(): EzloControllerService? {
            // Looks up the current controller key among locally discovered controllers; without an
            // entry the function returns null before any key lookup.
            val baseUrl = Injection.provideLocalDiscoveryManager().localControllers[Injection.provideControllerKey()]
                    ?.let { localControllerInfo ->
                        "https://${localControllerInfo.ip}:${localControllerInfo.port}"
                    } ?: return null

            val accessKeys: LocalControllerAccessKey? = Injection.provideControllerConnectionsService()
                    .map { it.accessKeysManager.accessKeys?.get(Injection.provideControllerKey()) }
                    .onErrorReturn { null }
                    .blockingGet()

            val headers = HashMap<String, String>();
            headers["Authorization"] = accessKeys?.let { Credentials.basic(it.user, it.password) }
                    ?: return null;

            return baseUrl.let {
                MiosRestRetrofitFactory.Builder()
                        .setBaseUrls(it)
                        .setHeaders(headers)
                        .build()
                        .createServicePinned(EzloControllerService::class.java, accessKeys!!.keyHash)
            }
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun buildRemoteEzloControllerConnectionService(uuid: String): EzloControllerService {
            val accessKeys: LocalControllerAccessKey? = Injection.provideControllerConnectionsService()
                    .map { it.accessKeysManager.accessKeys?.get(Injection.provideControllerKey()) }
                    .onErrorReturn { null }
                    .blockingGet()

            // The account configuration is read before the keys are checked, so a missing account
            // is reported ahead of missing keys.
            val configuration = Injection.provideAccounts().lastAccount?.credentialsService?.configuration
                    ?: throw RuntimeException("Missing account configuration.")

            if (accessKeys == null) {
                throw RuntimeException("Missing access keys.")
            }

            // Blocks until the first JWT token arrives, running the request on the io scheduler.
            val token = CloudOperationsHandler(configuration)
                    .getJWTToken()
                    .subscribeOn(Schedulers.io())
                    .blockingFirst().token

            val headers = HashMap<String, String>();
            headers["Authorization"] = Credentials.basic(accessKeys.user, accessKeys.password);

            headers[X_APP_HEADER] = configuration.authConfiguration.xAppCloudHeader
            headers[X_CONTROLLER_UUID_HEADER] = uuid
            headers[X_AUTHORISATION_HEADER] = "Bearer $token"
            headers[X_TIMEOUT_HEADER] = TIMEOUT_DEFAULT_VALUE

            return MiosRestRetrofitFactory.Builder()
                    .setBaseUrls(FIRMWARE_API_SERVER)
                    .setHeaders(headers)
                    .build()
                    .createService(EzloControllerService::class.java)
        }
    }
}
