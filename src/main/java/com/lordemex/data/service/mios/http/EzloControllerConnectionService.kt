package com.lordemex.data.service.mios.http

import android.annotation.SuppressLint
import com.lordemex.data.application.ConfigurationHolder
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.retrofit.EzloControllerService
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory
import com.lordemex.data.service.mios.models.controller.LocalControllerAccessKey
import g.a.o0.a_2
import i.p
import kotlin.jvm.JvmStatic

private const val TIMEOUT_DEFAULT_VALUE = "60"

private const val X_APP_HEADER = "X-App"
private const val X_CONTROLLER_UUID_HEADER = "X-ControllerUUID"
private const val X_AUTHORISATION_HEADER = "X-Authorization"
private const val X_TIMEOUT_HEADER = "X-Timeout"

val FIRMWARE_API_SERVER: String =
        "https://firmware-api-${ConfigurationHolder.getControllerConfiguration().serverCloudEzlo}"

class EzloControllerConnectionService {

    companion object {
        @SuppressLint("CheckResult")
        @JvmStatic
        fun buildLocalEzloControllerConnectionService(): EzloControllerService? {
            val baseUrl = Injection.provideLocalDiscoveryManager().getLocalControllers()[Injection.provideControllerKey()]
                    ?.let { localControllerInfo ->
                        "https://${localControllerInfo.ip}:${localControllerInfo.port}"
                    } ?: return null

            val accessKeys: LocalControllerAccessKey? = Injection.provideControllerConnectionsService()
                    .C { it.getAccessKeysManager().accessKeys?.get(Injection.provideControllerKey()) }
                    .I { null }
                    .e()

            val headers = HashMap<String, String>();
            headers["Authorization"] = accessKeys?.let { p.c(it.user, it.password) }
                    ?: return null;

            return baseUrl.let {
                MiosRestRetrofitFactory.Builder()
                        .setBaseUrls(it)
                        .setHeaders(headers)
                        .build()
                        .createServiceTrustAll(EzloControllerService::class.java)
            }
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun buildRemoteEzloControllerConnectionService(uuid: String): EzloControllerService {
            val accessKeys: LocalControllerAccessKey? = Injection.provideControllerConnectionsService()
                    .C { it.getAccessKeysManager().accessKeys?.get(Injection.provideControllerKey()) }
                    .I { null }
                    .e()

            val configuration = Injection.provideAccounts().lastAccount?.credentialsService?.configuration
                    ?: throw RuntimeException("Missing account configuration.")

            if (accessKeys == null) {
                throw RuntimeException("Missing access keys.")
            }

            val token = CloudOperationsHandler(configuration)
                    .jWTToken
                    .subscribeOn(a_2.c())
                    .blockingFirst().token

            val headers = HashMap<String, String>();
            headers["Authorization"] = p.c(accessKeys.user, accessKeys.password);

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
