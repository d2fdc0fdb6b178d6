/*
 * Lets the user edit the name of the network interface passed in through navigation arguments,
 * with the field pre-filled from the current name. The toolbar title is chosen from the interface
 * type, so one screen serves LTE, Wi-Fi access point and other interfaces. onCreateView binds the
 * layout to the view model. onViewCreated then fills the field, forwards every edit to the view
 * model and subscribes to nameEvent, which closes the screen and hides the keyboard.
 */
package com.prilenia.uipro.settings.network.ap.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.AccessPointNameBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.devicegroups.KeyboardUtils
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.Interface
import com.lordemex.data.ezlo.hub.nma.models.pojo.InterfaceType
import com.lordemex.data.ezlo.hub.nma.models.pojo.isAccessPoint
import javax.inject.Inject

/**
 * Fragment to edit an access point name
 */
class NetworkAccessPointNameFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: AccessPointNameBinding

    /**
     * Network access point name view model
     */
    private val viewModel: NetworkAccessPointNameViewModel by viewModels { viewModelFactory }

    /**
     * View model factory
     */
    @Inject
    lateinit var viewModelFactory: NetworkAccessPointNameViewModelLazy

    /**
     * Get params from the navigation
     */
    private val args by navArgs<NetworkAccessPointNameFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccessPointNameBinding.inflate(layoutInflater)
        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update the
            // views.
            lifecycleOwner = this@NetworkAccessPointNameFragment
            setViewModel(this@NetworkAccessPointNameFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeChanges()
    }

    /**
     * Get the toolbar title resource ID
     */
    @StringRes
    private fun getTitleRes(networkInterface: Interface) = when(networkInterface.type) {
        InterfaceType.LTE -> R.string.ui7_access_point_name
        // A Wi-Fi interface acting as an access point gets the SSID title, while a Wi-Fi client
        // falls through to the same title as every other type.
        InterfaceType.WIFI -> if (networkInterface.isAccessPoint) R.string.ui7_general_network_ssid else R.string.ui7_enter_network_info
        else -> R.string.ui7_enter_network_info
    }

    private fun initViews() {
        with(binding.toolbar) {
            setupToolbar(getTitleRes(args.networkInterface), { activity?.onBackPressed() })
        }
        // The text is set before the watcher is attached, so it triggers no callback.
        binding.apNameET.setText(args.currentAccessPointName)
        // The view model is seeded by hand because the setText above reached no watcher.
        viewModel.onNameChanged(args.currentAccessPointName)
        binding.apNameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text is passed on every change, including when the field is
                // cleared to empty.
                viewModel.onNameChanged(s)
            }

        })
    }

    private fun observeChanges() {
        // Because the observer is tied to viewLifecycleOwner, it is dropped when the view is
        // destroyed and cannot touch a stale binding.
        viewModel.nameEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
            KeyboardUtils.hideKeyboard(binding.root)
        }
    }
}
