/*
 * Lets the user choose which voice assistant system to add and then hands off to the enrollment
 * screen for it. The view callbacks are invoked from outside this class. showConfig turns each key
 * of the config's public map into one list item, each holding the presenter. showConfigUrl opens
 * enrollment for request code 1. showLoadingError shows a blocking error dialog whose confirmation
 * closes the screen. A successful enrollment is passed back to this activity's caller as RESULT_OK
 * before it finishes.
 */
package com.prilenia.ui8.voiceassistants.addvoiceassistant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.core.viewmodel.AdapterUtils
import com.prilenia.core.viewmodel.ResourceUtils
import com.prilenia.databinding.AddVoiceAssistantActivityBinding
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.baseviews.BaseActivity
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.cloud.voi.VoiIntegrationConfigData

class AddVoiceAssistantActivity : BaseActivity<AddVoiceAssistantListener>(), AddVoiceAssistantView, ConfirmListener {
    private lateinit var binding: AddVoiceAssistantActivityBinding
    private var dialog: AlertMessageDialog? = null
    private var viewModel = AddVoiceAssistantListBindings()

    companion object {
        fun createIntent(context: Context?) = Intent(context, AddVoiceAssistantActivity::class.java)
    }

    override fun createPresenter(): AddVoiceAssistantPresenter = AddVoiceAssistantPresenter(this)

    override fun showLoadingError() {
        // Any dialog already on screen is dismissed first, so repeated errors never stack dialogs.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        dialog = AlertMessageDialog(this)
        // The dialog cannot be dismissed with back or an outside touch. Confirming it calls
        // confirmAction, which finishes the activity.
        dialog?.setCancelable(false)
        dialog?.setConfirmListener(this)
        dialog?.show()
        dialog?.setMessageOnly(getString(R.string.kUnexpectedErrorHappend))
    }

    override fun confirmAction() {
        finish()
    }

    override fun showConfigUrl(titleResId: String, url: String) {
        // The incoming value is used both as the resource name and as the fallback text.
        val title = ResourceUtils.resolveString(this, titleResId, titleResId)
        val intent = VoiceAssistantEnrollmentActivity.createIntent(this, title, url, false)
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1)
    }

    override fun showConfig(voiIntegrationConfigData: VoiIntegrationConfigData) {
        val buttons = createSystemList(voiIntegrationConfigData)
        AdapterUtils.updateListWithProgress(viewModel.diffCallback, buttons, null)
    }

    private fun createSystemList(voiIntegrationConfigData: VoiIntegrationConfigData): List<AddVoiceAssistantItemViewModel> {
        val systems = voiIntegrationConfigData.configPublic
        // Every item needs the presenter, so an empty list is returned when there is none.
        val presenter = presenter ?: return emptyList()
        // The index follows the map's iteration order: keys A and B become positions 0 and 1. Each
        // key also serves as the title resource name and the drawable name.
        return systems.entries.mapIndexed { index, entry ->
            val key = entry.key as String
            val title = ResourceUtils.resolveString(this, key, key)
            val icon = ResourceUtils.getDrawableId(key)
            AddVoiceAssistantItemViewModel(key, index, title, icon, presenter)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit slide runs only on layouts with bottom navigation, matching the enter animation
        // chosen in onCreate.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.add_voice_assistant_activity)
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.slide_vertical_enter, R.anim.hold_animation)
        }

        // The list bindings and the presenter are bound as separate layout variables.
        binding.setListener(viewModel)
        binding.setAssistant(presenter)
        binding.lifecycleOwner = this
        setTitle(R.string.ui8_select_your_system)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful enrollment closes this picker. A cancelled one leaves the user here to
        // choose another system.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            if (resources.getBoolean(R.bool.hasBottomNavigation)) {
                overridePendingTransition(R.anim.hold_animation, R.anim.slide_vertical_exit)
            }
        }
    }
}
