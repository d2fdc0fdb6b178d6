package com.prilenia.application

import android.app.Activity
import android.app.Application
import android.content.Context
import com.lordemex.android.R
import com.lordemex.data.application.ConfigurationHolder
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.http.controller.HttpControllerConnectionServiceFactory
import com.lordemex.data.service.mios.models.configuration.AuthConfiguration
import com.lordemex.data.service.mios.models.configuration.ControllerConfiguration
import com.lordemex.data.service.mios.models.configuration.LinkedinConfiguration
import com.lordemex.data.service.mios.models.configuration.SchemaProtocols
import com.lordemex.data.service.mios.models.controller.devicewizard.DataDecoderImpl
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps
import com.prilenia.core.viewmodel.AppLifecycleState
import com.prilenia.core.ControllerScreenHandler
import com.prilenia.localization.LocaleUtils
import com.prilenia.presenter.MessageViewFactory
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.ui8.utils.SingletonProvider
import com.prilenia.util.ServiceLocator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The app's Application. It sets up what the rest of the program takes as given: logging, the
 * server configuration, the data layer (Injection), the object graph (DependencyProvider, which
 * also injects this class and so supplies the dagger-android injector of the activities), the
 * controller-screen routing of ServiceLocator and the saved language; it tracks the activity in
 * front.
 *
 * Server hosts come from system properties: "app.server" points every server at one host (for
 * example "127.0.0.1:8080" for a server on this machine), "app.server.<name>" (auth, authAlt,
 * mqttLive, mqttDev, additionalServices, controller, controllerAlt, controllersLocator,
 * controllersLocatorAlt, eula, eulaAlt, cloudEzlo, downloads) one server; "app.server.protocol" (default
 * "https://%s") and "app.server.mqttProtocol" (default "ssl://%s") are the URL patterns;
 * "app.xAppCloudHeader" (default the package name) is the X-App header of the api-cloud calls.
 */
class HomeAutomationApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** Seconds a dynamic dashboard stays on screen (from its URL); null when it sets none. */
    var dynamicDashboardDuration: Int? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        appContext = applicationContext

        Timber.plant(Timber.DebugTree())
        ConfigurationHolder.init(schemaProtocols(), authConfiguration(), controllerConfiguration(),
            linkedinConfiguration())
        Injection.initialize(this, HttpControllerConnectionServiceFactory(
            DataDecoderImpl(HttpUserData::class.java),
            DataDecoderImpl(HttpWizardData::class.java),
            DataDecoderImpl(HttpWizardSteps::class.java)))
        DependencyProvider.instance.initialize(this)
        ServiceLocator.setClientFactory(MessageViewFactory { activity -> ControllerScreenHandler(activity) })
        SingletonProvider.initSingleton()
        AppLifecycleState.getInstance().register(this)
        LocaleUtils.applySavedLanguage(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private fun schemaProtocols() = SchemaProtocols(
        setting("app.server.protocol", "https://%s"),
        setting("app.server.mqttProtocol", "ssl://%s"),
        SchemaProtocols.DEFAULT_LOCAL_NETWORK_PROTOCOL)

    private fun authConfiguration() =
        AuthConfiguration(server("additionalServices", "services.homecontrol.example")).apply {
            serverAuth = server("auth", "auth.homecontrol.example")
            serverAuthAlt = server("authAlt", "auth2.homecontrol.example")
            serverMqttLive = server("mqttLive", "mqtt.homecontrol.example")
            serverMqttDev = server("mqttDev", "mqtt-dev.homecontrol.example")
            pkOem = setting("app.pkOem", "1")
            pkLanguage = resources.getInteger(R.integer.pk_language_int).toString()
            pushAppId = packageName
            xAppCloudHeader = setting("app.xAppCloudHeader", packageName)
        }

    private fun controllerConfiguration() = ControllerConfiguration().apply {
        serverController = server("controller", "controller.homecontrol.example")
        serverControllerAlt = server("controllerAlt", "controller2.homecontrol.example")
        serverControllersLocator = server("controllersLocator", "locator.homecontrol.example")
        serverControllersLocatorAlt = server("controllersLocatorAlt", "locator2.homecontrol.example")
        serverEula = server("eula", "eula.homecontrol.example")
        serverEulaAlt = server("eulaAlt", "eula2.homecontrol.example")
        serverCloudEzlo = server("cloudEzlo", "cloud.homecontrol.example")
        serverDownloads = server("downloads", "downloads.example")
        pkOem = setting("app.pkOem", "1")
        pkLanguage = resources.getInteger(R.integer.pk_language_int).toString()
    }

    private fun linkedinConfiguration() = LinkedinConfiguration().apply {
        authenticationServer = setting("app.linkedin.authenticationServer", "www.linkedin.com")
        authorizationServer = setting("app.linkedin.authorizationServer", "api.linkedin.com")
        clientIdKey = setting("app.linkedin.clientId", "")
        clientSecretKey = setting("app.linkedin.clientSecret", "")
    }

    private fun server(name: String, default: String): String =
        System.getProperty("app.server.$name") ?: System.getProperty("app.server") ?: default

    private fun setting(name: String, default: String): String = System.getProperty(name) ?: default

    companion object {
        lateinit var instance: HomeAutomationApplication
        lateinit var context: Context
        lateinit var appContext: Context

        val application: HomeAutomationApplication
            get() = instance

        /** The activity in front, while one is resumed. */
        var topActivityReference: WeakReference<Activity>? = null
            private set

        private var launchedFromDoorbell = false
        private var loadingInProgress = false

        @JvmStatic
        fun setCurrentActivity(activity: WeakReference<Activity>?) {
            topActivityReference = activity
        }

        /** The activity in front, or the application when none is. */
        @JvmStatic
        fun getCurrentContext(): Context = topActivityReference?.get() ?: instance

        /** Opened from a doorbell notification: the doorbell's stream loads first. */
        @JvmStatic
        fun setLaunchedFromDoorbell(launched: Boolean) {
            launchedFromDoorbell = launched
            loadingInProgress = launched
        }

        @JvmStatic
        fun setLoadingInProgress(loading: Boolean) {
            loadingInProgress = loading
        }

        /** A hub disconnect does not leave the screen while a doorbell opened from a notification loads. */
        @JvmStatic
        fun shouldIgnoreDisconnect(): Boolean = launchedFromDoorbell && loadingInProgress
    }
}
