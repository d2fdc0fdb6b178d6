/*
 * Shows a device's extra camera settings and sends user changes to a presenter. createViewModel
 * builds CameraExtraSettingsPresenter from the DeviceWithStaticData argument, and onCreateView
 * binds extraSettingsModel and that presenter into the layout. After the view exists, bindDevice
 * fills the model from the device's HttpDevice and hooks up the seek bar. The presenter then
 * updates the screen through the CameraExtraSettingsView callbacks, which set switches, seek bar
 * progress, label selection or observable flags on the model.
 */
package com.prilenia.devices.activities.camerasExtraSettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.prilenia.presenter.BaseFragment
import com.prilenia.databinding.CameraExtraSettingsBinding
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class CameraExtraSettingsFragment : BaseFragment<CameraExtraSettingsActions>(), CameraExtraSettingsView {

    /**
     * The binding observes this model, so the values and flags set by the methods below appear in
     * the layout.
     */
    val extraSettingsModel = CameraExtraSettingsViewModel()

    // Sends the chosen motion sensitivity to the presenter once the user releases the seek bar
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seek: SeekBar?, progress: Int,
                                       fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        // The sensitivity is sent only when a drag ends, not on every progress step. Nothing is
        // sent if the seek bar or the presenter is null.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let {
                val sensitivity = seekBar.progress
                presenter?.changeSensitivity(sensitivity)
            }
        }
    }

    override fun createViewModel(): CameraExtraSettingsActions {
        val pluginDetailsComponent = arguments?.getParcelable<DeviceWithStaticData>("DEVICE_COMPONENT_KEY")
                ?: throw RuntimeException("DEVICE_COMPONENT_KEY value can not be null")

        return CameraExtraSettingsPresenter(this, pluginDetailsComponent)
    }

    lateinit var binding: CameraExtraSettingsBinding

    /**
     * Set in onCreateView, which runs before onViewCreated calls bindDevice, so bindDevice can
     * read it.
     */
    lateinit var httpDevice: HttpDevice

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_camera_extra_settings, container, false)
        binding.setCameraSettingsModel(extraSettingsModel)
        binding.setExtraSettingsModel(presenter)

        httpDevice = arguments?.getParcelable<DeviceWithStaticData>("DEVICE_COMPONENT_KEY")?.device
                ?: throw RuntimeException("DEVICE_COMPONENT_KEY value can not be null")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindDevice()
    }

    fun bindDevice() {
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener)

        extraSettingsModel.setUsername(httpDevice.model)
        extraSettingsModel.setIpAddress(httpDevice.firmware)
        // A serial that is null or empty falls back to the uid; for example, serial "" means uid
        // is shown.
        extraSettingsModel.setRtspUrl(if (httpDevice.serial.isNullOrEmpty()) httpDevice.uid else httpDevice.serial)

        // The plugin version, the sensitivity state and the chime flag are read only when
        // ControllerUtils.isOnNewFirmware() returns false.
        if (!ControllerUtils.isOnNewFirmware()) {
            extraSettingsModel.setPassword(presenter?.getPluginVersion())

            extraSettingsModel.onAddressDiscovered(
                    httpDevice.states["urn:micasaverde-com:serviceId:Camera1"]?.get("MotionSensorSensitivity")?.value
            )

            // Set to true only if the ChimeType state exists on the device, otherwise false.
            extraSettingsModel.usernameEnabled.set(
                    httpDevice.states["urn:micasaverde-com:serviceId:EzvizCamera1"]?.get("ChimeType")?.value != null
            )
        }
    }

    /**
     * Each mode method selects exactly one label: setModeFirst selects labelThree, setModeSecond
     * labelTwo and setModeThird labelOne.
     */
    override fun setModeSecond() {
        binding.labelOne.isSelected = false
        binding.labelTwo.isSelected = true
        binding.labelThree.isSelected = false
    }

    override fun setModeFirst() {
        binding.labelOne.isSelected = false
        binding.labelTwo.isSelected = false
        binding.labelThree.isSelected = true
    }

    override fun setModeThird() {
        binding.labelOne.isSelected = true
        binding.labelTwo.isSelected = false
        binding.labelThree.isSelected = false
    }

    override fun showPluginVersion(pluginVersion: String) {
        extraSettingsModel.setPassword(pluginVersion)
    }

    /**
     * onStatusLedLoaded is called on the model before the switch is updated.
     */
    override fun setStatusLed(isStatusLedOn: Boolean) {
        extraSettingsModel.onStatusLedLoaded()

        binding.switchTwo.isChecked = isStatusLedOn
    }

    override fun setRecordWhenMotionActive(isRecordWhenMotionActive: Boolean) {
        binding.switchOne.isChecked = isRecordWhenMotionActive
    }

    /**
     * Setting progress from code does not call onStopTrackingTouch, so this update is not sent
     * back to the presenter. A null username makes the String cast throw.
     */
    override fun setSensitivity(sensitivityStep: Int) {
        extraSettingsModel.onAddressDiscovered(
                extraSettingsModel.username.get() as String
        )

        binding.seekBar.progress = sensitivityStep
    }

    /**
     * This and the flag methods below only ever set their observable to true; nothing in this
     * class sets them back to false.
     */
    override fun showChimeTypeOptions() {
        extraSettingsModel.usernameEnabled.set(true)
    }

    override fun showIrModeOptions() {
        extraSettingsModel.testRunning.set(true)
    }

    override fun selectMechanicalChime() {
        extraSettingsModel.passwordVisible.set(true)
    }

    override fun selectElectricalChime() {
        extraSettingsModel.passwordEnabled.set(true)
    }

    override fun setLoading(isVisible: Boolean) {
        extraSettingsModel.discoverRunning.set(isVisible)
    }

    override fun selectNoChime() {
        extraSettingsModel.loading.set(true)
    }

    override fun showDayNightModeSection() {
        extraSettingsModel.saveEnabled.set(true)
    }

    /**
     * If no app can handle ACTION_VIEW for this URL, startActivity throws
     * ActivityNotFoundException.
     */
    override fun openChimesUrl() {
        startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ui8_supported_chimes_url)))
        )
    }

    companion object {

        /**
         * The device is stored under DEVICE_COMPONENT_KEY, which both createViewModel and
         * onCreateView read.
         */
        fun newInstance(deviceWithStaticData: DeviceWithStaticData): CameraExtraSettingsFragment {
            val fragment = CameraExtraSettingsFragment()

            val bundle = Bundle()
            bundle.putParcelable("DEVICE_COMPONENT_KEY", deviceWithStaticData)

            fragment.arguments = bundle

            return fragment
        }
    }
}
