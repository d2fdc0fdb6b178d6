/*
 * Shows the Wi-Fi points step of adding a controller and turns events from `contract` into dialogs
 * and navigation. onCreate registers every observer, then calls `contract.openActivity` with a
 * class read from the host activity's intent. The view side binds the layout to `viewModel` and
 * adds a divider to the list. The failure and forbidden observers share `progressDialog`: each
 * dismisses the alert the other one left before showing its own. The password dialog is found
 * again by its tag, and the connection-status dialog is tracked in a local captured by its
 * observer.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.databinding.WifiPointsBinding
import com.prilenia.ui8.controllers.ControllersListActivity
import com.prilenia.ui8.availability.BaseBindingFragment
import com.prilenia.ui8.dialog.BaseVmDialog
import com.prilenia.ui8.dialog.LayoutDialog
import com.prilenia.ui8.dashboard.actions.BundleArgs
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsBindings.WifiPointTextFormatter
import com.lordemex.android.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class WifiPointsOfAtomFrag :
    BaseBindingFragment<WifiPointsBinding, WifiPointsViewModel, WifiPointsView>() {

        private val layoutId = R.layout.fragment_atom_wifi_points
        private val viewModelResId = WifiPointsViewModel::class.java
        /**
         * Fragment-scoped view model, created lazily on first access and passed to the binding,
         * the password dialog and the failure texts.
         */
        private val viewModel: WifiPointsViewModel by viewModels()

        private lateinit var binding: WifiPointsBinding;
        /**
         * Last alert shown by the failure or forbidden observer; null until the first such event.
         */
        private var progressDialog: AlertMessageDialog? = null;

        /**
         * Read again on each access; null when the fragment has no activity, the extra is absent
         * or it is not a Class.
         */
        private val targetResultClass: Class<*>?
            get() = activity?.intent?.getSerializableExtra("Is_return_result_target") as? Class<*>

        override fun getLayoutId(): Int {
            return layoutId
        }

        override fun getViewModelClass(): Class<WifiPointsViewModel> {
            return viewModelResId
        }

        /**
         * Each event opens a new dialog under the tag that observeDismissPasswordDialog looks up.
         */
        fun observePasswordRequest(){
            contract.passwordDialogEvent.observe(this, Observer {
                WifiPasswordDialog().apply {
                    show(this@WifiPointsOfAtomFrag.parentFragmentManager, "TAG_DIALOG_PASSWORD_WIFI")

                    // Listener wiring waits for the dialog's ready callback rather than being set
                    // right after show.
                    onReadyCallback = {
                        setDialogClickListener(this@WifiPointsOfAtomFrag.viewModel)
                    }
                }
            })
        }

        fun observeWifiPointsState(){
            // Texts come from `viewModel.failure` when the event is delivered, not from the event
            // value.
            contract.failureEvent.observe(this, Observer {
                // Keeps at most one alert on screen: a visible earlier alert is closed before the
                // new one replaces the reference.
                if(this.progressDialog?.isShowing == true)
                    this.progressDialog?.dismiss();

                val dialog = AlertMessageDialog(this.context, true)
                this.progressDialog = dialog.also {
                    it.show()
                    it.setTitleAndMessage(WifiPointTextFormatter.getTitle(requireContext(), viewModel.failure), WifiPointTextFormatter.getMessage(requireContext(), viewModel.failure))
                    it.setOkText(WifiPointTextFormatter.getOkText(requireContext(), viewModel.failure))
                }
            })
        }

        fun observeAlreadyBelongs(){
            // The Boolean value is ignored; any emission shows the message.
            contract.forbiddenEvent.observe(this, Observer<Boolean> {
                if(this.progressDialog?.isShowing == true)
                    this.progressDialog?.dismiss();

                val dialog = AlertMessageDialog(this.context, true)
                this.progressDialog = dialog.also {
                    dialog.show()
                    dialog.setMessageOnly(this.getString(R.string.kThatControllerAlreadyBelongsToAnotherUser))
                    // Confirming leaves this flow through returnToControllersList.
                    dialog.setConfirmListener { returnToControllersList() }
                }
            })
        }

        private fun returnToControllersList() {
            context?.let { ControllersListActivity.newIntent(it) }
            activity?.finish()
        }

        /**
         * Needs `binding`, so it runs from onViewCreated, after onCreateView has set it; the
         * lifecycle owner is set only when the adapter is a BindingRecyclerViewAdapter.
         */
        private fun setupRecyclerDecoration() {
            val mDividerItemDecoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
            binding.recyclerView.addItemDecoration(mDividerItemDecoration)
            (binding.recyclerView.adapter as? BindingRecyclerViewAdapter<*>)?.setLifecycleOwner(this)
        }

        fun observeDismissPasswordDialog(){
            // Any connectBusy value, true or false, closes the password dialog if one is attached.
            contract.connectBusy.observe(this, Observer<Boolean> {
                parentFragmentManager
                        .findFragmentByTag("TAG_DIALOG_PASSWORD_WIFI")
                        ?.let { (it as DialogFragment).dismiss() }
            })
        }

        private fun observeNavigationEvents(){
            // The pair is read as (serial number, MAC address) and passed on through BundleArgs.
            contract.deviceInfo.observe(this, Observer {
                val serialNumber = it.first
                val macAddress = it.second
                // requireView throws if an event arrives while the fragment has no view.
                val navController = Navigation.findNavController(requireView())
                val args = Bundle()
                BundleArgs.setSerialOfAtom(args, serialNumber)
                BundleArgs.setMaccAddressOfAtom(args, macAddress)
                navController.navigate(R.id.next_action, args)
            })

            contract.closeEvent.observe(this, Observer {
                val navController = Navigation.findNavController(requireView())
                val args = Bundle()
                // Screen type 0 is sent fixed to the congratulations destination.
                args.putInt("CongratulationsScreenType", 0)
                navController.navigate(R.id.next_action2, args)
            })
        }

        fun observeConnectionStatus() {
            // Captured by the observer below, so it persists across emissions of this one
            // registration.
            var dialog: BaseVmDialog<*>? = null;
            contract.loading.observe(this, Observer<Boolean> {
                // Written as `true == it` so a null value goes to the else branch and closes the
                // dialog.
                if(true == it){
                    if(dialog?.isVisible == true){
                        // intentionally prevent showing a lot of the same dialogs
                        return@Observer;
                    }

                    // Uses its own tag, so observeDismissPasswordDialog looking up the password
                    // dialog's tag does not find this status dialog.
                    dialog = LayoutDialog.LayoutDialogBuilder<WifiPointsViewModel>()
                            .withLayoutId(R.layout.fragment_atom_connection_status)
                            .withOwner(this)
                            .withViewModel(WifiPointsViewModel::class.java, "visibilityProgressDialog")
                            .withCancelable(false)
                            .show(parentFragmentManager, "TAG_DIALOG_CONNECTION_STATUS") ;

                } else {
                    dialog?.dismissIfAdded()
                    // Cleared so the next true builds a fresh dialog instead of testing a
                    // dismissed one.
                    dialog = null;
                }
            })
        }

        override fun onCreate(savedInstanceState: Bundle?)
        {
            super.onCreate(savedInstanceState)

            // All observers are registered before openActivity is called below.
            observePasswordRequest()
            observeWifiPointsState()
            observeConnectionStatus()
            observeAlreadyBelongs()
            observeDismissPasswordDialog()
            observeNavigationEvents()

            contract.openActivity(targetResultClass)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        {
            // The base class inflates the layout; `!!` throws if its root is not a data-binding
            // layout.
            binding = DataBindingUtil.getBinding(super.onCreateView(inflater, container, savedInstanceState))!!
            binding.lifecycleOwner = this
            binding.setWifiPointsViewModel(viewModel)

            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupRecyclerDecoration()
        }

        companion object
    }
