/*
 * Holds one device and turns its data into a selectable sound list and a volume value, sending the
 * user's choices back through the device repository. setDevice must come first. It stores the
 * device and finds the sound select and volume commands in the device's static data. It also seeds
 * the volume and builds the list. Until then both commands are null, so selecting a sound sends
 * nothing and setVolume only updates the live data. Each sent command has its "Value" parameter
 * overwritten in place with the chosen number.
 */
package com.prilenia.ui8.soundsettings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.prilenia.uipro.base.BaseViewModel
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.toSoundDetails
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommand
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class SoundSettingsViewModel(
    application: Application,
    private val deviceRepository: DeviceRepository
): BaseViewModel(application) {

    /**
     * Errors from sent commands are only printed, so a failed command leaves the selection and
     * slider as the user set them.
     */
    private object ThrowablePrinter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private var selectCommand: ControlStateCommand? = null
    private var deviceWithStaticData: DeviceWithStaticData? = null
    private var volumeCommand: ControlStateCommand? = null

    // Items are never reported as equal, so every submitted list is rebound in full.
    val diffCallback: DiffUtil.ItemCallback<SoundItemAdapter.SoundItemViewData> = object : DiffUtil.ItemCallback<SoundItemAdapter.SoundItemViewData>() {

        override fun areItemsTheSame(oldItem: SoundItemAdapter.SoundItemViewData, newItem: SoundItemAdapter.SoundItemViewData): Boolean = false

        override fun areContentsTheSame(oldItem: SoundItemAdapter.SoundItemViewData, newItem: SoundItemAdapter.SoundItemViewData): Boolean = false
    }

    val soundsLiveData = MutableLiveData<List<SoundItemAdapter.SoundItemViewData>>()
    val volumeLiveData = MutableLiveData<Int>(0)

    private fun updateSoundList() {
        // The select item's value is cast to Int, so a value of any other type throws here.
        val selectedIndex = deviceWithStaticData
            ?.items
            ?.find { it.name == ItemsNames.EZLO_SIREN_SOUND_SELECT.itemName }
            ?.let { (it.value as Int) }

        val sounds = deviceWithStaticData
            ?.items
            ?.find { it.name == ItemsNames.EZLO_SIREN_SOUND_LIST.itemName }
            ?.let { it.value.toSoundDetails() }

        // With no sound list item the live data is not posted, so the activity keeps whatever list
        // it had.
        sounds?.let { soundDetails ->
            val data = soundDetails.map {
                val index = it.index
                SoundItemAdapter.SoundItemViewData(
                        index,
                        it.name,
                        selectedIndex != null && index == selectedIndex,
                        ::selectItem
                )
            }
            soundsLiveData.postValue(data)
        }
    }

    private fun selectItem(item: SoundItemAdapter.SoundItemViewData) {
        // Reads the current selection from each row's observable flag, which selectItem changes in
        // place.
        val lastSelected = soundsLiveData.value?.firstOrNull { it.selectedObservable.get() }
        when (lastSelected) {
            null -> {
                item.setSelected(true)
                selectCommand?.let { sendCommand(it, item.soundIndex) }
            }
            else -> {
                // Tapping the row that is already selected changes nothing and sends no command.
                if (lastSelected.soundIndex != item.soundIndex) {
                    lastSelected.setSelected(false)
                    item.setSelected(true)
                    selectCommand?.let { sendCommand(it, item.soundIndex) }
                }
            }
        }
    }

    private fun sendCommand(command: ControlStateCommand, i: Int) {
        // For example, index 3 sets "Value" to "3" on the shared command object. That happens even
        // when no device is set and nothing is sent.
        command.updateParameter("Value", i.toString())
        deviceWithStaticData?.device?.let {
          safeSubscribe(
                  completable = deviceRepository.sendControlCommand(it, command),
                  onError = ThrowablePrinter
          )
        }
    }

    fun setDevice(deviceWithStaticData: DeviceWithStaticData) {
        this.deviceWithStaticData = deviceWithStaticData
        // Uses the first control whose first state has the select code. A control with no states
        // makes states[0] throw.
        selectCommand = deviceWithStaticData.staticDataItem
            ?.tab
            ?.control
            ?.find { it.states[0].controlCode == ItemsNames.EZLO_SIREN_SOUND_SELECT.itemName }
            ?.states
            ?.get(0)
            ?.controlStateCommand

        deviceWithStaticData.staticDataItem
            ?.tab
            ?.control
            ?.find { it.states[0].controlCode == ItemsNames.EZLO_SIREN_SOUND_VOLUME.itemName }
            ?.also {
                volumeCommand = it.states[0].controlStateCommand
                val parameters = it.states[0].controlStateCommand.parameters
                // Seeds the slider from the command's "Value". For example, "40" posts 40. A null
                // value, or text that is not a number, throws.
                parameters?.find { it.name == "Value" }?.also { param ->
                    volumeLiveData.postValue(param.value!!.toInt())
                }
            }
        updateSoundList()
    }

    fun setVolume(i: Int) {
        // Posted even without a volume command, so the slider keeps the user's value.
        volumeLiveData.postValue(i)
        volumeCommand?.let { sendCommand(it, i) }
     }
}
