/*
 * Backs a screen for creating or editing a virtual device and sends the result to the cloud.
 * setVirtualDevice fills the UI LiveData from a VirtualDevice and starts loadDevices, which caches
 * every known device for a duplicate-name check. onSaveClicked compares the typed name, trimmed
 * and case-insensitively, with that cache: a match only turns the name field orange, otherwise
 * submitDevice sends a create or an edit command depending on isEditMode. setEditMode has to run
 * before setVirtualDevice, because the title is picked from isEditMode at that moment, and
 * setNameFilter supplies the name the edit started with.
 */
package com.prilenia.uipro.virtualdevices.newvirtualdevice

import android.annotation.SuppressLint
import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.uipro.virtualdevices.VirtualDevice
import com.lordemex.data.service.mios.models.cloud.voi.ConfigurationItem
import com.lordemex.data.service.mios.models.cloud.voi.EditConfigurationItem
import com.lordemex.data.service.mios.models.cloud.voi.EditMapConfItem
import com.lordemex.data.service.mios.models.cloud.voi.EditMapItem
import com.lordemex.data.service.mios.models.cloud.voi.EditVirtualDeviceCommand
import com.lordemex.data.service.mios.models.cloud.voi.Flags
import com.lordemex.data.service.mios.models.cloud.voi.MapConfItem
import com.lordemex.data.service.mios.models.cloud.voi.MapItem
import com.lordemex.data.service.mios.models.cloud.voi.SetVirtualDeviceCommand
import com.lordemex.data.service.mios.models.cloud.voi.TextDevice
import com.lordemex.domain.usecases.virtual.SetVirtualDeviceCall
import com.lordemex.domain.usecases.virtual.SetVirtualDeviceUseCase
import com.lordemex.domain.util.AppRxSchedulers
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import com.lordemex.android.R
import timber.log.Timber

