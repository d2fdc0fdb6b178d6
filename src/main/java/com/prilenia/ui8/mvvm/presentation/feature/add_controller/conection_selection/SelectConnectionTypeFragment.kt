/*
 * Builds the list of controller models that can be added and turns the user's pick into a
 * connection type and a stored wizard subtype. When the activity is created, the fragment reads an
 * optional hub type from the host intent and filters the controller keys by resource flags and
 * that hub type. It then shows the remaining keys as ControllerWifi rows. A tap maps the row's
 * platform key to a WIRELESS, CHOOSE or CABLE type and persists the subtype before telling the
 * contract. Ezlo Secure and Ezlo Plus go straight to details, and voice-assistant keys start an
 * enrollment screen that can end in a success dialog.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.ConnectionSelectionBinding
import com.prilenia.ui8.availability.BaseBindingFragment
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerActivity
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerHost
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ConnectionType
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype
import com.prilenia.ui8.utils.ControllerTypes
import com.prilenia.ui8.voiceassistants.voienrollment.VoiceAssistantEnrollmentActivity
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import com.lordemex.data.persistence.Persister
import com.lordemex.data.persistence.SharedPreferencePersister
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi

class SelectConnectionTypeFragment : BaseBindingFragment<ConnectionSelectionBinding, ConnectionSelectionPresenter, ConnectionSelectionView>() {

    /**
     * Kept so that a dialog already on screen is dismissed before a new one replaces it.
     */
    private var successDialog: AlertMessageDialog? = null

    /**
     * Derived from hubType in onActivityCreated and used only to hide the description text.
     */
    private var hasHubType: Boolean = false

    private val atomPlatform = "atom"

    private val plugHubPlatform = "plughub"

    private val alexaPlatform = "amazon"

    private val googlePlatform = "google"

    override fun getLayoutId(): Int = R.layout.fragment_select_connection_type

    override fun getViewModelClass(): Class<ConnectionSelectionPresenter> = ConnectionSelectionPresenter::class.java

    /**
     * Stays null unless the host is AddControllerActivity and its intent carries the hub type
     * extra.
     */
    private var hubType: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as? AddControllerHost)?.let {
            // Only hosts that implement AddControllerHost pass their return class to the contract;
            // any other host skips this step.
            contract.setTargetClass(it.getReturnClass())
        }
        if (activity is AddControllerActivity){
            // The hub type is read only when hosted by AddControllerActivity; any other host
            // leaves the initial null.
            hubType = activity?.intent?.getStringExtra(HUB_TYPE_KEY)
        }

        // An empty extra counts as no hub type, the same as a missing one.
        hasHubType = !hubType.isNullOrEmpty()

        // Ezlo devices are shown without a hub type or for an Ezlo hub type, Vera controllers only for a Vera hub type
        val items = ControllerTypes.getControllerTypeNames().filter { name ->
            when (name) {
                // A false resource flag turns takeIf into null, so the Elvis yields false. A true
                // flag shows the row when hubType is null, or when it starts with "Ezlo" ignoring
                // case, so "ezloPi" is shown and "VeraPlus" is hidden. The next four branches
                // follow the same pattern.
                ControllerTypes.ControllerType.Atom.key -> (context?.resources?.getBoolean(R.bool.showAtomInControllersList) == true).takeIf { it }
                    ?.let { hubType?.startsWith("Ezlo", true) ?: true }
                        ?: false
                ControllerTypes.ControllerType.PlugHub.key -> (context?.resources?.getBoolean(R.bool.showPlugHubInControllersList) == true).takeIf {
                    it
                }?.let { hubType?.startsWith("Ezlo", true) ?: true } ?: false
                ControllerTypes.ControllerType.EzloSecure.key -> (context?.resources?.getBoolean(R.bool.showEzloSecureInControllersList) == true).takeIf {
                    it
                }?.let { hubType?.startsWith("Ezlo", true) ?: true } ?: false
                ControllerTypes.ControllerType.EzloPlus.key -> (context?.resources?.getBoolean(R.bool.showEzloPlusInControllersList) == true).takeIf {
                    it
                }?.let { hubType?.startsWith("Ezlo", true) ?: true } ?: false
                ControllerTypes.ControllerType.WaterValve.key -> (context?.resources?.getBoolean(R.bool.showWaterValveInControllersList) == true).takeIf {
                    it
                }?.let { hubType?.startsWith("Ezlo", true) ?: true } ?: false
                // These keys are never listed, whatever the flags or hub type.
                ControllerTypes.ControllerType.Alexa.key, ControllerTypes.ControllerType.Vidoo.key, ControllerTypes.ControllerType.Google.key -> false
                else -> {
                    // This check is case-sensitive, so "VeraEdge" passes and "veraedge" does not.
                    // With no hub type, the showVeraControllers resource decides, and a missing
                    // context hides the row. An empty hub type counts as present but contains no
                    // "Vera", so it hides every key that reaches this branch.
                    hubType?.contains("Vera")
                        ?: context?.resources?.getBoolean(R.bool.showVeraControllers) == true
                }
            }
        }.map {
            // Each surviving key becomes the platform of a fresh ControllerWifi, in the order
            // returned by getControllerTypeNames. The click handler reads that platform back.
            ControllerWifi().apply { platform = it }
        }

        // With a hub type the list is already narrowed, so the description is hidden; without one
        // it stays visible.
        view?.findViewById<TextView?>(R.id.descriptionTV)?.visibility = if (hasHubType) View.GONE else View.VISIBLE

        val adapter = ControllerWifiAdapter(items, resources.getBoolean(R.bool.hasControllerNameHighlightedParts))

        // If the fragment has no view yet, neither the adapter nor the click listener is attached.
        view?.findViewById<ListView?>(R.id.mainControllerList)?.let { listView ->
            listView.adapter = adapter
        }
        view?.findViewById<ListView?>(R.id.mainControllerList)?.setOnItemClickListener { parent, _, position, _ ->
            onControllerItemClick(parent, position)
        }
    }

    private fun onControllerItemClick(parent: AdapterView<*>, position: Int) {
        val item = parent.getItemAtPosition(position)

        // The cast throws if the row's item is not a ControllerWifi.
        onControllerSelected(item as ControllerWifi)
    }

    /**
     * Persists the enum name, or null when the selection left no subtype.
     */
    private fun saveControllerWizardType(subtype: WirelessConnectionSubtype?) {
        SharedPreferencePersister.getInstance().set(
            Persister.Keys.ControllerWizardType,
            subtype?.name
        )
    }

    /**
     * Any platform other than Alexa falls back to the Google Home title and link.
     */
    private fun startVoiceEnrollment(platform: String) {
        val title = when (platform) {
            ControllerTypes.ControllerType.Alexa.key -> getString(R.string.amazon_alexa)
            ControllerTypes.ControllerType.Google.key -> getString(R.string.google_home)
            else -> getString(R.string.google_home)
        }
        val linkText = when (platform) {
            ControllerTypes.ControllerType.Alexa.key -> getString(R.string.amazon_alexa_link)
            ControllerTypes.ControllerType.Google.key -> getString(R.string.google_home_link)
            else -> getString(R.string.google_home_link)
        }
        val intent = VoiceAssistantEnrollmentActivity.createIntent(context,  title, linkText, false)
        // Request code 1 is the one onActivityResult matches to show the success dialog.
        startActivityForResult(intent, 1)
    }

    private fun showSuccessDialog() {
        successDialog?.dismiss()
        val dlg = AlertMessageDialog(context)
        // The dialog is shown before its title and message are set.
        dlg.show()
        dlg.setTitleAndMessage(getString(R.string.ui8_m_congratulations), getString(R.string.ui8_account_created))
        successDialog = dlg
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK from the enrollment request shows the dialog; a cancel or any other
            // code is ignored.
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> showSuccessDialog()
                }
            }
        }
    }

    /**
     * Starts from CABLE with no subtype, so the Vera keys report CABLE with their own subtype. A
     * key with no branch reports CABLE and stores null.
     */
    fun onControllerSelected(controllerWifi: ControllerWifi) {
        val key = controllerWifi.platform
        var connectionType = ConnectionType.CABLE
        var connectionSubtype: WirelessConnectionSubtype? = null
        when (key) {
            ControllerTypes.ControllerType.Atom.key -> {
                connectionType = ConnectionType.WIRELESS
                connectionSubtype = WirelessConnectionSubtype.ATOM
            }
            ControllerTypes.ControllerType.WaterValve.key -> {
                connectionType = ConnectionType.WIRELESS
                connectionSubtype = WirelessConnectionSubtype.WATER_VALVE
            }
            ControllerTypes.ControllerType.PlugHub.key -> {
                // With connection choice enabled, the plug hub lets the user pick Bluetooth or
                // Wi-Fi; otherwise it is forced to Wi-Fi.
                if (FeatureFlags.isConnectionChoiceEnabled()) {
                    connectionType = ConnectionType.CHOOSE
                    connectionSubtype = WirelessConnectionSubtype.PLUG_HUB
                } else {
                    connectionType = ConnectionType.WIRELESS
                    connectionSubtype = WirelessConnectionSubtype.PLUG_HUB
                }
            }
            ControllerTypes.ControllerType.EzloSecure.key -> {
                // These Ezlo models skip the connection-type step. They save their subtype after
                // navigating and return before onConnectionTypeSelected.
                contract.navigateToDetails()
                saveControllerWizardType(WirelessConnectionSubtype.EZLO_SECURE)
                return
            }
            ControllerTypes.ControllerType.EzloPlus.key -> {
                contract.navigateToDetails()
                saveControllerWizardType(WirelessConnectionSubtype.EZLO_PLUS)
                return
            }
            ControllerTypes.ControllerType.Alexa.key,
            ControllerTypes.ControllerType.Google.key -> {
                val platform = controllerWifi.platform
                // Returns without saving a wizard type, so any value stored earlier is left
                // unchanged.
                startVoiceEnrollment(platform)
                return
            }
            ControllerTypes.ControllerType.VeraEdge.key -> {
                connectionSubtype = WirelessConnectionSubtype.VERA_EDGE
            }
            ControllerTypes.ControllerType.VeraPlus.key -> {
                connectionSubtype = WirelessConnectionSubtype.VERA_PLUS
            }
            ControllerTypes.ControllerType.VeraSecure.key -> {
                connectionSubtype = WirelessConnectionSubtype.VERA_SECURE
            }
            ControllerTypes.ControllerType.Vera3.key -> {
                connectionSubtype = WirelessConnectionSubtype.VERA3
            }
            ControllerTypes.ControllerType.VeraLite.key -> {
                connectionSubtype = WirelessConnectionSubtype.VERA_LITE
            }
        }
        // Every path that does not return early ends here; for example, Atom saves ATOM and
        // reports WIRELESS, and VeraLite saves VERA_LITE and reports CABLE.
        saveControllerWizardType(connectionSubtype)
        contract.onConnectionTypeSelected(connectionType)
    }

    companion object {
        /**
         * Intent extra name read in onActivityCreated to get the hub type.
         */
        private const val HUB_TYPE_KEY = "HUB_TYPE_KEY"
    }
}
