/*
 * Hosts the add-controller wizard as a navigation graph whose start screen is chosen by a boolean
 * resource. onCreate registers a destination listener that pushes title, state and visibility into
 * the contract, observes help-URL events, and only then installs the graph. Back presses are
 * routed by the type of the fragment the nav host currently shows. On the Wi-Fi points screen,
 * back opens a cancel dialog worded by the persisted wizard type, and its positive button finishes
 * the activity. A successful result for request code 1 closes this screen and opens the
 * controllers list, the devices screen or the dashboard, depending on the last account.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.prilenia.databinding.ActivityAddControllerBinding
import com.prilenia.devices.list.DevicesActivity
import com.prilenia.dialog.MessageDisplay
import com.prilenia.ui8.base.activity.BaseActivity
import com.prilenia.ui8.availability.Availability
import com.prilenia.ui8.navigation.NavCommand
import com.prilenia.ui8.navigation.NavigatorImpl
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.CableSetupViewModel
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.SelectConnectionTypeFragment
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsOfAtomFrag
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.lordemex.android.R
import com.lordemex.data.accounts.Account
import com.lordemex.data.application.Injection
import com.lordemex.data.persistence.Persister
import com.lordemex.data.persistence.SharedPreferencePersister

class AddControllerActivity : BaseActivity<ActivityAddControllerBinding, AddControllerContract, AddControllerView>(),
    AddControllerHost, DialogCallback {

    private val viewModel: CableSetupViewModel by viewModels()
    /**
     * Created lazily and used only to open help URLs; every other navigation goes through
     * viewControlHandler.
     */
    private val coordinator by lazy { NavigatorImpl(this) }
    /**
     * The nav host is looked up on first use, so the layout holding nav_host_fragment must already
     * be set; onCreate first touches this after super.onCreate.
     */
    val navController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }
    private val layoutResId: Int = R.layout.activity_add_controller
    private val viewModelClass: Class<AddControllerContract> = AddControllerContract::class.java

    /**
     * Holds the cancel dialog shown on the Wi-Fi points screen, so that onNegative and onPause can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun getLayoutId(): Int = layoutResId

    override fun getViewModelClass(): Class<AddControllerContract> = viewModelClass

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun close() {
        finish()
    }

    /**
     * Positive in the cancel dialog abandons the whole wizard, while negative only closes the
     * dialog and stays on the screen.
     */
    override fun onPositive() = close()

    override fun onNegative() = dismissDialog()

    /**
     * Returns the launching activity's class, which createIntent stores only when returnResult is
     * true. It is null when the extra is absent or is not a Class.
     */
    override fun getReturnClass(): Class<*>? {
        return intent.getSerializableExtra("Is_return_result_target") as? Class<*>
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Example: an OK result whose last account has no lastController leads to the
            // controllers list. With a controller, the showDevicesScreenAfterLogin resource picks
            // devices over the dashboard.
            1 -> if (resultCode == Activity.RESULT_OK) {
                viewControlHandler.navigate(NavCommand.ActivityAction.FinishActivityAction())
                val account: Account? = Injection.provideAccounts().lastAccount
                if (account?.lastController == null) {
                    dispatchNoControllerEvent()
                } else if (resources.getBoolean(R.bool.showDevicesScreenAfterLogin)) {
                    dispatchOpenDevicesEvent()
                } else {
                    openDashboard()
                }
            }
        }
    }

    override fun onBackPressed() {

        // Only the current nav-host fragment decides what back does; fragments of types not listed
        // get the default behaviour.
        getCurrentFragment()?.let { fragment ->
            when (fragment) {
                is Availability -> {
                    fragment.isAvailable()
                }
                is SelectConnectionTypeFragment -> {
                    // On the connection selection screen, back only asks the contract to
                    // disconnect an atom if one needs it.
                    contract.disconnectAtomIfNeeded()
                }
                is WifiPointsOfAtomFrag -> {
                    // The wizard type is stored as an enum name, for example forced to ATOM by
                    // setupNavGraph.
                    val wizardType = SharedPreferencePersister
                        .getInstance()
                        .get(Persister.Keys.ControllerWizardType)

                    // msgId stays null when no type is stored or the subtype is not one of the
                    // five listed, and the dialog is then shown without a message resource.
                    var msgId: Int? = null
                    wizardType?.let {
                        // valueOf throws IllegalArgumentException if the stored string is not a
                        // WirelessConnectionSubtype name.
                        val type = WirelessConnectionSubtype.valueOf(wizardType)
                        when(type) {
                            WirelessConnectionSubtype.ATOM -> {
                                msgId = R.string.ui8_cancel_wifi_setup_message_atom
                            }
                            WirelessConnectionSubtype.EZLO_PLUS -> {
                                msgId = R.string.ui8_cancel_wifi_setup_message_ezlo_plus
                            }
                            WirelessConnectionSubtype.EZLO_SECURE -> {
                                msgId = R.string.ui8_cancel_wifi_setup_message_ezlo_secure
                            }
                            WirelessConnectionSubtype.PLUG_HUB -> {
                                msgId = R.string.ui8_cancel_wifi_setup_message_plug_hub
                            }
                            WirelessConnectionSubtype.WATER_VALVE -> {
                                msgId = R.string.ui8_cancel_wifi_setup_message_water_valve
                            }
                            else -> {}
                        }
                    }
                    // The dialog is anchored to the fragment's view and bound to an
                    // AddControllerViewModel for this activity, which presumably routes its
                    // buttons to the DialogCallback methods. It is kept in the dialog field.
                    MessageDisplay.MessageBuilder(fragment.requireView())
                        .setStyle(MessageDisplay.MessageStyle.CUSTOM_DIALOG)
                        .setCancelable(true)
                        .apply {
                            msgId?.let { setMessageRes(it) }
                        }
                        .setCustomView(
                            R.layout.dialog_cancel_wifi_controller_setup,
                            AddControllerViewModel(this@AddControllerActivity)
                        )
                        .show<AlertDialog>().also { dialog = it }
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide-in transition is applied only in builds configured with bottom navigation.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        // The listener and the observer are registered before the graph is set, so the start
        // destination already passes through handleDestinationChanged.
        addNavigationListener()
        observeChanges()
        setupNavGraph(resources.getBoolean(R.bool.showOnboardingControllerPicker))
    }

    override fun onPause() {
        super.onPause()
        // Dismissing and clearing the dialog on pause keeps it from outliving the visible
        // activity.
        dialog?.dismiss()
        dialog = null
    }

    private fun dispatchStateChange(state: WirelessConnectionSubtype) {
        coordinator.navigate(NavCommand.ActivityAction.OpenHelpUrlAction(state))
    }

    private fun dispatchNoControllerEvent() {
        viewControlHandler.navigate(NavCommand.ActivityAction.ControllersListAction())
    }

    private fun dispatchOpenDevicesEvent() {
        viewControlHandler.navigate(NavCommand.ActivityAction.StartActivityAction(DevicesActivity::class.java))
    }

    /**
     * When true, the wizard starts at connection selection. When false, the wizard type is forced
     * to ATOM and the wizard starts at the plug-in atom screen, so later screens that read the
     * type find a value.
     */
    private fun setupNavGraph(showControllerScreen: Boolean) {
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.ng_add_controller)

        if (showControllerScreen) {
            graph.setStartDestination(R.id.select_connection_type_frag)
        } else {
            SharedPreferencePersister
                .getInstance()
                .set(Persister.Keys.ControllerWizardType, WirelessConnectionSubtype.ATOM.name)

            graph.setStartDestination(R.id.plug_in_atom_container_frag)
        }

        // Assigning the graph navigates to its start destination.
        navController.graph = graph
    }

    private fun getNavHostManager(): FragmentManager? {
        // We don't use fragment manager directly but through nav host fragment
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager
    }

    /**
     * The nav host's primaryNavigationFragment is the destination fragment currently on screen.
     */
    private fun getCurrentFragment(): Fragment? {
        return getNavHostManager()?.primaryNavigationFragment
    }

    private fun addNavigationListener() {
        navController.addOnDestinationChangedListener { navController, destination, bundle ->
            handleDestinationChanged(navController, destination, bundle)
        }
    }

    private fun handleDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        // isCloud is true when the activity was launched with returnResult false, meaning no
        // return target was stored.
        val isCloud = intent.hasExtra("Is_return_result_target").not()

        val hubType = intent?.getStringExtra("HUB_TYPE_KEY")
        // Every destination change sets the title from the cloud flag and hub type of the
        // launching intent.
        contract.setTitle(
            ScreenTitleResolver.INSTANCE.resolveTitle(
                this,
                destination,
                isCloud,
                hubType
            )
        )
        // The contract gets the new destination id twice: for its state and for the controls.
        contract.onDestinationChanged(destination.id)
        contract.updateVisibility(destination.id)
    }

    private fun observeChanges() {
        addController
            .openHelpUrlEvent
            .observe(
                this,
                ::dispatchStateChange
            )
    }

    private fun openDashboard() {
        // The dashboard activity class is chosen at runtime by DashboardUtils from the
        // application.
        val dashboardClass = DashboardUtils.getDashboardActivityClass(application)
        viewControlHandler.navigate(NavCommand.ActivityAction.StartActivityAction(dashboardClass))
    }

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity?, returnResult: Boolean, hubType: String?): Intent {
            val intent = Intent(activity, AddControllerActivity::class.java)
            if (returnResult) {
                intent.putExtra("Is_return_result_target", activity?.javaClass)
            }
            intent.putExtra("HUB_TYPE_KEY", hubType)
            return intent
        }
    }
}
