/*
 * Lets the user dictate or type a command for one device and shows what happens to it.
 * createViewModel reads the device from the fragment arguments, builds the presenter and remembers
 * the device name. onCreateView then binds the layout to both the local SpeechToTextViewModel and
 * that presenter. Once the view exists, initViews creates a SpeechInput tied to the activity and
 * presenter with request code 105, and onRequestPermissionsResult answers that code by starting to
 * listen. The presenter calls back through the SpeechToTextView methods to append recognized text,
 * swap the mic icon and show results in a dialog.
 */
package com.prilenia.ui8.speechtotext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.prilenia.dialog.MessageDisplay
import com.prilenia.ui.toolbar.ToolbarFragment
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.SpeechToTextBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.ui8.utils.speech.SpeechInput
import com.prilenia.ui8.voiceassistants.voiceassistantinfo.VoiceAssistantsInfoActivity
import com.prilenia.util.Toaster
import com.lordemex.android.BR
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice

class SpeechToTextFragment  : ToolbarFragment<SpeechToTextPresenter>(), SpeechToTextView, ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {

        /**
         * Puts the scene flag and device into the arguments under the keys that createViewModel
         * and the activity use, so the fragment can be recreated from its arguments alone.
         */
        fun newInstance(isFromSceneActivity: Boolean, device: HttpDevice): SpeechToTextFragment {
            var fragment = SpeechToTextFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_FROM_SCENE_ACTIVITY_KEY", isFromSceneActivity)
            bundle.putParcelable("DEVICE_KEY", device)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding : SpeechToTextBinding
    private var speechInputHelper : SpeechInput? = null
    /**
     * Holds the bindable text and mic icon state: setFirstResult and setMicIcon write into it, and
     * the binding set up in onCreateView reads it.
     */
    private var speechModel = SpeechToTextViewModel()
    /**
     * Stays empty until createViewModel fills it, and is then used as a prefix in every message
     * dialog.
     */
    private var deviceName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUtils.inflateBinding(inflater, R.layout.fragment_speech_to_text, container, BR.viewModel, this.speechModel) as SpeechToTextBinding
        binding.apply {
            setSpeechModel(this@SpeechToTextFragment.speechModel)
            setSpeechViewModel(this@SpeechToTextFragment.presenter)
            // Setting the lifecycle owner lets the binding observe lifecycle-aware data only while
            // this fragment is active.
            lifecycleOwner = this@SpeechToTextFragment
        }

        // This is needed for onCreateOptionsMenu to be called, so the info button appears in the
        // toolbar.
        setHasOptionsMenu(true)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Called from onViewCreated, when the fragment is attached. If activity is null, the helper
     * stays null and every later speechInputHelper call is skipped by the safe calls.
     */
    fun initViews(){
        // 105 is the microphone permission request code
        speechInputHelper = activity?.let { SpeechInput(it, presenter as SpeechToTextPresenter, 105) }
    }

    override fun createViewModel(): SpeechToTextPresenter {
        // Reads the device that newInstance stored and also records its name for showMessage.
        val device = arguments?.get("DEVICE_KEY")
        val tmpDevice = device as HttpDevice
        deviceName = tmpDevice.name
        return SpeechToTextPresenterImpl(this, tmpDevice)
    }

    private fun openVoiceAssistantsInfo(){
        startActivity(VoiceAssistantsInfoActivity.createIntent(context, true))
    }

    private fun showMessage(message: String){
        // Builds a cancelable dialog whose text starts with the device name, for example "Lamp :
        // on" for deviceName "Lamp" and message "on".
        MessageDisplay.MessageBuilder(context)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setMessage("$deviceName : $message")
                .setNeutralRes(R.string.ui7_controls_ok)
                .setCancelable(true)
                .show<Any?>()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info_button, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuInfoButton -> {
                openVoiceAssistantsInfo()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the code passed to SpeechInput in initViews is handled. If allGranted accepts
            // the results, listening starts at once with a toast; otherwise a toast asks for
            // microphone permission.
            105 -> {
                if (LocationPermissionHelper.allGranted(grantResults)) {
                    speechInputHelper?.startListening()
                    Toaster.show(R.string.ui8_listening)
                }else {
                    Toaster.show(R.string.ui8_permission_to_access_microphone)
                }
            }
        }
    }

    /**
     * Starts the speech helper listening again, and does nothing if initViews created no helper.
     */
    override fun hideSpeechDialog() {
        speechInputHelper?.startListening()
    }

    override fun showSendingProgress() {
        // Hides the keyboard for the text field before confirming the send with a toast.
        KeyboardUtils.hideKeyboard(binding.textInput)
        Toaster.show(R.string.ui8_command_sent)
    }

    override fun showRecognizedText(valueCommand:String) {
        showMessage(valueCommand)
    }

    override fun setFirstResult(valueCommand: String) {
        // Appends the new phrase after any existing text with one space. Current "turn on" plus
        // "lights" gives "turn on lights", while a null or empty current value gives just
        // "lights".
        val currentText = speechModel.text.get()
        val appendedText = StringBuilder(currentText ?: "")
        if(appendedText.isNotEmpty())
            appendedText.append(" ")
        appendedText.append(valueCommand.toString())
        speechModel.text.set(appendedText.toString())
    }

    override fun setMicIcon(icon: Int) {
        speechModel.micIconRes.set(icon)
    }
}
