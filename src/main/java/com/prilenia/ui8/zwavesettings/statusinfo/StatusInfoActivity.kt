/*
 * Shows an explanation screen for the sync status labels. onCreate sets the layout, binds the view
 * model, fills three texts, and then observes the view model's back-pressed LiveData. A system
 * back press goes through onBackPressed and adds the slide-out transition when hasBottomNavigation
 * is set. A back signal from the view model goes through handleBackPressed, which skips that
 * transition.
 */
package com.prilenia.ui8.zwavesettings.statusinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.common.binding.OldBaseTextBindingMethods
import com.prilenia.databinding.StatusInfoBinding
import com.prilenia.baseactivities.InjectableActivity
import com.lordemex.android.R
import javax.inject.Inject

class StatusInfoActivity : InjectableActivity() {

    private val viewModel: StatusInfoViewModel by viewModels { viewModelFactory }

    lateinit var binding: StatusInfoBinding

    @Inject
    lateinit var viewModelFactory: StatusInfoViewModelFactory

    companion object {

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, StatusInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_info)

        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setupStatusTexts()
        observeChanges()
    }

    private fun setupStatusTexts() {
        // Each text passes a description string together with its label string to applyBoldSpan;
        // the caption, title and value views receive the synchronized, pending wake-up and
        // sync-failed pairs.
        binding.caption.text = OldBaseTextBindingMethods.applyBoldSpan(
            this,
            getString(R.string.ui8_synchronized_description),
            getString(R.string.ui8_synchronized)
        )
        binding.title.text = OldBaseTextBindingMethods.applyBoldSpan(
            this,
            getString(R.string.ui8_pending_device_wake_up_description),
            getString(R.string.ui8_pending_device_wake_up)
        )
        binding.value.text = OldBaseTextBindingMethods.applyBoldSpan(
            this,
            getString(R.string.ui8_sync_failed_description),
            getString(R.string.ui8_sync_failed)
        )
    }

    private fun observeChanges() {
        // The emitted value is ignored, so any emission, true or false, closes the screen.
        viewModel.isBackPressed().observe(this) {
            handleBackPressed()
        }
    }

    // Goes back through the parent implementation, without this screen's exit transition.
    private fun handleBackPressed() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is applied after the parent back handling, and only when the resource
        // flag is set.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }
}
