/*
 * Holds the state for naming a newly detected device and choosing its room, then saves it through
 * DeviceRepository. The activity passes in a DeviceAdded, which seeds the name field and the
 * insecure warning. Room choices load when the object is built and land in roomItems, with a "no
 * room" entry keyed "0" always first. saveDevice checks the name, chains addDevice and then
 * renameDevice, and when both finish posts either finishedEvent or devicesScreen. Leave requests
 * go out as single events, so the screen can show or dismiss its confirmation dialog.
 */
package com.prilenia.uipro.learningmode.setupdevice

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.core.DataCoreManager
import com.prilenia.common.roomitems.ChoiceItem
import com.prilenia.core.AppUtils
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.ui8.base.viewmodel.TitledScreen
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded
import com.lordemex.data.service.mios.models.controller.userdata.http.Room
import com.lordemex.domain.repositories.base.DeviceRepository
import com.lordemex.domain.repositories.base.RoomRepository
import timber.log.Timber

class SetupDeviceViewModel(
    application: Application,
    private val roomRepository: RoomRepository,
    private val deviceRepository: DeviceRepository
) : BaseViewModel(application), TitledScreen {

    private val loadingVisible = MutableLiveData(true)
    override fun getLoading(): MutableLiveData<Boolean> = loadingVisible

    private val title = MutableLiveData<CharSequence>(getString(R.string.ui8_setup_device))

    override fun getTitle() = title
    val deviceName = MutableLiveData<String>(getString(R.string.ui8_secondary_controller))
    val deviceNameError = MutableLiveData<String>()
    private val selectedRoomName = MutableLiveData<String>()
    val insecureWarning = MutableLiveData<Boolean>()
    val finishedEvent = SingleLiveEvent<Boolean>()
    private val saveEnabled = MutableLiveData<Boolean>().apply { setValue(true) }

    private val selectedRoomId = MutableLiveData<String>()

    var detectedDevice: DeviceAdded? = null
        private set

    // Placeholder entry used when the device is not assigned to any room
    private fun defaultRoom() = ChoiceItem("0", getString(R.string.ui7_no_room))

    /**
     * Checks run in order and the first failure wins: blank, then longer than 30 characters (31
     * fails, 30 passes), then a name already in use.
     */
    private fun validateDeviceName(name: String): String? {
        return when {
            AppUtils.isBlank(name) -> getString(R.string.ui7_device_name_mandatory)
            name.length > 30 -> getString(R.string.ui7_device_name_too_long)
            deviceNameExists(name) -> getString(R.string.ui7_device_name_exists)
            else -> null
        }
    }

    private fun deviceNameExists(deviceName: String): Boolean {
        // The clash check ignores case, so "lamp" clashes with an existing "Lamp".
        return DataCoreManager.devicesArrayList.any { it.device.name.equals(deviceName, ignoreCase = true) }
    }

    fun setDetectedDevice(device: DeviceAdded) {
        detectedDevice = device
        deviceName.postValue(device.name)
        // Only the exact string "no" raises the warning, and nothing here sets it back to false.
        if (device.security == "no") {
            insecureWarning.postValue(true)
        }
    }

    private fun mapRooms(rooms: List<Room>): List<ChoiceItem> {
        val defaultRoom = listOf(defaultRoom())
        val roomEntries = rooms.sortedBy { it.name }
            .map { ChoiceItem(it.id, it.name) }

        // The default entry always comes first, so the result is never empty even when there are
        // no rooms.
        return defaultRoom + roomEntries
    }

    fun saveDevice(confirm: Boolean) {
        val error = nameError
        if (error != null) {
            deviceNameError.postValue(error)
            return
        }

        // With no detected device or no name, the method returns quietly and the loading state
        // stays off.
        val device = detectedDevice ?: return
        val name = deviceName.value ?: return
        setIsLoading(true)

        // renameDevice starts only after addDevice completes, and onSaveComplete runs only if both
        // complete.
        val saveObservable = deviceRepository.addDevice(device._id, name)
            .andThen(deviceRepository.renameDevice(device._id, selectedRoomId.value ?: "0"))
            .doOnComplete { onSaveComplete(confirm) }

        // On failure loading is cleared, but no message reaches the screen.
        safeSubscribe(saveObservable, onError = { throwable ->
            throwable.printStackTrace()
            setIsLoading(false)
        })
    }

    private fun onSaveComplete(confirm: Boolean) {
        setIsLoading(false)

        // confirm picks where to go next: true leads to the add-controller screen, false to the
        // devices list.
        if (confirm) {
            finishedEvent.postValue(true)
        } else {
            postDevicesNavigation(true)
        }
    }

    fun requestLeave(leave: Boolean) {
        leaveRequestEvent.postValue(leave)
    }

    fun postDevicesNavigation(show: Boolean) {
        devicesScreen.postValue(show)
    }

    fun setSelectedRoom(roomId: String?, roomName: String?) {
        // A null id becomes "0", the key of the "no room" entry, and saveDevice sends the same
        // fallback.
        selectedRoomId.setValue(roomId ?: "0")
        selectedRoomName.setValue(roomName ?: "")
    }

    /**
     * Any bound view that calls bind acts as a leave request.
     */
    override fun bind(v: View) {
        requestLeave(true)
    }

    // Validation error for the entered name, only when it differs from the detected device's name
    private val nameError: String?
        get() {
            // An unchanged name skips validation, so the detected name is accepted even if it is
            // long or already used.
            val device = detectedDevice ?: return null
            val name = deviceName.value ?: return null
            return if (name != device.name) validateDeviceName(name) else null
        }

    private fun loadRooms() {
        // On success the rooms replace the list; on failure the list is reset to just the "no
        // room" entry.
        safeSubscribe(roomRepository.rooms, { rooms ->
            val items = mapRooms(rooms)
            if (items.isNotEmpty()) {
                roomItems.setValue(ArrayList(items))
            }
        }, { t ->
            roomItems.setValue(arrayListOf(defaultRoom()))
            Timber.e(t, "Failed to load rooms")
        })
    }

    private val leaveRequestEvent = SingleLiveEvent<Boolean>()
    val leaveRequest: LiveData<Boolean>
        get() = leaveRequestEvent
    private val devicesScreen = SingleLiveEvent<Boolean>()
    val devicesScreenEvent: LiveData<Boolean>
        get() = devicesScreen
    val roomItems = MutableLiveData<ArrayList<ChoiceItem>>(arrayListOf(defaultRoom()))
    val selectedRoomIndex = MutableLiveData(0)

    /**
     * The init block sits after roomItems is declared, so a subscription that emits at once finds
     * roomItems already set.
     */
    init {
        loadRooms()
    }
}
