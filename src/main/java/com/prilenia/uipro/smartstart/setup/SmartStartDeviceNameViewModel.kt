/*
 * View model for the Smart Start step where the user names a new device and picks its room.
 * Construction starts loading rooms and subscribes to pending provisioning entries. initialize
 * must run before saveDevice because saveDevice copies the stored data holder. Saving checks the
 * typed name against current devices and provisioning entries. On success it emits the updated
 * holder once through startDataEvent. Room creation arrives through the TextInputCallback setText
 * path and reloads the room choices.
 */
package com.prilenia.uipro.smartstart.setup

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.viewmodel.SingleLiveEvent
import com.prilenia.fragments.TextInputCallback
import com.prilenia.common.roomitems.ChoiceItem
import com.prilenia.core.AppUtils
import com.prilenia.devices.colorpicker.RoomNameDialog.NameValidator
import com.prilenia.ui8.controller.requests.RoomRepository
import com.prilenia.uipro.smartstart.common.SmartStartDataHolder
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartProvisioning
import com.lordemex.data.service.mios.models.controller.userdata.http.Room
import com.lordemex.domain.devices.DeviceListUseCase
import com.lordemex.domain.rooms.GetRooms
import com.lordemex.domain.smartstart.SmartStartProvisioningUseCase
import io.reactivex.Single
import timber.log.Timber