class EditVirtualDeviceViewModel(
        application: Application,
        private val deviceRepository: DeviceRepository,
        private val rxSchedulers: AppRxSchedulers
) : BaseViewModel(application) {

    /**
     * One-shot results: createSuccess follows a finished create request, editSuccess follows both
     * edit and delete requests.
     */
    val createSuccess = SingleLiveEvent<Boolean>()
    val editSuccess = SingleLiveEvent<Boolean>()

    /**
     * Chooses the create or the edit path in submitDevice and also changes what onBackPressed and
     * setVirtualDevice do.
     */
    val isEditMode = MutableLiveData(false)
    /**
     * These two flags decide which map items buildSetCommand and buildEditCommand include;
     * setVirtualDevice sets them from the device capabilities.
     */
    val hasPowerCommand = MutableLiveData(false)
    val hasDimmerCommand = MutableLiveData(false)
    val deleteRequested = SingleLiveEvent<Boolean>()
    val discardRequested = SingleLiveEvent<Boolean>()


    //UI
    val deviceName = MutableLiveData<String>()
    /**
     * Default look of the name field; updateNameState switches it between this state and the
     * duplicate-name state.
     */
    val nameHint = MutableLiveData(getString(R.string.ui8_virtual_device_name_example))
    val nameColor = ObservableField(getColor(R.color.ezlo_gray))
    val nameUnderline = ObservableField(ContextCompat.getDrawable(appContext, R.drawable.edit_text_black_bottom_line))

    val subtitle = MutableLiveData<String>()
    val icon = MutableLiveData<Int>()
    val brandIcon = MutableLiveData<Int>()
    val saveEnabled = MutableLiveData(false)
    val backPressed = SingleLiveEvent<Boolean>()
    val title = MutableLiveData<String>()
    /**
     * Filled by loadDevices and scanned by onSaveClicked; each loadDevices call appends to it.
     */
    private val deviceList = ArrayList<DeviceWithStaticData>()

    /**
     * Set by setVirtualDevice: its device uuid becomes the abstract of a new device, its id the
     * uuid for edit and delete.
     */
    private var virtualDevice: VirtualDevice? = null

    /**
     * Name the edit started with, from setNameFilter; in edit mode a case-insensitive match lets
     * save skip the duplicate check, so keeping the own name is not reported as taken.
     */
    private var nameFilter = ""

    /**
     * Shared by loadDevices, onSaveClicked and updateNameState; onSaveClicked recomputes it before
     * deciding.
     */
    private var nameExists = false

    /**
     * Fetches devices on the network scheduler and handles them on the main one; a failed fetch
     * becomes an empty list, so no name is then treated as a duplicate.
     */
    private fun loadDevices() {

        setIsLoading(true)

        deviceRepository.getDevices()
                .onErrorReturn {
                    setIsLoading(false)
                    emptyList()
                }
                .subscribeOn(rxSchedulers.network)
                .observeOn(rxSchedulers.main)
                .safeSubscribe(
                        {
                            setIsLoading(false)
                            for (model in it) {
                                if (model.device.name.equals(deviceName.value?.trim(), ignoreCase = true)) {
                                    nameExists = true
                                }
                            }
                            deviceList.addAll(it)
                        }
                )
    }

    /**
     * In edit mode the screen gets a backPressed event to handle; otherwise the base class back
     * handling runs.
     */
    fun onBackPressed() {
        if (isEditMode.value == true) backPressed.postValue(true) else {
            setIsBackPressed(true)
        }
    }


    /**
     * Only signals the request; nothing is discarded here.
     */
    fun onCancelClicked() {
        discardRequested.postValue(true)
    }


    @SuppressLint("CheckResult")
    fun onSaveClicked() {
        // Example: nameFilter "Lamp" and typed "lamp" in edit mode submit at once without scanning
        // deviceList.
        if (isEditMode.value == true && nameFilter.equals(deviceName.value, ignoreCase = true)) {
            submitDevice()
        } else {
            // Reset first so an earlier duplicate result does not block this save.
            nameExists = false
            for (model in deviceList) {
                if (model.device.name.equals(deviceName.value?.trim(), ignoreCase = true)) {
                    nameExists = true
                }
            }
            // A duplicate only changes the field's look; no request is sent.
            if (nameExists) {
                updateNameState(true)
            } else {
                submitDevice()
            }
        }
    }

    /**
     * Loading is set before either request and cleared in every callback; errors are logged, and
     * only the success callback posts an event.
     */
    private fun submitDevice() {
        setIsLoading(true)
        if (isEditMode.value == false) {
            SetVirtualDeviceUseCase(buildSetCommand()).execute()
                    .onErrorReturn {
                        Timber.d(it.localizedMessage)
                        setIsLoading(false)
                        null
                    }
                    .subscribe({
                        setIsLoading(false)
                        createSuccess.postValue(true)
                    }, {
                        setIsLoading(false)
                        it.printStackTrace()
                    })
        } else {
            SetVirtualDeviceCall(buildEditCommand(false)).execute()
                    .onErrorReturn {
                        Timber.d(it.localizedMessage)
                        setIsLoading(false)
                        null
                    }
                    .subscribe({
                        setIsLoading(false)
                        editSuccess.postValue(true)
                    }, {
                        setIsLoading(false)
                        it.printStackTrace()
                    })
        }
    }

    fun clearName() {
        deviceName.postValue("")
    }

    fun setEditMode(allowed: Boolean) {
        isEditMode.setValue(allowed)
    }

    /**
     * One MapConfItem is shared by all items. With both flags true the map holds a power item then
     * a dimmer item; with neither it is empty. A null name turns into the text "null" through the
     * string template.
     */
    private fun buildSetCommand(): SetVirtualDeviceCommand {

        val flags = Flags()
        val configuration = MapConfItem(flags,
                abstract = virtualDevice?.device?.uuid,
                text_device = TextDevice(name = "${deviceName.value}"))

        val items = ArrayList<MapItem>()

        if (hasPowerCommand.value == true) {
            items.add(MapItem("power_x_text_command", "power_command", configuration))
        }
        if (hasDimmerCommand.value == true) {
            items.add(MapItem("dimmer_x_text_command", "dimmer_command", configuration))
        }


        return SetVirtualDeviceCommand("${deviceName.value}", configuration = ConfigurationItem(map = items))
    }

    /**
     * For delete only the uuid and delete = 1 are sent, and the items built above are not used.
     */
    private fun buildEditCommand(delete: Boolean): EditVirtualDeviceCommand {
        val flags = Flags()
        val configuration = EditMapConfItem(flags, text_device = TextDevice(name = "${deviceName.value}"))

        val items = ArrayList<EditMapItem>()
        if (hasPowerCommand.value == true) {
            items.add(EditMapItem("power_x_text_command", "power_command", configuration))
        }
        if (hasDimmerCommand.value == true) {
            items.add(EditMapItem("dimmer_x_text_command", "dimmer_command", configuration))
        }

        return if (delete) {
            EditVirtualDeviceCommand(uuid = virtualDevice?.id,
                    delete = 1)
        } else {
            EditVirtualDeviceCommand("${deviceName.value}",
                    uuid = virtualDevice?.id ?: null,
                    configuration = EditConfigurationItem(map = items))
        }
    }

    /**
     * true shows the name-exists hint in orange; false also clears nameExists. The hint is posted
     * while colour and underline are set at once.
     */
    fun updateNameState(error: Boolean) {
        if (error) {
            nameHint.postValue(getString(R.string.ui8_device_name_already_exists))
            nameColor.set(getColor(R.color.mios_secondary_orange))
            nameUnderline.set(ContextCompat.getDrawable(appContext, R.drawable.edit_text_orange_bottom_line))
        } else {
            nameExists = false
            nameHint.postValue(getString(R.string.ui8_virtual_device_name_example))
            nameColor.set(getColor(R.color.ezlo_gray))
            nameUnderline.set(ContextCompat.getDrawable(appContext, R.drawable.edit_text_black_bottom_line))
        }
    }

    /**
     * Should hold the starting name before onSaveClicked runs in edit mode.
     */
    fun setNameFilter(name: String) {
        nameFilter = name
    }

    fun setSaveEnabled(enable: Boolean) {
        saveEnabled.postValue(enable)
    }

    /**
     * A finished delete posts editSuccess like an edit; a failure also shows a generic error
     * message.
     */
    @SuppressLint("CheckResult")
    fun deleteDevice() {
        setIsLoading(true)
        SetVirtualDeviceCall(buildEditCommand(true)).execute()
                .onErrorReturn {
                    Timber.d(it.localizedMessage)
                    setIsLoading(false)
                    null
                }
                .subscribe({
                    setIsLoading(false)
                    editSuccess.postValue(true)
                }, {
                    showError(R.string.ui7_something_went_wrong)
                    setIsLoading(false)
                    it.printStackTrace()
                })
    }

    /**
     * Starts the duplicate-name fetch first, then fills name, subtitle, icons, title and command
     * flags.
     */
    fun setVirtualDevice(virtualDevice: VirtualDevice) {
        loadDevices()
        this.virtualDevice = virtualDevice
        deviceName.postValue(virtualDevice.name ?: "")
        subtitle.postValue("${virtualDevice.label}")
        // A linked device whose name contains the Google Home string gets that brand icon, any
        // other linked device the Alexa icon, and no linked device the generic virtual icon.
        if (virtualDevice.device != null) {
            val isHomeKit = virtualDevice.device?.name?.contains(getString(R.string.google_home))
            brandIcon.setValue(if (isHomeKit == true) R.drawable.ic_google_home else R.drawable.ic_amazon_alexa)
        } else {
            brandIcon.setValue(R.drawable.ic_virtual_device)
        }
        // Without a label, a dimmer_command capability gives the dimmer icon and subtitle,
        // otherwise the switch ones; with a label, the subtitle stays the label and its containing
        // the switch text picks the switch icon, else the dimmer icon.
        if (virtualDevice.label == null) {
            if (virtualDevice.capabilities?.contains("dimmer_command") == true) {
                icon.postValue(R.drawable.ic_virtual_dimmer)
                subtitle.postValue(getString(R.string.ui8_dimmers_and_lights))
            } else {
                icon.postValue(R.drawable.ic_virtual_switch)
                subtitle.postValue(getString(R.string.ui8_ucase_switch))
            }
        } else {
            icon.postValue(if (virtualDevice.label?.contains(getString(R.string.ui8_ucase_switch)) == true) R.drawable.ic_virtual_switch else R.drawable.ic_virtual_dimmer)
        }
        // Reads isEditMode now, so setEditMode must come before this call.
        if (isEditMode.value == true) {
            title.postValue(getString(R.string.ui8_edit_virtual_device))
        } else {
            title.postValue(getString(R.string.ui8_new_virtual_device))
        }

        // With null capabilities null is posted, which the == true checks in the command builders
        // treat as false.
        hasPowerCommand.postValue(virtualDevice.capabilities?.contains("power_command"))
        hasDimmerCommand.postValue(virtualDevice.capabilities?.contains("dimmer_command"))
    }

    /**
     * Only signals the request; deleteDevice sends the actual delete command.
     */
    fun onDeleteClicked() {
        deleteRequested.postValue(true)
    }
}
