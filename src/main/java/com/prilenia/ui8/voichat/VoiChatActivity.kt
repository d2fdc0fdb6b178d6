/*
 * Runs a chat screen where the user sends spoken or typed commands to an optional device.
 * VoiChatViewModel holds the state, and the activity reacts to its LiveData. onCreate binds the
 * layout, calls initViews and then observeChanges; this order matters because the items observer
 * uses the adapter that setupViews creates. Speech is driven by the view model: any isSending
 * update starts SpeechInput, any isIdle update cancels it, and isListening starts or stops the
 * waveform. A microphone permission result with code 105 starts listening once it is granted.
 */
package com.prilenia.ui8.voichat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.VoiChatBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.extensions.ViewExtensionsKt
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.ui8.utils.speech.SpeechInput
import com.prilenia.util.Toaster
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice
import kotlin.jvm.JvmStatic

/**
 * Voice chat
 */
class VoiChatActivity : ToolbarActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

	companion object {
		const val DEVICE_KEY = "DEVICE_KEY"

		@JvmStatic
		fun createIntent(context: Context?, device: HttpDevice?): Intent {
			val intent = Intent(context, VoiChatActivity::class.java)
			intent.putExtra(DEVICE_KEY, device)
			return intent
		}
	}

	private lateinit var binding: VoiChatBinding
	/**
	 * The factory builds the view model once, and the viewModels delegate keeps it across
	 * configuration changes.
	 */
	private val viewModel: VoiChatViewModel by viewModels {
		VoiChatViewModelFactory()
	}
	private lateinit var voiChatAdapter: VoiChatAdapter
	/**
	 * This stays null until initViews runs, and every use goes through ?. so calls made before
	 * then do nothing.
	 */
	private var speechController: SpeechInput? = null

	@SuppressLint("ClickableViewAccessibility")
	private fun setupViews() {
		voiChatAdapter = VoiChatAdapter(viewModel.diffCallback)
		binding.messageList.adapter = voiChatAdapter

		//clear input
		ViewExtensionsKt.setOnEditTextRightDrawableClickListener(binding.messageInput) {
			viewModel.clearInput()
		}

		//selection
		binding.messageInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

			}

			override fun afterTextChanged(s: Editable?) {
				// resultReady marks text that the view model has just filled in; the caret jumps
				// to the end only then, e.g. after a 12-character result it moves to position 12.
				if (viewModel.resultReady.value == true && s != null) {
					binding.messageInput.setSelection(s.length)
				}
				viewModel.updateTextColor(s)
				// Clearing the flag on every edit means that later typing keeps the caret wherever
				// the user placed it.
				viewModel.setResultReady(false)
			}
		})
		//reset
		binding.waveForm.reset()

		binding.messageList.setOnTouchListener { v, _ ->
			KeyboardUtils.hideKeyboard(v)
			// Returning false leaves the touch unconsumed, so the list still scrolls after the
			// keyboard is hidden.
			false
		}
	}

	private fun observeChanges() {
		viewModel.items.observe(this, Observer { items ->
			//submit
			voiChatAdapter.submitList(items)
			// This rebinds every row even when the diff finds no change, for example when the same
			// list instance is submitted again.
			voiChatAdapter.notifyDataSetChanged()

			//scrolling
			if (items.size > 0) {
				// The guard avoids scrolling to -1 on an empty list; with 5 items the list scrolls
				// to position 4.
				binding.messageList.smoothScrollToPosition(items.size - 1)
			}
		})

		viewModel.isSending.observe(this, Observer {
			// The emitted value is never read, so every update of isSending starts listening and
			// every update of isIdle cancels it.
			speechController?.startListening()
		})
		viewModel.isIdle.observe(this, Observer {
			speechController?.cancel()
		})
		viewModel.error().observe(this, Observer {
			Toaster.showError(it)
		})
		viewModel.isListening.observe(this, Observer {
			if (it) {
				binding.waveForm.start()
			} else {
				binding.waveForm.stop()
			}
		})
	}

	@SuppressLint("StringFormatMatches")
	override fun initViews() {
		super.initViews()
		setupViews()

		// 105 is the microphone permission request code, checked in onRequestPermissionsResult
		speechController = SpeechInput(this, viewModel, 105)

		// The device may be absent; it is passed on as null and the title falls back to the
		// generic voice command text.
		val device = intent.getParcelableExtra<HttpDevice?>(DEVICE_KEY)
		viewModel.setDevice(device)

		val title = if (device?.name != null) {
			getString(R.string.ui8_chat_with, device.name)
		} else {
			getString(R.string.ui8_voice_command_title)
		}

		setTitle(title)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_voi_chat)
		// Without a lifecycle owner, LiveData bound in the layout would not update the views.
		binding.lifecycleOwner = this
		binding.setChatViewModel(viewModel)

		initViews()
		observeChanges()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		//listen for microphone
		if (requestCode == 105) {
			if (!LocationPermissionHelper.allGranted(grantResults)) {
				Toaster.showMessage(R.string.ui8_permission_to_access_microphone)
			} else {
				speechController?.startListening()
				Toaster.showMessage(R.string.ui8_listening)
			}
		}
	}
}