internal class SmartStartDeviceNameViewModel(
    application: Application,
    private val getDevicesUseCase: DeviceListUseCase,
    private val getRoomsUseCase: GetRooms,
    private val devicesListUseCase: SmartStartProvisioningUseCase,
    private val roomsRepository: RoomRepository
) : BaseViewModel(application), NameValidator, TextInputCallback {

    /**
     * Set only by initialize. If saveDevice succeeds before initialize has run, reading this
     * lateinit property throws.
     */
    private lateinit var data: SmartStartDataHolder
    /**
     * Raw room list from the last successful load. roomNameExists checks it case-insensitively.
     */
    var rooms: List<Room> = listOf()
    private val deviceNameData = MutableLiveData<String?>()
    private val saveSucceeded = MutableLiveData<Boolean>()
    /**
     * Starts with only the no-room entry, so the picker has a valid choice before rooms load.
     */
    private val roomItems = MutableLiveData(listOf(createNoRoomItem()))
    /**
     * Index into roomItems. The default of 0 selects the no-room entry.
     */
    private val selectedRoomIndex = ObservableField(0)
    private val startDataEvent = SingleLiveEvent<SmartStartDataHolder>()
    private val provisioningData = MutableLiveData<SmartStartProvisioning?>()

    init {
        loadRooms()
        subscribeProvisioning()
    }

    private fun createNoRoomItem(): ChoiceItem {
        val noRoom = getString(R.string.ui7_no_room)
        // The key "0" is what saveDevice stores as roomId when no room is picked.
        return ChoiceItem("0", noRoom)
    }


    private fun mapRooms(rooms: List<Room>): List<ChoiceItem> {
        val list = listOf(createNoRoomItem())

        // Example: rooms "Kitchen" and "Bath" give [no room, Bath, Kitchen]. The no-room entry
        // always stays first, and sorting uses plain case-sensitive string order.
        return list + rooms.sortedBy { it.name }.map { ChoiceItem(it.id, it.name) }
    }

    private fun validateDeviceName(): Single<String> =
        getDevicesUseCase.listCurrentDevices(Unit)
            .map { existingDevices ->
                val name = deviceNameData.value
                // The first matching case wins. For example, a 31-character name reports "too
                // long" even if a device already has it.
                var errorMessage = when {
                    name.isNullOrEmpty() -> getString(R.string.ui7_device_name_mandatory)
                    name.length > 30 -> getString(R.string.ui7_device_name_too_long)
                    // Uses exact, case-sensitive equality, unlike the room-name check.
                    existingDevices.any { it.device.name == name } -> getString(R.string.ui7_device_name_exists)
                    else -> null
                }

                // Names already reserved by pending provisioning entries count as taken too
                if (provisioningData.value?.provisioning?.any { it.name == name } == true) {
                    errorMessage = getString(R.string.ui7_device_name_exists)
                }

                // Throwing turns the Single into an error, and saveDevice shows the message to the
                // user.
                if (!errorMessage.isNullOrEmpty()) {
                    throw IllegalArgumentException(errorMessage)
                }
                name
            }

    /**
     * Returns an empty string when none of the checks fail. Room-name duplicates are checked
     * against the last loaded rooms, ignoring case.
     */
    override fun validate(name: String) =
        when {
            AppUtils.isBlank(name) -> getString(R.string.ui7_roomNameEmpty)
            AppUtils.isInvalidRoomName(name) -> getString(R.string.ui7_general_room_name_characters)
            roomNameExists(name) -> getString(R.string.ui7_general_room_name_exists)
            else -> ""
        }

    override fun setText(text: String?) {
        // Null text is ignored. After the room is created, the rooms reload so the new room
        // appears in the choices.
        text?.let { roomName ->
            safeSubscribe(roomsRepository.createRoom(roomName),
                {
                    loadRooms()
                }, {
                    it.printStackTrace()
                })
        }
    }

    override fun getText(): String? {
        return null
    }

    private fun loadRooms() {
        safeSubscribe(
                getRoomsUseCase.execute(Unit),
                { roomList ->
                    val mappedList = mapRooms(roomList)
                    rooms = roomList
                    roomItems.value = mappedList
                }, { throwable ->
                    roomItems.value = listOf(createNoRoomItem())
                    Timber.e(throwable, "Failed to load rooms")
                })
    }

    private fun subscribeProvisioning() {
        safeSubscribe(devicesListUseCase.execute(), {
            // postValue lets the result be delivered from any thread.
            provisioningData.postValue(it)
        }, {
            Timber.d(it)
        })
    }

    private fun roomNameExists(roomName: String): Boolean {
        return rooms.any { it.name.equals(roomName, true) }
    }

    private fun getSelectedRoomName(): String? {
        val roomItems = roomItems.value
        // A null index becomes -1, getOrNull returns null, and the saved roomId is then null. The
        // result is the item's key, not its display name.
        return roomItems?.getOrNull(selectedRoomIndex.get() ?: -1)?.key
    }

    fun getSaveSucceededData(): MutableLiveData<Boolean> {
        return saveSucceeded
    }

    fun getDeviceNameData(): MutableLiveData<String?> {
        return deviceNameData
    }

    fun getRoomItemsData(): MutableLiveData<List<ChoiceItem>> {
        return roomItems
    }

    fun getSelectedRoomIndex(): ObservableField<Int> {
        return selectedRoomIndex
    }

    fun getStartDataEvent(): SingleLiveEvent<SmartStartDataHolder> {
        return startDataEvent
    }

    fun initialize(data: SmartStartDataHolder) {
        // Later calls keep the first holder, so a name the user has already edited is not reset.
        if (this::data.isInitialized) {
            return
        }
        this.data = data

        val deviceName =
            if (data.deviceName.isNullOrEmpty()) getString(R.string.ui8_smart_start_new_device) else data.deviceName
        deviceNameData.value = deviceName
    }

    fun notifyRoomCreated() {
        saveSucceeded.value = true
    }

    fun saveDevice() {
        safeSubscribe(
            validateDeviceName()
                .doOnSubscribe { setIsLoading(true) }
                .doFinally { setIsLoading(false) },
            { deviceName ->
                data = data.copy(
                    deviceName = deviceName,
                    roomId = getSelectedRoomName()
                )
                // Reset to false before emitting the event. notifyRoomCreated is what sets it back
                // to true.
                saveSucceeded.setValue(false)
                startDataEvent.setValue(data)
            },
            { throwable ->
                setErrorDialogMessage(
                    if (throwable is IllegalArgumentException) throwable.message
                    else getString(R.string.kUnexpectedErrorHappend)
                )
                Timber.e("Failed to set up the device. Error: " + throwable.message)
            }
        )
    }
}
