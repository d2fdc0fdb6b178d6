/*
 * Backs the screen that edits an HTTP request scene action: loadRequestAction stores a mutable
 * HttpRequestActionData, fills in defaults and mirrors its fields into the form's LiveData. Each
 * header row it builds carries callbacks that route back into removeHeader and emitHeaderSelected.
 * Button handlers post one-shot events that carry the stored action data. runTest and
 * emitSceneAction build an HttpActionData from the url LiveData, the stored credentials, headers
 * and method, and the security flag. Until loadRequestAction runs, requestActionData holds only
 * nulls and an empty header list.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.SceneActionMapper
import com.prilenia.ui8.app.data.repository.nma.SceneRepository
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.uipro.scenes.details.data.HttpRequestHeaderData
import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.scenes.HubScenesArgsMap
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam
import com.lordemex.domain.util.applyIoMainSingle

class HttpRequestActionViewModel constructor(
    application: Application,
    private val sceneNmaRepository: SceneRepository,
    private val mmsToNmaActionMapper: SceneActionMapper
) : BaseViewModel(application), DelayPicker.OnDelayChangedListener {

    val actionDataEvent = SingleLiveEvent<HttpRequestActionData>()
    val sceneActionEvent = SingleLiveEvent<Pair<HttpSceneAction, HttpSceneAction>>()
    val runEvent = SingleLiveEvent<HttpRequestActionData>()
    val addHeaderEvent = SingleLiveEvent<HttpRequestHeaderData>()
    val headerSelectedEvent = SingleLiveEvent<HttpRequestHeaderData>()

    val editMode = MutableLiveData(false)
    val titleText = MutableLiveData(getString(R.string.ui8_nav_edit))
    val requestBody = MutableLiveData(getString(R.string.ui8_scene_get))
    val securityEnabled = MutableLiveData<Boolean>()
    val url = MutableLiveData("")
    val testRunClicked = MutableLiveData<Boolean>()
    /**
     * Two rows count as the same item when only their headerValue matches, so rows with different
     * keys but equal values are treated as one item; contents are compared with equals.
     */
    val headerDiffCallback: DiffUtil.ItemCallback<HttpRequestHeaderViewData> =
        object : DiffUtil.ItemCallback<HttpRequestHeaderViewData>() {
            override fun areItemsTheSame(
                oldItem: HttpRequestHeaderViewData,
                newItem: HttpRequestHeaderViewData
            ): Boolean {
                return oldItem.headerValue == newItem.headerValue
            }

            override fun areContentsTheSame(
                oldItem: HttpRequestHeaderViewData,
                newItem: HttpRequestHeaderViewData
            ): Boolean {
                return oldItem == newItem
            }
        }
    val headerItems = MutableLiveData<List<HttpRequestHeaderViewData>>(emptyList())

    /**
     * Replaced as a whole by loadRequestAction; removeHeader and fillDefaults change it in place.
     */
    private var requestActionData = HttpRequestActionData(null, null, null, null, null, ArrayList(), null)
    private val headers = arrayListOf<HttpRequestHeaderViewData>()
    /**
     * Total delay in seconds from onDelayChanged; it becomes the delay of the new action in
     * emitSceneAction.
     */
    private var delaySeconds: Int = 0

    /**
     * Posts a null key, whereas emitHeaderSelected passes the selected row's key together with the
     * same action data.
     */
    fun emitAddHeader(clicked: Boolean) {
        addHeaderEvent.postValue(HttpRequestHeaderData(null, requestActionData))
    }

    fun emitActionData(clicked: Boolean) {
        actionDataEvent.postValue(requestActionData)
    }

    fun emitRunAction(clicked: Boolean) {
        runEvent.postValue(requestActionData)
    }

    fun onAddHeaderClicked() {
        emitAddHeader(true)
    }

    fun onSaveClicked() {
        emitActionData(true)
    }

    fun onEditClicked() {
        // A null value counts as false, so the first toggle turns edit mode on; the title then
        // shows the done label, and the edit label again on the next toggle.
        editMode.value = editMode.value != true
        if (editMode.value == true) {
            titleText.postValue(getString(R.string.ui7_general_ucase_done))
        } else {
            titleText.postValue(getString(R.string.ui8_nav_edit))
        }
    }

    fun onTestClicked() {
        emitRunAction(true)
    }

    fun runTest() {
        // The flag flips here and flips back in doOnTerminate after success or error, e.g. false
        // to true, then back to false.
        testRunClicked.value = testRunClicked.value != true
        // With an empty url, buildHttpActionData shows an error and returns null, and a default
        // HttpActionData is sent to the mapper instead.
        val httpActionData = buildHttpActionData() ?: HttpActionData()
        val commands: List<HttpActionData> = listOf(httpActionData)

        // Only the first mapped action is run; if the mapper returns nothing, no request is made.
        val mappedActions = mmsToNmaActionMapper.mapActions(null, commands, emptyList())
        if (mappedActions.isNotEmpty()) {
            safeSubscribe(
                sceneNmaRepository.runAction(mappedActions[0])
                    .applyIoMainSingle()
                    .doOnTerminate { testRunClicked.value = testRunClicked.value != true },
                onError = { it.printStackTrace() }
            )
        }
    }

    /**
     * Posts the loaded action paired with the newly built one; nothing is posted when the url is
     * empty, since the builder returns null.
     */
    fun emitSceneAction() {
        buildHttpActionData()?.let {
            val secondsAction = HttpSceneAction(delaySeconds, listOf(it))
            val firstAction = requestActionData.sceneAction

            sceneActionEvent.postValue(firstAction to secondsAction)
        }
    }

    private fun buildHttpActionData(): HttpActionData? {
        val actionParams = buildActionParams() ?: return null
        val command = HubScenesArgsMap.SEND_HTTP_REQUEST_COMMAND
        // Service and action both take the command's methodName.
        return HttpActionData(
            service = command.methodName,
            action = command.methodName,
            arguments = actionParams
        )
    }

    private fun buildActionParams(): List<ActionParam>? {
        val gson = Gson()

        // toMap keeps the last value for a repeated key, and an empty list serializes to "{}", so
        // the headers param is added on every successful build.
        val headersList = requestActionData.headersList.map { it.headerKey to it.headerValue }
        val headersJson = gson.toJson(headersList.toMap())

        val paramsList = ArrayList<ActionParam>()
        // Reads the form's url LiveData, not requestActionData.currentUrl, which setName writes.
        val currentUrl = url.value

        if (!currentUrl.isNullOrEmpty()) {

            paramsList.add(ActionParam("url", currentUrl))

            // Credentials go in only when both are non-null; empty strings still pass.
            if (requestActionData.currentUser != null && requestActionData.currentPassword != null) {
                paramsList.add(ActionParam("user", requestActionData.currentUser))
                paramsList.add(ActionParam("password", requestActionData.currentPassword))
            }

            if (headersJson.isNotEmpty()) {
                paramsList.add(ActionParam("headers", headersJson))
            }

            // fillDefaults sets the GET label when no method was chosen.
            paramsList.add(ActionParam("request", requestActionData.currentSelectedMethod))
            // Sends the inverse of securityEnabled, e.g. enabled true gives "false"; a null flag
            // gives a null value.
            paramsList.add(ActionParam("skipSecurity", securityEnabled.value?.let { (!it).toString() }))
        } else {
            showError(R.string.ui8_empty_url_error)
            return null
        }
        return paramsList
    }

    /**
     * Changes the loaded object in place, so callers that hold it see the defaults too.
     */
    private fun fillDefaults() {
        if (requestActionData.currentSelectedMethod == null) {
            requestActionData.currentSelectedMethod = getString(R.string.ui8_scene_get)
        }
        if (requestActionData.skipSecurity == null) {
            requestActionData.skipSecurity = false.toString()
        }
    }

    private fun removeHeader(header: HttpRequestHeaderViewData) {
        // headers is refilled from the shown rows, so removal starts from the current headerItems;
        // the stored header list drops the same entry.
        headers.clear()
        headers.addAll(headerItems.value.orEmpty())
        headers.remove(header)
        // Matches on both key and value, and only the first match is removed when stored entries
        // repeat.
        val storedIndex = requestActionData.headersList.indexOfFirst {
            it.headerKey == header.headerKey && it.headerValue == header.headerValue
        }
        if (storedIndex >= 0) {
            requestActionData.headersList.removeAt(storedIndex)
        }
        // A new list instance is set so observers get a different list rather than the reused
        // headers buffer.
        headerItems.value = ArrayList(headers)
    }

    private fun emitHeaderSelected(header: HttpRequestHeaderViewData) {
        headerSelectedEvent.postValue(HttpRequestHeaderData(header.headerKey, requestActionData))
    }

    fun setName(name: String?) {
        // Updates only the stored data; the url LiveData that buildActionParams reads is left
        // unchanged.
        requestActionData.currentUrl = name
    }

    override fun onDelayChanged(delayHours: Int, delayMins: Int, delaySecs: Int) {
        // For example, 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
        delaySeconds = 3600 * delayHours + 60 * delayMins + delaySecs
    }

    fun setSecurityEnabled(enabled: Boolean) {
        securityEnabled.postValue(enabled)
    }

    fun loadRequestAction(requestActionData: HttpRequestActionData) {
        this.requestActionData = requestActionData
        fillDefaults()
        // url and headerItems are set directly, so this must run on the main thread; the other
        // fields are posted.
        requestActionData.currentUrl?.let { url.value = it }
        // Stored skipSecurity is inverted for the form: "false" becomes enabled true, and any
        // string other than "true" also gives true.
        requestActionData.skipSecurity?.let { securityEnabled.postValue(!it.toBoolean()) }
        requestActionData.currentSelectedMethod?.let { requestBody.postValue(it) }
        headerItems.value = requestActionData.headersList.map {
            HttpRequestHeaderViewData(
                it.headerKey,
                it.headerValue,
                { header -> emitHeaderSelected(header) },
                { header -> removeHeader(header) }
            )
        }
    }
}
