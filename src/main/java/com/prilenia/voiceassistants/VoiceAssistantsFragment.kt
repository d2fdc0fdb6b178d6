/*
 * Shows the user's linked voice assistant devices and routes taps to their settings or to adding a
 * new one. showDevices maps the devices to items on the UI thread and diffs them into
 * listBindings. openVoiceAssistant opens the advanced device settings titled by assistant type.
 * showNoDevices starts the add flow with request code 1. When that flow returns RESULT_OK, the
 * presenter reloads the devices.
 */
package com.prilenia.voiceassistants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.core.viewmodel.AdapterUtils
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.core.viewmodel.ResourceUtils
import com.prilenia.databinding.VoiceAssistantsBinding
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity
import com.prilenia.presenter.BaseFragment
import com.prilenia.ui8.register.freemium.billing.description.BillingDescriptionActivity
import com.prilenia.ui8.voiceassistants.addvoiceassistant.AddVoiceAssistantActivity
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import rx.Subscription

class VoiceAssistantsFragment : BaseFragment<RefreshableVoiceAssistantsView>(), VoiceAssistantsView {

    private lateinit var binding: VoiceAssistantsBinding

    private var subscription: Subscription? = null
    private var listBindings = VoiceAssistantListBindings()

    companion object {}

    override fun createViewModel(): RefreshableVoiceAssistantsView = VoiceAssistantsPresenter(this)

    override fun showDevices(voiIntegrationItems: List<DeviceWithStaticData>) {
        // The previous list update is unsubscribed before a new one starts, so only the latest
        // update stays subscribed.
        subscription?.unsubscribe()
        // When the fragment has no activity, runOnUiThread is never reached and the update is
        // dropped.
        activity?.runOnUiThread {
            val cloudAccountListItems = createListItems(voiIntegrationItems)
            subscription = AdapterUtils.updateListWithProgress(listBindings.diffCallback, cloudAccountListItems, null)
        }
    }

    /**
     * Without a presenter, each device maps to a null entry, so the list keeps its size but holds
     * nulls.
     */
    private fun createListItems(voiIntegrationItems: List<DeviceWithStaticData>) = voiIntegrationItems.mapIndexed { i, cloudAccountData ->
        val presenter = presenter ?: return@mapIndexed null
        val capabilities = cloudAccountData.device.capabilities
        // Only the Google account capability flag marks Google Home. Any other device, including
        // one with null capabilities, is shown as Amazon Alexa.
        val isGoogle = capabilities?.contains("ui_flag_google_account") == true
        val icon = if (isGoogle) "google_home" else "amazon_alexa"
        val name = getString(if (isGoogle) R.string.google_home else R.string.amazon_alexa)
        VoiceAssistantItemViewModel(i, cloudAccountData, name, ResourceUtils.getDrawableId(icon), presenter)
    }

    override fun setRefreshing(isLoading: Boolean) {
        listBindings.isEmpty().set(isLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 31 is the generated binding id of the "viewModel" variable
        binding = FragmentUtils.inflateBinding<VoiceAssistantsBinding>(inflater, R.layout.fragment_voice_assistants, container, 31, listBindings)
        binding.viewModel = listBindings
        binding.item = presenter
        binding.lifecycleOwner = this
        // A pull to refresh is delivered to the presenter, which acts as the refresh listener.
        binding.swipeRefresh.setOnRefreshListener(presenter)
        return binding.root
    }

    override fun showAddAllowed() {
        startActivity(BillingDescriptionActivity.newIntent(context))
    }

    override fun openVoiceAssistant(voiDeviceItem: DeviceWithStaticData) {
        // A detached fragment has no context, so nothing is opened.
        val context = context ?: return

        val capabilities = voiDeviceItem.device.capabilities
        // This follows the same Google-or-Alexa rule as createListItems, so the settings title
        // matches the list item's name.
        val extraTitle = if (capabilities != null && capabilities.contains("ui_flag_google_account")) R.string.google_home else R.string.amazon_alexa
        val title = context.getString(extraTitle)
        val intent = AdvanceSettingsDeviceActivity.createIntent(context, voiDeviceItem.device.id, title)
        context.startActivity(intent)
    }

    override fun showNoDevices() {
        val intent = AddVoiceAssistantActivity.createIntent(context)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reloading after a successful add makes the new assistant appear in the list.
            presenter?.loadDevices()
        }
    }

}
