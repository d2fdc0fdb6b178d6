/*
 * Hosts the screen shown when Smart Start devices are ready, fed by a DevicesReadyData parcel from
 * the launching intent. onCreate reads that parcel, binds DeviceReadyViewModel to the layout,
 * passes the data in with setData, and then subscribes to two streams. Each Intent the view model
 * emits starts another activity. Each error string it emits is only written to the log.
 * createIntent stores the data under the private key that onCreate reads back.
 */
package com.prilenia.uipro.smartstart.finish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.SmartStartFinishBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class DeviceReadyActivity : InjectableActivity() {

    private lateinit var binding: SmartStartFinishBinding

    @Inject
    lateinit var viewModelFactory: DeviceReadyViewModelFactory

    private val viewModel: DeviceReadyViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra fails fast with IllegalArgumentException, before any layout or view
        // model work.
        val data = intent.getParcelableExtra<DevicesReadyData>(INTENT_IN_DATA_KEY)
            ?: throw IllegalArgumentException("Data is required")
        binding = DataBindingUtil.setContentView(this, R.layout.device_ready_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.setData(data)
        observeViewModel()
    }

    private fun observeViewModel() {
        // This activity stays on the back stack, because nothing here calls finish after the next
        // activity starts.
        viewModel.intent.observe(this, ::startNextActivity)
        viewModel.error().observe(this, ::logError)
    }

    private fun startNextActivity(intent: Intent) {
        startActivity(intent)
    }

    private fun logError(error: String) {
        // Errors go to the log only and are not shown to the user.
        Logger.e(error)
    }

    companion object Navigator {
        private const val INTENT_IN_DATA_KEY = "IN_DATA_KEY"

        fun createIntent(context: Context?, data: DevicesReadyData): Intent {
            val intent = Intent(context, DeviceReadyActivity::class.java)
            intent.putExtra(INTENT_IN_DATA_KEY, data)
            return intent
        }
    }
}
