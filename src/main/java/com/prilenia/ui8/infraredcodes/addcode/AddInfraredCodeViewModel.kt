/*
 * Backs the screen for adding or editing one Broadlink code, holding its name, value and type as
 * LiveData the view can bind to. Two broadcast subscriptions feed it: wizard events overwrite the
 * code value, and updates to the IR or RF scan items report a failed learn. Learning and
 * cancelling go out as device commands to item ids given by setCodeIds, so that call must come
 * before either. saveCode checks the fields against the list given by setCodesList and then sends
 * the code through SetBroadlinkCodeUseCase, while loadCode fills the fields first when an existing
 * code is edited.
 */
package com.prilenia.ui8.infraredcodes.addcode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.ui8.controller.requests.HubDeviceRequests
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent
import com.lordemex.data.service.mios.ws.atom_device.Item
import com.lordemex.domain.controller.device.SetBroadlinkCodeUseCase
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList
import java.util.Locale

class AddInfraredCodeViewModel(
    application: Application,
    private val broadcastApp: BroadcastManager,
    val deviceNmaDataSource: HubDeviceRequests
) : BaseViewModel(application), ChoiceCallback {

    private var hasCode = false
    /**
     * Used only by the duplicate-name check in saveCode; while null, that check passes every name.
     */
    private var codesList: BroadlinkCodesList? = null
    /**
     * Null for a new code; loadCode sets it, and saveCode both sends it and skips the entry with
     * this uuid in the duplicate check.
     */
    private var codeUuid: String? = null
    /**
     * Matched against incoming Item broadcasts, and cancelLearning chooses between this and
     * rfCodeId by codeType.
     */
    private var irCodeId: String? = null
    private var rfCodeId: String? = null
    /**
     * Compared upper-cased in cancelLearning and sent lower-cased in saveCode, so "IR", "ir" and
     * "Ir" all act alike.
     */
    private var codeType: String = CODE_TYPE_IR
    /**
     * Target of startLearning; while null, startLearning sends nothing.
     */
    private var learnRequestId: String? = null

    val codeName = MutableLiveData<String>("")
    val codeValue = MutableLiveData<String>("")
    val saveSucceeded = MutableLiveData<Boolean>()

    val rfAvailable = MutableLiveData<Boolean>(false)
    val skipRequested = MutableLiveData<Boolean>()
    val learnStarted = MutableLiveData<Boolean>()

    init {
        // Every wizard event replaces the value, whatever was typed or loaded before; postValue
        // allows the call from any thread.
        safeSubscribe(broadcastApp.observeBroadcast(WizardEvent::class.java),
            { data ->
                codeValue.postValue(data.code)
            },
            ErrorPrintHandler())

        // Only updates to the two scan items count; a value of 0 on either is taken as a failed
        // learn.
        safeSubscribe(broadcastApp.observeBroadcast(Item::class.java),
            { data ->
                if ((data._id == irCodeId || data._id == rfCodeId)){
                    if (data.value == 0) {
                        showError(R.string.ui8_broadlink_learn_failed)
                        // Posting false here while chooseNo posts true lets an observer tell a
                        // failed learn from a skip by the user.
                        skipRequested.value = false
                    }
                }
            },
            SendErrorPrintHandler())
    }

    /**
     * The returned subscription is not kept, so it is not disposed with the view model.
     */
    fun startLearning(value: Int) {
        learnRequestId?.let { id ->
            deviceNmaDataSource.sendCommandToDevice(id, value).subscribe(
                {data -> onLearnResponse(data)},
                {t -> onCommandError(t)}
            )
        }
    }

    private fun onLearnResponse(data: ResultCommon) {}

    private fun onCommandError(throwable: Throwable) {
        throwable.printStackTrace()
        showError(R.string.ui7_Command_failed)
    }

    /**
     * Cancels the scan on the item picked by the current codeType before reporting the skip.
     */
    override fun chooseNo(group: Int) {
        cancelLearning()
        skipRequested.value = true
    }

    override fun chooseYes(group: Int) {
        startLearning(1)
        learnStarted.value = true
    }

    fun loadCode(broadlinkCode: BroadlinkCode){
        hasCode = true
        codeUuid = broadlinkCode.uuid
        codeName.postValue(broadlinkCode.name)
        codeValue.postValue(broadlinkCode.code)
        // A code without a type is treated as IR.
        codeType = broadlinkCode.type ?: CODE_TYPE_IR
    }

    /**
     * Checks run in order: empty name, duplicate name, empty value. The first that fails shows its
     * error and stops the save.
     */
    fun saveCode() {
        if (codeName.value.isNullOrEmpty()) {
            showError(R.string.ui8_name_empty_warning)
            return
        }

        // Example: the list holds "TV" with uuid "a". Editing uuid "a" and keeping "TV" passes,
        // but a new code (uuid null) named "TV" is rejected.
        if (codesList?.list?.any { entry ->
                entry.value.name == codeName.value && entry.value.uuid != codeUuid
            } == true) {
            showError(R.string.ui7_duplicate_code_name)
            return
        }

        if (codeValue.value.isNullOrEmpty()) {
            showError(R.string.ui8_code_empty_warning)
            return
        }

        // The null checks above ensure both !! succeed; the type goes out lower-cased, so "IR"
        // becomes "ir".
        val broadlinkCode = BroadlinkCode(
            codeUuid,
            codeName.value!!,
            codeValue.value!!,
            codeType.lowercase(Locale.getDefault()),
            null
        )

        safeSubscribe(
            SetBroadlinkCodeUseCase(broadlinkCode).sendBroadlinkCode(),
            { saveSucceeded.postValue(true) },
            { showError(R.string.kUnexpectedErrorHappend) }
        )
    }

    fun setCodeType(type: String?) {
        // Null keeps the current type.
        if (type != null) codeType = type
    }

    fun setCodesList(codesList: BroadlinkCodesList) {
        this.codesList = codesList
    }

    fun setCodeIds(irCodeId: String?, rfCodeId: String?, learnRequestId: String?) {
        this.irCodeId = irCodeId
        this.rfCodeId = rfCodeId
        this.learnRequestId = learnRequestId
        // Only a non-null RF id posts true; a null one leaves the earlier value.
        if (rfCodeId != null) rfAvailable.postValue(true)
    }

    fun cancelLearning() {
        // Example: codeType "ir" upper-cases to "IR" and cancels on irCodeId, while "RF" cancels
        // on rfCodeId.
        val cancelId = if (codeType.uppercase(Locale.getDefault()) == CODE_TYPE_IR) irCodeId else rfCodeId
        cancelId?.let { id ->
            deviceNmaDataSource.sendCommandToDevice(id, CANCEL_AUTOMATIC).subscribe(
                {data -> onCancelResponse(data)},
                {t -> onSendCommandError(t)}
            )
        }
    }

    private fun onCancelResponse(data: ResultCommon) {}

    private fun onSendCommandError(throwable: Throwable) {
        throwable.printStackTrace()
        showError(R.string.ui7_Command_failed)
    }

    companion object {
        const val CODE_TYPE_IR = "IR"
        const val CANCEL_AUTOMATIC = 1
    }

    /**
     * Both handlers only print the stack trace, so subscription errors never reach the user.
     */
    private class ErrorPrintHandler: (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.printStackTrace()
        }
    }

    private class SendErrorPrintHandler: (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            error.printStackTrace()
        }
    }
}
