/*
 * Shows the authorization screen for the HttpDevice passed in its intent and binds it to
 * AuthorizeViewModel through data binding. onCreate gives the device to the view model, then opens
 * the device's authUrl whenever the authorize event fires and shows each non-null error message as
 * a toast.
 */
package com.prilenia.ui8.authorizecontrol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.ToolbarActivity
import com.prilenia.databinding.AuthorizeControlFragmentBinding
import com.prilenia.util.Toaster
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice

/**
 * Authorizes a cloud-linked device (its plugin's AuthUrl and authorization code), opened from the
 * device's authorize control.
 */
class AuthorizeActivity : ToolbarActivity() {

    companion object {
        const val DEVICE_KEY = "DEVICE_KEY"

        /**
         * Callers build the launch intent here so that the device is stored under the key onCreate
         * reads.
         */
        @JvmStatic
        fun createIntent(context: Context?, device: HttpDevice?): Intent {
            val intent = Intent(context, AuthorizeActivity::class.java)
            intent.putExtra(DEVICE_KEY, device)
            return intent
        }
    }

    private lateinit var binding: AuthorizeControlFragmentBinding

    private val viewModel: AuthorizeViewModel by viewModels {
        AuthorizeViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authorize)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        viewModel.updateDevice(intent.getParcelableExtra<HttpDevice?>(DEVICE_KEY))
        // The authorize event opens the device's AuthUrl, where the user gets the code to enter.
        viewModel.authorizeEvent.observe(this) {
            // If authUrl holds no value when the event fires, nothing is opened.
            viewModel.authUrl.value?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        viewModel.errorMessage.observe(this) { message ->
            message?.let { Toaster.showMessage(it) }
        }
    }
}
