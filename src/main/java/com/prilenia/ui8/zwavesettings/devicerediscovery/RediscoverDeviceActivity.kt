/*
 * Hosts the device rediscovery screen, whose layout is bound to its view model. onCreate reads a
 * setting id and status from the intent extras, passes them to the view model, and then listens
 * for isBackPressed to close the screen. createIntent writes those two extras under the keys
 * onCreate reads.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.DeviceRediscoveryBinding
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class RediscoverDeviceActivity : InjectableActivity() {
    lateinit var binding: DeviceRediscoveryBinding

    @Inject
    lateinit var viewModelFactory: RediscoverDeviceViewModelProvider

    private val viewModel: RediscoverDeviceViewModel by viewModels { viewModelFactory }

    private fun observeChanges() {
        viewModel.isBackPressed.observe(
            this,
            { super.onBackPressed() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rediscover_device)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Missing extras or a missing bundle both become empty strings, so initialize always gets
        // non-null values.
        viewModel.initialize(
            intent.extras?.getString(REDISCOVER_SETTING_ID_KEY) ?: "",
            intent.extras?.getString(REDISCOVER_SETTING_STATUS_KEY) ?: ""
        )
        observeChanges()
    }

    companion object Launcher {
        const val REDISCOVER_SETTING_ID_KEY = "REDISCOVER_SETTING_ID_KEY"
        const val REDISCOVER_SETTING_STATUS_KEY = "REDISCOVER_SETTING_STATUS_KEY"

        @JvmStatic
        fun createIntent(
            context: Context?, rediscoverSettingId: String, rediscoverSettingStatus: String
        ): Intent {
            // Both values are stored as string extras, which matches the getString lookups in
            // onCreate.
            return Intent(context, RediscoverDeviceActivity::class.java).apply {
                putExtra(REDISCOVER_SETTING_ID_KEY, rediscoverSettingId)
                putExtra(REDISCOVER_SETTING_STATUS_KEY, rediscoverSettingStatus)
            }
        }
    }
}
