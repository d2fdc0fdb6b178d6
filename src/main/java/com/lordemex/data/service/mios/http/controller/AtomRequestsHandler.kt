/*
 * Fetches device-wizard data, wizard steps and starter-kit lists through AtomRequests, parses each
 * body as a JSON object, decodes it into model types, and keeps wizard data and per-kit-device
 * steps in memory. The wizard getters serve their cache on a hit and send a request on the RxJava
 * io scheduler only on a miss. With wizardVersion 2, wizard data comes from one request; otherwise
 * one request is sent per protocol, and the results are zipped and merged. Steps are reduced to a
 * single mobile wizard before caching.
 */
package com.lordemex.data.service.mios.http.controller

import com.fasterxml.jackson.databind.node.ObjectNode
import com.lordemex.data.application.ConfigurationHolder
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.isNotNull
import com.lordemex.data.service.DataDecoder
import com.lordemex.data.service.mios.WizardDataProvider
import com.lordemex.data.service.mios.http.controller.retrofit.AtomRequests
import com.lordemex.data.service.mios.http.retrofit.MiosRestRetrofitFactory
import com.lordemex.data.service.mios.models.Text
import com.lordemex.data.service.mios.models.controller.devicewizard.DataDecoderImpl
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.DeviceWizardCategory
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.HttpWizardData
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.HttpWizardSteps
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitTextContent
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.Wizard
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.WizardArrayItem
import com.lordemex.data.service.mios.models.controller.userdata.kits.StarterKitList
import com.lordemex.data.utils.Json
import java.io.IOException
import rx.Observable
import rx.functions.FuncN
import rx.schedulers.Schedulers

/**
 * wizardVersion chooses both the base URL and which AtomRequests overloads are called: 2 uses the
 * variants without a protocol, and any other value uses the per-protocol ones.
 */
class AtomRequestsHandler(environment: String, private val wizardVersion: Int) : WizardDataProvider {

    /**
     * Filtered steps keyed by pkKitDevice, filled only by getWizardSteps when decoding succeeds
     * and never cleared, so a stored key is served from memory for this object's lifetime.
     */
    private val wizardSteps: HashMap<String, HttpWizardSteps> = HashMap()
    /**
     * Stays null until a result is stored by the v2 request (itself null when decoding fails) or
     * by mergeWizardDataResults when no protocol result was null.
     */
    private var httpWizardData: HttpWizardData? = null

    private val dataDecoder: DataDecoder<HttpWizardData> = DataDecoderImpl(HttpWizardData::class.java)
    private val stepsDecoder: DataDecoder<HttpWizardSteps> = DataDecoderImpl(HttpWizardSteps::class.java)
    private val starterKitDecoder: DataDecoder<StarterKitList> = DataDecoderImpl(StarterKitList::class.java)

    private val atomRequests: AtomRequests = MiosRestRetrofitFactory.Builder()
        .setBaseUrls(*arrayOf(String.format(if (wizardVersion == 2) ATOM_BASE_URL_V2 else ATOM_BASE_URL_V4,
            String.format(ConfigurationHolder.getSchemaProtocols().httpProtocol, ConfigurationHolder.getControllerConfiguration().serverDownloads),
            environment)))
        .setTimeout(REQUEST_TIMEOUT_SECONDS)
        .setSessionStartHeaders(null)
        .build()
        .createService(AtomRequests::class.java)

    /**
     * Combines one decoded result per protocol into a single HttpWizardData and, when every
     * protocol returned data, stores it as the cache, so later calls to getWizardData and
     * getWizardCachedData return it without a new request.
     */
    private val mergeWizardDataResults = FuncN<HttpWizardData> { os ->
        val httpWizardData = os.toList() as? List<HttpWizardData?>
        // This is reassigned rather than appended to, because merge adds the collected categories
        // to the current result's own list and returns that list; with results [A, B] then [B, C],
        // the second step gives [B, C, A].
        var mergedCategories = mutableListOf<DeviceWizardCategory>()
        val mergedKitDevices: MutableList<KitDevice> = mutableListOf()
        httpWizardData?.forEach { wizardData ->
            if (wizardData == null) return@forEach
            mergedCategories = wizardData.categories.merge(mergedCategories)
            // Kit devices are concatenated unchanged, so a device returned by two protocols
            // appears twice.
            mergedKitDevices.addAll(wizardData.kitDevices)
        }

        val merged = HttpWizardData(mergedCategories, mergedKitDevices)
        if (httpWizardData?.none { it == null } == true) this.httpWizardData = merged
        merged
    }

    override fun getOemStarterKits(oemName: String): Observable<StarterKitList?> {
        return atomRequests
            .getOemStarterKits(oemName)
            .executeRequest()
            .map { stringData -> mapStarterKits(stringData) }
    }

    override fun getWizardCachedData(): Observable<HttpWizardData?> {
        return if (httpWizardData != null)
            Observable.just(httpWizardData)
        else Observable.error(RuntimeException(WIZARD_EMPTY))
    }

    override fun getWizardData(
        oemName: String,
        firmwareLanguage: String,
        protocols: List<String>
    ): Observable<HttpWizardData?> {


        // A cached result skips the request whatever protocols are passed, and no branch uses
        // firmwareLanguage.
        return if (httpWizardData != null) Observable.just(httpWizardData)
        else if (wizardVersion == 2) getWizardData(oemName)
        else Observable.from(protocols)
                .filter { protocol -> protocol != UNKOWN_PROTOCOL }
                .map { protocol -> getWizardData(oemName, protocol).onErrorReturn { null } }
                .filter { it.isNotNull() }
                .toList().flatMap { list -> Observable.zip(list, mergeWizardDataResults) }
    }

