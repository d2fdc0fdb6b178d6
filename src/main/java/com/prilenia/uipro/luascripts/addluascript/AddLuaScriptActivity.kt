/*
 * Hosts the Lua script screen, bound by data binding to an AddLuaScriptViewModel built by the
 * viewModelFactory field. Callers build the launch intent with one of the companion helpers.
 * onCreate turns the intent's extras into view model calls: a script id makes it load that script,
 * and the from-scenes flag goes to setBackPressed. It then observes three streams: error messages
 * shown through Logger.toaster, back requests that pop this activity, and a close event that
 * finishes with RESULT_OK. When the hasBottomNavigation resource is true, opening and closing use
 * vertical slide animations.
 */
package com.prilenia.uipro.luascripts.addluascript

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.AddLuaScriptBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.util.Logger
import com.lordemex.android.R

class AddLuaScriptActivity : InjectableActivity() {
    companion object {
        /**
         * Extra keys shared by the intent builders and onCreate.
         */
        private const val SCRIPT_ID_KEY = "SCRIPT_ID_KEY"
        private const val IS_FROM_SCENES_KEY = "IS_FROM_SCENES_KEY"

        @JvmStatic
        fun newIntentForScript(context: Context?, scriptId: String): Intent {
            return Intent(context, AddLuaScriptActivity::class.java).apply {
                putExtra(SCRIPT_ID_KEY, scriptId)
            }
        }

        @JvmStatic
        fun newIntent(context: Context?): Intent {
            // Without extras, no script is loaded and setBackPressed receives false.
            return Intent(context, AddLuaScriptActivity::class.java)
        }

        @JvmStatic
        fun newIntentFromScenes(context: Context?, isFromScenes: Boolean): Intent {
            return Intent(context, AddLuaScriptActivity::class.java).apply {
                putExtra(IS_FROM_SCENES_KEY, isFromScenes)
            }
        }
    }

    lateinit var binding: AddLuaScriptBinding

    /**
     * Lateinit and not assigned in this class, so it must be set before viewModel is first read in
     * onCreate, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: AddLuaScriptViewModelHolder

    /**
     * Lazy: the factory is only asked for the view model on first access, and the instance is kept
     * across configuration changes by the activity's ViewModelStore.
     */
    private val viewModel: AddLuaScriptViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_lua_script)
        if (resources.getBoolean(com.lordemex.android.R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                com.lordemex.android.R.anim.slide_vertical_enter,
                com.lordemex.android.R.anim.hold_animation
            )
        }
        binding.apply {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = this@AddLuaScriptActivity
            setViewModel(this@AddLuaScriptActivity.viewModel)
        }

        intent.getStringExtra(SCRIPT_ID_KEY)?.let {
            viewModel.loadScript(it)
        }
        intent.getBooleanExtra(IS_FROM_SCENES_KEY, false).let {
            viewModel.setBackPressed(it)
        }
        observeChanges()
    }

    /**
     * Called once from onCreate; calling it again would register a second set of observers and
     * handle each event twice.
     */
    fun observeChanges() {
        viewModel.error().observe(this) {
            showError(it)
        }
        viewModel.isBackPressed().observe(this) {
            handleBackPressed(it)
        }
        viewModel.closeEvent.observe(this) {
            finishWithResult(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super.onBackPressed() so this slide-down replaces the default finish
        // transition.
        if (resources.getBoolean(com.lordemex.android.R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                com.lordemex.android.R.anim.hold_animation,
                com.lordemex.android.R.anim.slide_vertical_exit
            )
        }
    }

    /**
     * The emitted value is not used; any close event finishes the activity as successful.
     */
    private fun finishWithResult(ignored: Boolean) {
        setResult(Activity.RESULT_OK)
        finish()
        if (resources.getBoolean(com.lordemex.android.R.bool.hasBottomNavigation)) {
            overridePendingTransition(
                com.lordemex.android.R.anim.hold_animation,
                com.lordemex.android.R.anim.slide_vertical_exit
            )
        }
    }

    // Goes back without the exit transition of this activity's onBackPressed()
    private fun handleBackPressed(ignored: Boolean) {
        super.onBackPressed()
    }

    private fun showError(errorMessage: String) {
        Logger.toaster.e(errorMessage)
    }
}
