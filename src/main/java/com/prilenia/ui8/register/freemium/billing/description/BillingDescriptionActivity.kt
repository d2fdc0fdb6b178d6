/*
 * Shows the billing description screen through data binding and closes it with RESULT_OK once the
 * view model emits its premium event. The caller gets that result in onActivityResult. View model
 * errors are shown through Logger.toaster. Slide transitions on open, on closing after the premium
 * event and on back are applied only when the hasBottomNavigation boolean resource is true.
 */
package com.prilenia.ui8.register.freemium.billing.description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.prilenia.databinding.FreemiumDescriptionBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui.common.mvvm.extensions.observeError
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class BillingDescriptionActivity : InjectableActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context?) = Intent(context, BillingDescriptionActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: BillingViewModelFactory

    /**
     * Created lazily on first read, at binding.setViewModel in onCreate, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel: FreemiumDescriptionViewModel by viewModels { viewModelFactory }
    private lateinit var binding: FreemiumDescriptionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<FreemiumDescriptionBinding>(
            this,
            R.layout.activity_billing_description
        )

        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        observeChanges()
    }

    private fun observeChanges() {
        viewModel.premiumEvent.observe(this, Observer {
            // The result is set before finish so the caller receives RESULT_OK. HubTypesActivity
            // reacts to it under request code 2.
            setResult(RESULT_OK)
            finish()
            if (resources.getBoolean(R.bool.hasBottomNavigation)) {
                // Called after finish so the exit uses the mirror of the enter animation set in
                // onCreate.
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        })

        viewModel.error().observeError(this) {
            Logger.toaster.e(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }
}