    override fun getWizardSteps(
        oemName: String,
        firmwareLanguage: String,
        pkKitDevice: String,
        protocol: String
    ): Observable<HttpWizardSteps> {
        // The cache is checked when the call is made, so two calls sent before the first response
        // arrives both send a request.
        return if (wizardSteps.containsKey(pkKitDevice))
            Observable.just(wizardSteps[pkKitDevice])
        else
            (if (wizardVersion == 2) atomRequests.getWizardSteps(
                oemName,
                pkKitDevice
            ) else atomRequests.getWizardSteps(oemName, pkKitDevice, protocol))
                .executeRequest()
                .map { stringData -> Decoder(stepsDecoder).decode(stringData) }
                .map { steps ->
                    steps?.let {
                        // filterSteps changes the decoded object in place and returns it, so the
                        // steps emitted below are the filtered ones too.
                        wizardSteps.put(pkKitDevice, filterSteps(it, pkKitDevice))
                    }
                    steps
                }
    }

    override fun getWizardStepsCachedData(pkKitDevice: String): Observable<HttpWizardSteps> {
        return if (wizardSteps.containsKey(pkKitDevice))
            Observable.just(wizardSteps[pkKitDevice])
        else
            Observable.error(RuntimeException(WIZARD_EMPTY))
    }

    private fun getWizardData(oemName: String): Observable<HttpWizardData?> {
        return atomRequests
            .getWizardData(oemName)
            .executeRequest()
            .map { stringData -> cacheWizardData(stringData) }
            .doOnNext { data -> httpWizardData = data }
    }

    private fun getWizardData(oemName: String, protocol: String): Observable<HttpWizardData?> {
        return atomRequests
            .getWizardData(oemName, protocol)
            .executeRequest()
            .map { stringData -> cacheWizardData(stringData) }
    }

    private fun <T> Observable<T>.executeRequest(): Observable<T> {
        // subscribeOn moves the subscription, and with it the network call and the decoding maps
        // downstream, onto the io scheduler; callers must switch threads themselves for UI work.
        return subscribeOn(Schedulers.io())
    }

    private fun mapStarterKits(stringData: String): StarterKitList? {
        return Decoder(starterKitDecoder).decode(stringData)
    }

    private fun cacheWizardData(stringData: String): HttpWizardData? {
        return Decoder(dataDecoder).decode(stringData)
    }

    private fun filterSteps(
        steps: HttpWizardSteps,
        pkKitDevice: String
    ): HttpWizardSteps {

        // Only the first item whose type is exactly "mobile" is used: its wizard is copied into
        // steps.wizard and wizards is cleared. With no such item, or with a null or empty list,
        // the steps come back unchanged.
        steps.wizards?.isNotEmpty()?.let {
            steps.wizards?.forEach { wizardArray ->
                if (wizardArray.type.contentEquals("mobile")) {
                    changeStepToDetectCameraEzviz(pkKitDevice, wizardArray)
                    steps.wizard =
                        Wizard(
                            wizardArray.wizard.name,
                            wizardArray.wizard.countableSteps,
                            wizardArray.wizard.deleteStep,
                            wizardArray.wizard.steps
                        )
                    steps.wizards = null
                    return steps
                }
            }
        }


        return steps
    }

    // Only the first camera discovery step is adjusted
    private fun changeStepToDetectCameraEzviz(
        pkKitDevice: String?,
        wizardArray: WizardArrayItem
    ) {
        // A null pkKitDevice never matches. Because getWizardSteps caches the filtered steps, the
        // text is appended once per cached kit device rather than on every call.
        if (pkKitDevice.equals("1046", true)) {
            wizardArray.wizard.steps.forEach { step ->
                if (step.template == CAMERA_DISCOVERY_TEMPLATE) {
                    step.stepCount = CAMERA_STEPS_COUNT
                    step.textContent.add(
                        KitTextContent(
                            0,
                            "VISTA_CAM_702",
                            "VISTA_CAM_702",
                            listOf(
                                Text(
                                    "ui8_ezviz_camera_waiting_message",
                                    "The camera is in pairing status. Please wait a few minutes until the camera is successfully paired with the controller."
                                )
                            )
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * Parses a raw body into an ObjectNode with the shared Json helper, then maps that node with
     * the given DataDecoder. Only IOException becomes null; any other exception escapes into the
     * calling map and ends the stream with an error.
     */
    private class Decoder<T>(private val dataDecoder: DataDecoder<T>) {
        fun decode(data: String?): T? {
            return try {
                val objNode = Json.get().fromJson(data, ObjectNode::class.java)
                dataDecoder.decode(objNode)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }

    companion object {
        /**
         * %1$s is replaced with the downloads server of the configuration (its scheme and host),
         * %2$s with the environment. The v2 URL has no environment placeholder, so environment does
         * not affect it.
         */
        private const val ATOM_BASE_URL_V4 = "%1\$s/atom32/v4/%2\$s"
        private const val ATOM_BASE_URL_V2 = "%1\$s/atom32/v2"
        /**
         * Handed to setTimeout of the factory for every request this handler sends.
         */
        private const val REQUEST_TIMEOUT_SECONDS = 30L
        private const val CAMERA_DISCOVERY_TEMPLATE = 7
        private const val CAMERA_STEPS_COUNT = 4
        /**
         * Protocols equal to this value are dropped before any per-protocol request is made.
         */
        private const val UNKOWN_PROTOCOL = "-1"
        private const val WIZARD_EMPTY = "Wizard is empty"
    }


}
