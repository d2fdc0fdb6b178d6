/*
 * Runs the add-controller screen, which is launched with an error flag, and turns the view model's
 * three one-shot events into navigation. Include started opens the including screen, finish opens
 * the add-Ezlo screen, and close stops inclusion before leaving. Back presses go through the same
 * close event rather than straight to the system.
 */
package com.prilenia.uipro.learningmode.addcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.ActivityLearningModeAddControllerBinding
import com.prilenia.devices.list.DevicesActivity
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.learningmode.addezlocontroller.AddEzloControllerActivity
import com.prilenia.uipro.learningmode.includingcontroller.IncludingControllerActivity
import com.lordemex.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class AddControllerActivity : BaseContractActivity() {

    companion object IntentFactory {
        /**
         * Extra read by handleInclusionFinished to choose where closing leads; a missing extra
         * counts as false.
         */
        private const val ERROR_KEY = "ERROR_KEY"

        @JvmStatic
        fun newIntent(context: Context?, error: Boolean): Intent {
            val intent = Intent(context, AddControllerActivity::class.java)
            intent.putExtra(ERROR_KEY, error)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: AddControllerFactory

    private val viewModel by viewModels<AddControllerViewModel> { viewModelFactory }

    private lateinit var binding: ActivityLearningModeAddControllerBinding

    /**
     * Called for each close event. It first asks the view model to stop Z-Wave inclusion, then
     * opens DevicesActivity when the screen was launched with error true and otherwise performs
     * the default back action.
     */
    private fun handleInclusionFinished(finished: Boolean?) {
        viewModel.refreshDevices()
        if (intent != null && intent.getBooleanExtra(ERROR_KEY, false)) {
            val toDevices = Intent(this, DevicesActivity::class.java)
            startActivity(toDevices)
        } else {
            // Calls the superclass back handling directly, since this class's own onBackPressed
            // would only raise closeRequested again.
            super.onBackPressed()
        }
    }

    private fun navigateToAddEzlo(finish: Boolean?) {
        with(AddEzloControllerActivity) {
            startActivity(createIntent(this@AddControllerActivity))
        }
    }

    private fun navigateToIncluding(started: Boolean?) {
        with(IncludingControllerActivity) {
            startActivity(createIntent(this@AddControllerActivity))
        }
    }

    private fun observeChanges() {
        viewModel.run {
            closeRequested.observe(this@AddControllerActivity, ::handleInclusionFinished)
            finishRequested.observe(this@AddControllerActivity, ::navigateToAddEzlo)
            includeStarted.observe(this@AddControllerActivity, ::navigateToIncluding)
        }
    }

    override fun onBackPressed() {
        viewModel.closeRequested.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes any viewModel access, because the lazy delegate reads
        // viewModelFactory when binding.setViewModel first touches it.
        DependencyProvider.instance.injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_mode_add_controller)
        binding.run {
            lifecycleOwner = this@AddControllerActivity
            setViewModel(this@AddControllerActivity.viewModel)
        }
        observeChanges()
    }
}
