/*
 * Drives a Z-Wave SmartStart security screen: it holds the device data and the security toggles,
 * sends a provisioning request through AddProvisioningUseCase, and turns hub broadcasts into
 * one-shot UI events. applyDataHolder must run first, because later calls read the lateinit data.
 * enableSmartStart or disableSmartStart sets addingDevices and submits. A provisioning added or
 * updated broadcast then ends loading and emits either provisionedEvent or devicesReadyEvent.
 */
package com.prilenia.uipro.smartstart.security

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.adddevice.security.SecurityLevel
import com.prilenia.ui8.broadcast.BroadcastManager
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder
import com.prilenia.uipro.smartstart.finish.DevicesReadyData
import com.prilenia.uipro.smartstart.info.DeviceInfoData
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningAdded
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.ZwaveSmartStartProvisioningUpdated
import com.lordemex.domain.smartstart.AddProvisioningUseCase
import io.reactivex.Single

class SmartStartViewModel(application: Application,
                          private val addDeviceUseCase: AddProvisioningUseCase,
                          private val broadcasts: BroadcastManager) : BaseViewModel(application)
{
    /**
     * Only applyDataHolder sets this, so reading it earlier throws
     * UninitializedPropertyAccessException. This affects submitting, publishDeviceInfo, updated
     * broadcasts, and added broadcasts that carry no DSK.
     */
    private lateinit var data: SmartStartDataHolder

    val deviceName = MutableLiveData<String>()

    /**
     * The icon is chosen once, when the view model is created, so later flag changes have no
     * effect.
     */
    val iconResId = MutableLiveData<Int>(when
    {
        FeatureFlags.isOutletIconEnabled()                      -> R.drawable.outlet_device_icon
        else                                                    -> R.drawable.zwave_extender
    })
    val dskText = MutableLiveData<String>()

    val accessControlEnabled = MutableLiveData<Boolean>(true)
    /**
     * Always holds the opposite of accessControlEnabled, so enabling access control hides the
     * lower options.
     */
    val hideSecurityOptions = MediatorLiveData<Boolean>()
    val unauthenticatedEnabled = MutableLiveData<Boolean>(true)
    val s0Enabled = MutableLiveData<Boolean>(false)

    val provisionedEvent = SingleLiveEvent<SmartStartDataHolder>()
    val deviceInfoEvent = SingleLiveEvent<DeviceInfoData>()
    val devicesReadyEvent = SingleLiveEvent<DevicesReadyData>()

    // Decides whether a provisioning broadcast publishes the provisioned data or the "ready" screen
    private var addingDevices = false

    init
    {
        // A MediatorLiveData only updates while it has an active observer, so the inverted value
        // appears once the view observes hideSecurityOptions.
        hideSecurityOptions.addSource(accessControlEnabled) { assignInverted(hideSecurityOptions, it) }
        // Subscribing at construction means any matching broadcast is handled, even one that
        // arrives before a submit. While addingDevices is still false, it leads to the ready
        // screen.
        subscribeToProvisioning()
    }

    private fun assignInverted(target: MediatorLiveData<Boolean>, value: Boolean)
    {
        target.value = value.not()
    }

    private fun subscribeToProvisioning()
    {
        safeSubscribe(broadcasts.observeBroadcast(ZwaveSmartStartProvisioningAdded::class.java),
        {
            setIsLoading(false)
            // The loading indicator switched on in submitAddDevice is cleared here, or in onError,
            // but never on completion. A sent request stays "loading" until the hub broadcasts.
            when(addingDevices)
            {
                true    ->  provisionedEvent.setValue(holderFromAdded(it))
                false   ->  devicesReadyEvent.setValue(createReadyData())
            }
        })

        safeSubscribe(broadcasts.observeBroadcast(ZwaveSmartStartProvisioningUpdated::class.java),
        {
            setIsLoading(false)
            when(addingDevices)
            {
                true    ->  provisionedEvent.setValue(holderFromUpdated(it))
                false   ->  devicesReadyEvent.setValue(createReadyData())
            }
        })
    }

    private fun submitAddDevice()
    {
        // The chosen modes are stored in data first, so a later updated broadcast, which reuses
        // data.securityModes, reports them.
        data = data.copy(securityModes = buildSecurityModes())
        // Params are built inside fromCallable, so the exception for a missing device name reaches
        // onError instead of escaping the caller.
        val addDeviceSingle = Single.fromCallable { buildAddDeviceParams() }
                                    .flatMapCompletable(addDeviceUseCase::execute)

        val loadingSingle = addDeviceSingle.doOnSubscribe { setIsLoading(true) }
        safeSubscribe(loadingSingle,
                      onComplete = AddDeviceSentAction,
                      onError = {
                          setIsLoading(false)
                          timber.log.Timber.e("Failed to add device: ${it.message}")
                          showError(R.string.kUnexpectedErrorHappend)
                      })
    }

    private fun buildAddDeviceParams(): AddProvisioningUseCase.DeviceData
    {
        val dsk = data.dsk.toList()
        // A null name fails the request, and the user sees the generic error message.
        val deviceName = data.deviceName ?: throw IllegalArgumentException("Device name can't be null")
        val roomId = data.roomId
        val securityModes = buildSecurityModes()

        return AddProvisioningUseCase.DeviceData(dsk,
                                                 deviceName,
                                                 roomId,
                                                 securityModes)
    }

    private fun holderFromAdded(added: ZwaveSmartStartProvisioningAdded): SmartStartDataHolder
    {
        // Only the first provisioning entry is read. If provisioning is null, the holder gets null
        // id, name, room and modes.
        val provisioningResponse = added.provisioning?.get(0)
        val pk = provisioningResponse?.`_id`
        val deviceName = provisioningResponse?.name
        // Falls back to the locally stored DSK when the broadcast has none.
        val dsk =  provisioningResponse?.dsk?.toIntArray().let { it ?: this.data.dsk }
        val roomId = provisioningResponse?.room
        val securityModes = provisioningResponse?.securityModes

        val data = SmartStartDataHolder(dsk = dsk, deviceName = deviceName, roomId = roomId, securityModes = securityModes, id = pk)
        return data
    }

    private fun holderFromUpdated(update: ZwaveSmartStartProvisioningUpdated): SmartStartDataHolder
    {
        val provisioningResponse = update.provisioning?.get(0)
        val pk = provisioningResponse?.`_id`
        // Only the id and room come from the update. The name, DSK and modes come from the current
        // data, and a missing name becomes the "new device" string.
        val deviceName = data.deviceName ?: getString(R.string.ui8_smart_start_new_device)
        val dsk = data.dsk
        val roomId = provisioningResponse?.room
        val securityModes = data.securityModes

        val holder = SmartStartDataHolder(dsk = dsk, deviceName = deviceName, roomId = roomId, securityModes = securityModes, id = pk)
        return holder
    }

    private fun createReadyData(): DevicesReadyData
    {
        val title = getString(R.string.ui8_smart_start_ready_title)
        val description = getString(R.string.ui8_smart_start_ready_description)

        val data = DevicesReadyData(title, description)
        return data
    }

    private fun buildSecurityModes(): List<String>
    {
        val securityModes =
        when
        {
            // The first true toggle wins, and each level implies those below it. With access
            // control off, unauthenticated on and S0 on, the result is [UNAUTHENTICATICATED, S0].
            // With all three off, it is empty.
            accessControlEnabled.value ?: false     ->  listOf(SecurityLevel.ACCESS_CONTROL, SecurityLevel.AUTHENTICATICATED, SecurityLevel.UNAUTHENTICATICATED, SecurityLevel.S0)
            unauthenticatedEnabled.value ?: false   ->  listOf(SecurityLevel.UNAUTHENTICATICATED, SecurityLevel.S0)
            s0Enabled.value ?: false                ->  listOf(SecurityLevel.S0)
            else                                    ->  emptyList()
        }

        // The result is the string values the use case sends, not the enum constants.
        return securityModes.map(SecurityLevel::getValue)
    }

    fun publishDeviceInfo()
    {
        // Uses the same name fallback as holderFromUpdated, and the same DSK formatting as
        // dskText.
        val data = DeviceInfoData(deviceName = this.data.deviceName ?: getString(R.string.ui8_smart_start_new_device),
                                  productId = "-",
                                  dskCode = SmartStartDataHolder.formatDsk(this.data))

        this.deviceInfoEvent.setValue(data)
    }

    fun enableSmartStart()
    {
        this.addingDevices = true
        submitAddDevice()
    }

    fun disableSmartStart()
    {
        this.addingDevices = false
        // This still submits the provisioning request. Only the resulting event differs:
        // devicesReadyEvent instead of provisionedEvent.
        submitAddDevice()
    }

    fun applyDataHolder(data: SmartStartDataHolder)
    {
        this.data = data

        this.deviceName.value = data.deviceName ?: ""
        // The label is the formatted DSK with a "DSK " prefix.
        this.dskText.value = "DSK ${SmartStartDataHolder.formatDsk(data)}"
    }

    /**
     * This and enableS0 keep the two lower toggles mutually exclusive. Neither touches
     * accessControlEnabled, which still takes priority in buildSecurityModes.
     */
    fun enableUnauthenticated()
    {
        this.unauthenticatedEnabled.value = true
        this.s0Enabled.value = false
    }

    fun enableS0()
    {
        this.s0Enabled.value = true
        this.unauthenticatedEnabled.value = false
    }

    /**
     * The onComplete callback for submitAddDevice only logs. The screen's state changes come from
     * the broadcast handlers.
     */
    private object AddDeviceSentAction: () -> Unit
    {
        override operator fun invoke() =   timber.log.Timber.e("Add device command sent.")
    }
}
