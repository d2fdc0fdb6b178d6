/*
 * Lets the user choose how a parameter's number is displayed and hands the choice back to the
 * caller. createIntent passes the current format under DISPLAY_FORMAT_KEY, and onCreate turns it
 * into the view model's visible flag, where the DECIMAL key means true. A back press raises the
 * view model's back-pressed flag. Its observer then puts the DECIMAL or HEXA key in a RESULT_OK
 * intent under that same key and finishes.
 */
package com.prilenia.ui8.zwavesettings.parameterdisplayformat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.ParameterFormatBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui8.zwavesettings.types.NumberFormat
import com.lordemex.android.R
import javax.inject.Inject

class ParameterDisplayFormatActivity : InjectableActivity() {

    /**
     * The viewModels delegate builds the view model lazily and reads viewModelFactory only on
     * first access, which here is the binding call in onCreate.
     */
    private val viewModel: ParameterDisplayFormatViewModel by viewModels { viewModelFactory }

    lateinit var binding: ParameterFormatBinding

    @Inject
    lateinit var viewModelFactory: ParameterDisplayFormatViewModelLazy

    companion object {
        private const val DISPLAY_FORMAT_KEY = "DISPLAY_FORMAT_KEY"

        @JvmStatic
        fun createIntent(context: Context?, formatDisplayed: String): Intent {
            return Intent(context, ParameterDisplayFormatActivity::class.java).apply {
                putExtra(DISPLAY_FORMAT_KEY, formatDisplayed)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parameter_display_format)

        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        applyDisplayFormatFromIntent()
    }

    private fun applyDisplayFormatFromIntent() {
        val stringExtra = intent?.getStringExtra(DISPLAY_FORMAT_KEY)
        // A missing extra, or any key other than DECIMAL, gives false, so an unchanged screen
        // later returns the HEXA key.
        val isVisible = stringExtra == NumberFormat.DECIMAL.key

        viewModel.setVisible(isVisible)
        observeChanges()
    }

    private fun observeChanges() {
        // Back presses reach the view model before the parent back handling, and this observer
        // turns that flag into the result and the finish.
        viewModel.isBackPressed().observe(this) {
            finishWithResult(this, it)
        }
    }

    // Reports the chosen number format back to the caller and closes the screen.
    private fun finishWithResult(activity: ParameterDisplayFormatActivity, isFinished: Boolean?) {
        // The LiveData value is nullable, so an unset value counts as false and leads to HEXA;
        // both branches report RESULT_OK.
        if (activity.viewModel.getVisibleLiveData().value == true) {

            val intent = Intent()
            intent.putExtra(DISPLAY_FORMAT_KEY, NumberFormat.DECIMAL.key)
            activity.setResult(Activity.RESULT_OK, intent)
        } else {

            val intent = Intent()
            intent.putExtra(DISPLAY_FORMAT_KEY, NumberFormat.HEXA.key)
            activity.setResult(Activity.RESULT_OK, intent)

        }

        activity.finish()
        // The reverse slide is applied right after finish, under the same resource flag that chose
        // the entry transition in onCreate.
        if (activity.resources.getBoolean(R.bool.hasBottomNavigation)) {
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    override fun onBackPressed() {
        // Set before the parent call, so the observer sets the result before the screen finishes.
        viewModel.setIsBackPressed(true)
        super.onBackPressed()
    }
}
