/*
 * Shows on/off buttons and a dimmer slider for a virtual device and sends each user action to the
 * hub as an abstract command. onFinishInflate must run before setupValues so the child views
 * exist. setupValues stores the component and hides every control. It then shows the buttons if
 * the device lists power_command and the slider if it lists dimmer_command, and binds the
 * listeners. Each tap or slider release builds a command with a fresh id and runs the matching use
 * case.
 */
package com.prilenia.devices.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.prilenia.base.views.SliderSeekBar
import com.prilenia.devices.components.DeviceVirtualComponent
import io.reactivex.rxkotlin.addTo
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.service.mios.models.cloud.voi.DimmerParameters
import com.lordemex.data.service.mios.models.cloud.voi.SendVirtualDimmerCommand
import com.lordemex.data.service.mios.models.cloud.voi.SendVirtualSwitchCommand
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand
import com.lordemex.data.service.mios.models.cloud.voi.SwitchParameters
import com.lordemex.domain.usecases.virtual.SendVirtualDimmerUseCase
import com.lordemex.domain.usecases.virtual.SendVirtualSwitchUseCase
import io.reactivex.disposables.CompositeDisposable

class DeviceVirtualControl(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onButton: DeviceButtonControl? = null
    private var offButton: DeviceButtonControl? = null
    private var seekBar: SliderSeekBar? = null
    private var deviceComponent: DeviceVirtualComponent? = null
    /**
     * Collects the subscription of every command request sent from this view.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * commandValue is the slider's progress, passed into DimmerParameters unchanged.
     */
    private fun buildDimmerCommand(commandValue: Double): SendVirtualDimmerCommand {
        val device = deviceComponent?.deviceWithStaticData?.device
        // A missing device gives an empty uuid; the request is still sent.
        return SendVirtualDimmerCommand(
            id = RequestUtils.generateId("abstract_command"),
            uuid = device?.idPK ?: "",
            returnValue = "bla",
            capability = "dimmer_command",
            command = "set",
            parameters = DimmerParameters(commandValue),
            type = "command"
        )
    }

    /**
     * commandValue is 1 for on and 0 for off, as sent by the button handlers; apart from
     * capability and parameters, the fields match those of buildDimmerCommand.
     */
    private fun buildSwitchCommand(commandValue: Int): SendVirtualSwitchCommand {
        val device = deviceComponent?.deviceWithStaticData?.device
        return SendVirtualSwitchCommand(
            id = RequestUtils.generateId("abstract_command"),
            uuid = device?.idPK ?: "",
            returnValue = "bla",
            capability = "power_command",
            command = "set",
            parameters = SwitchParameters(commandValue),
            type = "command"
        )
    }

    private fun showError(errorMessage: String) {
        var errorMessage: String = errorMessage
        // Only this exact message is replaced with the localized failure text; any other message
        // is shown as received.
        if (errorMessage == "Non-valid request parameters") {
            errorMessage = resources.getString(R.string.ui7_failed_send_command)
        }
        Logger.toaster.e(errorMessage)
    }

    private fun showCommandSent() {
        Logger.toaster.d(R.string.ui8_command_sent)
    }

    private fun bindListeners() {
        onButton?.setOnClickListener { view -> onOnButtonClick(view) }
        offButton?.setOnClickListener { view -> onOffButtonClick(view) }
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The command goes out only when the finger lifts, so one drag sends a single
                // dimmer value rather than one per step.
                sendDimmerCommand(seekBar.progress.toDouble())
            }

            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
        })
    }

    private fun onOnButtonClick(view: View) {
        sendSwitchCommand(1)
        // The slider is moved to match the new state; a programmatic setProgress does not trigger
        // onStopTrackingTouch, so no dimmer command follows.
        seekBar?.setProgress(100)
    }

    private fun onOffButtonClick(view: View) {
        sendSwitchCommand(0)
        seekBar?.setProgress(0)
    }

    private fun sendDimmerCommand(percentage: Double) {
        SendVirtualDimmerUseCase(buildDimmerCommand(percentage)).execute()
            .onErrorReturn { error: Throwable ->
                error.message?.let { this.showError(it) }
                StatusSendAbstractCommand()
            }.subscribe { command: StatusSendAbstractCommand ->
                if (command.status != null && command.status == 1) {
                    showCommandSent()
                }
            }.addTo(subscriptions)
    }

    private fun sendSwitchCommand(status: Int) {
        SendVirtualSwitchUseCase(buildSwitchCommand(status)).execute()
            .onErrorReturn { error: Throwable ->
                error.message?.let { this.showError(it) }
                StatusSendAbstractCommand()
            }.subscribe { command: StatusSendAbstractCommand ->
                if (command.status != null && command.status == 1) {
                    showCommandSent()
                }
            }.addTo(subscriptions)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        onButton = findViewById<View>(R.id.onBtn) as DeviceButtonControl?
        offButton = findViewById<View>(R.id.offBtn) as DeviceButtonControl?
        seekBar = findViewById<View>(R.id.seekBar) as SliderSeekBar?
    }

    fun setupValues(deviceButtonComponent: DeviceVirtualComponent?) {
        deviceComponent = deviceButtonComponent
        // Hiding everything first keeps a control from an earlier call from staying visible when
        // the new device lacks that capability.
        onButton?.visibility = View.GONE
        offButton?.visibility = View.GONE
        seekBar?.visibility = View.GONE
        if (deviceComponent == null) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        val device = deviceComponent?.deviceWithStaticData

        // A null device or capability list counts as lacking the capability.
        val switchCapability = device?.device?.capabilities?.contains(
            "power_command"
        ) == true
        onButton?.visibility = if (switchCapability) View.VISIBLE else View.GONE
        offButton?.visibility = if (switchCapability) View.VISIBLE else View.GONE

        val dimmerCapability = device?.device?.capabilities?.contains(
            "dimmer_command"
        ) == true
        seekBar?.visibility = if (dimmerCapability) View.VISIBLE else View.GONE

        // Listeners are bound on each call, but setting a listener replaces the previous one, so
        // repeated calls do not stack them.
        bindListeners()
    }
}
