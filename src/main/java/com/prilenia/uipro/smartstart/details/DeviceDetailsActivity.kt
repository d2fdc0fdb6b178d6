/*
 * Shows the details of one SmartStartDevice that arrives as an intent extra, with the screen laid
 * out by data binding against DeviceDetailsViewModel. onCreate sets the layout and binds the view
 * model first, then hands it the device, then starts observing dismissEvent. Any dismiss emission
 * takes the normal back path. Callers build the launch intent through createIntent, which uses the
 * same private extra key that onCreate reads.
 */
package com.prilenia.uipro.smartstart.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.SmartStartDetailsBinding
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.SmartStartDevice
import javax.inject.Inject

class DeviceDetailsActivity : BaseActivity() {

    private lateinit var binding: SmartStartDetailsBinding

    @Inject
    lateinit var viewModelFactory: DeviceDetailsViewModelFactory

    /**
     * The factory lambda runs on first access, at binding.setDetails in onCreate, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: DeviceDetailsViewModel by viewModels { viewModelFactory }

    override fun getSelectedMenuIndex(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.smart_start_device_details_activity)
        binding.lifecycleOwner = this
        binding.setDetails(viewModel)

        // The unchecked cast throws if the extras or the key are absent, so the activity only
        // works when started with an intent from createIntent.
        val deviceData = intent?.extras?.get(INTENT_DEVICE_DATA_KEY) as SmartStartDevice
        viewModel.bindDevice(deviceData)
        observeBackEvents()
        initViews()
    }

    private fun observeBackEvents() {
        viewModel.dismissEvent.observe(this, ::handleBackEvent)
    }

    /**
     * The Boolean is ignored: every emission closes the screen the same way.
     */
    private fun handleBackEvent(result: Boolean) {
        super.onBackPressed()
    }

    companion object Navigator {
        private const val INTENT_DEVICE_DATA_KEY = "DEVICE_KEY"

        fun createIntent(context: Context?, device: SmartStartDevice): Intent {
            val intent = Intent(context, DeviceDetailsActivity::class.java)
            intent.putExtra(INTENT_DEVICE_DATA_KEY, device)
            return intent
        }
    }
}
