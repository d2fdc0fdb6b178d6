/*
 * Shows the post-purchase congratulation screen; when its view model emits congratulationEvent, it
 * asks DashboardUtils for a start intent and launches it. BillingPlansActivity opens this screen
 * through createIntent. onCreate binds the layout and view model first, then starts observing the
 * event.
 */
package com.prilenia.ui8.register.freemium.billing.congratulation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.databinding.ActivityBillingCompleteBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.lordemex.android.R
import javax.inject.Inject

class BillingCompleteActivity : InjectableActivity() {

    @Inject
    lateinit var viewModelFactory: CongratulationViewModelFactory

    private lateinit var binding: ActivityBillingCompleteBinding

    private val viewModel: CongratulationViewModel by viewModels {
        viewModelFactory
    }

    private fun observeChanges() {
        viewModel.congratulationEvent.observe(this, Observer { onNavigationChanged(it) })
    }

    private fun onNavigationChanged(isProfileRequested: Boolean?) {
        // start activity dashboard activity which will display dashboard ui
        DashboardUtils.loadStartIntent(this).subscribe {
            startIntent(it)
        }
    }

    private fun startIntent(intent: Intent){
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing_complete)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        observeChanges()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, BillingCompleteActivity::class.java)
        }
    }
}
