/*
 * A view for typing or dictating a text command for one device and sending it. Typed text
 * (throttled) and speech results are passed through setText, which stores them on the
 * DeviceTypeComponent as an HttpActionData with a single "text" argument. The send button trims
 * the text, wraps it in a SendAbstractCommand and sends it through an RxJava call. The text
 * watcher and all send calls share one CompositeDisposable, which is cleared on detach. Views are
 * bound in onFinishInflate, and setupValues must run before commands carry a real device id.
 */
package com.prilenia.scenes.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.prilenia.devices.components.DeviceTypeComponent
import com.prilenia.devicegroups.KeyboardUtils
import io.reactivex.rxkotlin.addTo
import com.prilenia.ui8.utils.speech.SpeechInput
import com.prilenia.util.Logger
import com.jakewharton.rxbinding3.widget.textChanges
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.Parameters
import com.lordemex.data.service.mios.models.cloud.voi.SendAbstractCommand
import com.lordemex.data.service.mios.models.cloud.voi.StatusSendAbstractCommand
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam
import com.lordemex.domain.usecases.virtual.SendAbstractCommandCall
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class VoiDeviceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RecognitionListener {

    companion object {
        /**
         * Receives the throttled EditText changes, so the component's stored action follows what
         * the user types.
         */
        private fun updateText(layout: VoiDeviceLayout, it: CharSequence) {
            layout.setText(it.toString())
        }

        private fun onMicrophoneClick(layout: VoiDeviceLayout, v: View) {
            layout.startListening()
        }

        private fun onSendClick(layout: VoiDeviceLayout, v: View) {
            var text = layout.speechEditText?.text.toString()
            layout.setText(text)
            val finalText = StringBuilder("")

            // Strip a trailing period from the command text
            if (text.length > 2) {
                // Only the last character is checked and only one period is removed: "on.."
                // becomes "on.", while texts of two characters or fewer, such as "a.", are sent
                // unchanged.
                val c = text.substring(text.length - 1)

                if (c == ".") {
                    text = text.substring(0, text.length - 1)
                    finalText.append(text)
                } else {
                    finalText.append(text)
                }
            } else
                finalText.append(text)

            val command = layout.createCommand(finalText.toString())
            // onErrorReturn turns a failure into an empty StatusSendAbstractCommand, so the
            // success branch still runs; its capabilities are then expected to be absent, in which
            // case showCommandResponse logs nothing.
            val disposable = SendAbstractCommandCall(command)
                .execute()
                .onErrorReturn { errorToResponse(layout, it) }
                .subscribe(
                    { status -> layout.showCommandResponse(status) },
                    Throwable::printStackTrace)


            // Adding the call to the shared disposables ties it to the view's lifetime: a request
            // still in flight is disposed when the view detaches.
            disposable.addTo(layout.disposables)
            KeyboardUtils.hideKeyboard(layout.speechEditText)
            // This toast appears right after subscribing, before any response arrives.
            Logger.toaster.d(R.string.ui8_command_sent)
        }

        private fun errorToResponse(layout: VoiDeviceLayout, throwable: Throwable): StatusSendAbstractCommand {
            throwable.message?.let { layout.showError(it) }
            return StatusSendAbstractCommand()
        }
    }

    /**
     * Stays null until setupValues; while it is null, command building and setText fall back to
     * empty strings or do nothing.
     */
    private var deviceTypeComponent: DeviceTypeComponent? = null

    private var speechEditText: EditText? = null
    private var testButton: Button? = null
    private var speechHelper: SpeechInput? = null
    private var microphoneImageView: ImageView? = null

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so a new text
     * watcher can be added when the view attaches again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val sendClickListener =
        View.OnClickListener { view -> onSendClick(this, view) }

    private val microphoneClickListener =
        View.OnClickListener { view -> onMicrophoneClick(this, view) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * Only the first call takes effect; later calls with another component are ignored. Creating
     * the speech helper first needs the view's context to be an Activity.
     */
    fun setupValues(deviceTypeComponent: DeviceTypeComponent){
        if (this.deviceTypeComponent == null) {
            createSpeechHelper()
            this.deviceTypeComponent = deviceTypeComponent
            fillDefaultText()
        }
    }

    private fun createCommand(commandValue: String): SendAbstractCommand {
        val deviceId = deviceTypeComponent?.deviceWithStaticData?.device?.idPK ?: ""
        // Reads the device's "voi_control" state, "return" variable, and sends "" when any level
        // is missing.
        val stateVariable = deviceTypeComponent?.deviceWithStaticData?.device?.states?.get("voi_control")?.get("return")?.value ?: ""

        val parameters = Parameters(commandValue)
        return SendAbstractCommand(deviceId, stateVariable, "text_command", "send", parameters)
    }

    private fun showError(errorMessage: String) {
        Logger.e(errorMessage)
    }

    private fun showCommandResponse(response: StatusSendAbstractCommand) {
        // Logs the returned text at error level, and only when every nested part of the response
        // is present.
        response.capabilities?.textCommand?.variables?.text?.let { Logger.e(it) }
    }

    private fun bindViews() {
        speechEditText = findViewById(R.id.speechEditText)
        testButton = findViewById(R.id.testButton)
        microphoneImageView = findViewById(R.id.microphoneImageView)

        testButton?.setOnClickListener(sendClickListener)

        microphoneImageView?.setOnClickListener(microphoneClickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // RxBinding's textChanges emits the current text on subscribe, then each edit;
        // throttleLast passes only the latest value in each 500 ms window, so quickly typing "abc"
        // yields one setText("abc"). The watcher is created again on every attach.
        speechEditText?.textChanges()
            ?.throttleLast(500, TimeUnit.MILLISECONDS)
            ?.subscribe { updateText(this@VoiDeviceLayout, it) }
            ?.addTo(disposables)
    }

    private fun fillDefaultText() {
        // Takes the value of the first argument of the first action, or "" if there is none;
        // setting it also fires the text watcher once attached.
        val defaultText = deviceTypeComponent?.actions?.values?.firstOrNull()?.arguments?.firstOrNull()?.value ?: ""
        speechEditText?.setText(defaultText)
    }

    private fun createSpeechHelper() {
        // The cast throws ClassCastException if the view's context is not an Activity.
        val activity = context as Activity
        speechHelper = SpeechInput(activity, this, 105)
    }

    private fun startListening() {

        // Builds the helper on demand when the microphone is tapped before setupValues.
        if (speechHelper == null) {
            createSpeechHelper()
        }

        speechHelper?.startListening()
        Logger.toaster.d(R.string.ui8_listening)
    }

    /**
     * Builds an action that carries the command as its only "text" argument and copies the action
     * and service names from the component's first action entry; with no component, nothing is
     * stored.
     */
    private fun setText(valueCommand: String) {
        val variables: MutableList<ActionParam> = mutableListOf()
        variables.add(ActionParam("text", valueCommand))

        val action = HttpActionData()
        action.deviceId = this.deviceTypeComponent?.deviceWithStaticData?.device?.idPK ?: ""
        action.action = deviceTypeComponent?.actions?.entries?.firstOrNull()?.value?.action ?: ""
        action.arguments = variables
        action.service = deviceTypeComponent?.actions?.entries?.firstOrNull()?.value?.service ?: ""
        deviceTypeComponent?.setAction(action)
    }

    /**
     * These empty callbacks exist only to satisfy RecognitionListener.
     */
    override fun onRmsChanged(rmsdB: Float) {

    }

    override fun onBufferReceived(buffer: ByteArray?) {

    }

    override fun onBeginningOfSpeech() {

    }

    override fun onEvent(eventType: Int, params: Bundle?) {

    }

    override fun onPartialResults(partialResults: Bundle?) {

    }

    private fun setVoiText(bundle: Bundle?) {
        // Only the top recognition result is used.
        bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
            val hasText = speechEditText?.text != null && (speechEditText?.text?.length ?: 0) > 0

            // Speech is appended after a space: existing "turn on" plus "lights" gives "turn on
            // lights".
            if (hasText)
                speechEditText?.setText(String.format("%s %s", speechEditText?.text.toString(), it[0].toString()))
            else
                speechEditText?.setText(it[0].toString())

            // Pushes the combined text to the component right away rather than waiting for the
            // throttled watcher.
            setText(speechEditText?.text.toString())
            // Moves the cursor to the end so further typing continues after the dictated text.
            speechEditText?.text?.length?.let { length -> speechEditText?.setSelection(length) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposables.clear()
    }

    override fun onResults(results: Bundle?) {
        setVoiText(results)
    }

    override fun onReadyForSpeech(params: Bundle?) {
        // The recording icon shows while the recognizer listens; onError and onEndOfSpeech restore
        // the default icon.
        microphoneImageView?.setImageResource(R.drawable.icon_mic_recording)
    }

    override fun onError(error: Int) {
        microphoneImageView?.setImageResource(R.drawable.camera_mic_default)

        // Several error codes share the generic failure message, and any code not listed gets the
        // "didn't understand" message.
        Logger.toaster.d(
            when (error) {
                SpeechRecognizer.ERROR_AUDIO -> R.string.ui8_speech_recognition_failed
                SpeechRecognizer.ERROR_CLIENT -> R.string.ui8_speech_recognition_failed
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> R.string.ui8_insufficient_permissions
                SpeechRecognizer.ERROR_NETWORK -> R.string.ui8_network_error
                SpeechRecognizer.ERROR_SERVER -> R.string.ui8_speech_recognition_failed
                SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> R.string.ui8_speech_recognition_failed
                SpeechRecognizer.ERROR_NO_MATCH -> R.string.ui8_no_match_please_try_again
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> R.string.ui8_recognition_service_busy
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> R.string.ui8_no_speech_input
                else -> R.string.ui8_didnt_understand_please_try_again
            }
        )
    }

    override fun onEndOfSpeech() {
        // Resets the icon when speech ends; recognition results arrive afterwards in onResults.
        microphoneImageView?.setImageResource(R.drawable.camera_mic_default)
        Logger.toaster.d(R.string.ui8_finished_listening)
    }
}
