/*
 * Screen for the SIM PIN lock of the network interface received through navigation arguments. The
 * interface goes to the view model, and the fragment then observes two view-model events: one
 * opens a PIN entry dialog, the other moves to the change-PIN screen with an interface. As the
 * dialog's listener, the fragment sends an entered PIN to changePinCode and a dismissal to
 * clearHasPinCode. onCreateView, although written last, runs before onViewCreated and must create
 * binding first.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.NetworkAccessPointPinCodeBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.settings.network.ap.pin.enable.pinentry.PasswordDialogFragment
import com.prilenia.uipro.settings.network.password.NetworkPasswordFragment
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import javax.inject.Inject

/**
 * As PasswordDialogFragment.DialogListener, this fragment gets onPasswordEntered and onDismiss and
 * forwards each one to the view model.
 */
class NetworkAccessPointPinCodeFragment : BaseFragment(), PasswordDialogFragment.DialogListener{

    @Inject
    lateinit var viewModelFactory: NetworkAccessPointPinCodeViewModelDefinition

    private val viewModel : NetworkAccessPointPinCodeViewModel by viewModels { viewModelFactory }
    private val args : NetworkAccessPointPinCodeFragmentArgs by navArgs()
    private lateinit var binding : NetworkAccessPointPinCodeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val networkInterface = args.networkInterface
        // The interface is set before observeChanges, so the view model holds it before any event
        // reaches the observers.
        viewModel.setNetworkInterface(networkInterface)

        initViews()
        observeChanges()
    }

    private fun initViews() = with(binding){
        toolbar.setupToolbar(
            R.string.ui7_sim_pin_code,
            { activity?.onBackPressed() }
        )
    }

    private fun observeChanges() {
        viewModel.pinCodeDialogEvent.observe(viewLifecycleOwner) {
            showPinLockDialog(it)
        }
        viewModel.networkInterfaceEvent.observe(viewLifecycleOwner) {
            navigateToInterface(it)
        }
    }

    override fun onPasswordEntered(pin: String) {
        // The entered PIN is passed to the view model unchanged; this fragment does not check its
        // length or format.
        viewModel.changePinCode(pin)
    }

    override fun onDismiss() {
        // Dismissing the dialog without a PIN clears the view model's has-PIN state.
        viewModel.clearHasPinCode()
    }

    private fun showPinLockDialog(pinCodeEnable: Boolean?) {
        // The dialog is built only from three localized resource strings.
        val pinDialogFragment = PasswordDialogFragment.newInstance(
            getString(R.string.ui7_pin_lock_sim),
            getString(R.string.ui7_ucase_enter_password),
            getString(R.string.ui7_pin_3_attempts)
        )
        // Showing the dialog on childFragmentManager ties its lifetime to this fragment.
        pinDialogFragment.show(childFragmentManager, NetworkPasswordFragment::class.java.simpleName)
    }

    private fun navigateToInterface(networkInterface: Interface) {
        // The interface travels as a navigation argument, and NetworkChangePinCodeFragment reads
        // it back through navArgs.
        findNavController().navigate(
            NetworkEnablePinDirections.actionNetworkEnablePinToChangePin(
                networkInterface
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = NetworkAccessPointPinCodeBinding.inflate(layoutInflater)

        binding.apply {
            lifecycleOwner = this@NetworkAccessPointPinCodeFragment
            setViewModel(this@NetworkAccessPointPinCodeFragment.viewModel)
        }
        return binding.root
    }
}
