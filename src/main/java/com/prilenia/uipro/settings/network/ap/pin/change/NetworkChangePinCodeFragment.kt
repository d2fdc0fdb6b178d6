/*
 * Lets the user change the PIN of the network interface received through navigation arguments. The
 * view is a data-binding layout bound to the view model, and the interface is handed to that view
 * model once the view exists. Every edit to the old-PIN and new-PIN fields is passed on to the
 * view model. The screen closes as soon as the view model's pinChanged emits. onCreateView must
 * assign binding before onViewCreated runs initViews; otherwise the lateinit access throws.
 */
package com.prilenia.uipro.settings.network.ap.pin.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.ChangePinCodeBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.lordemex.android.R
import javax.inject.Inject

class NetworkChangePinCodeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: NetworkChangePinCodeViewModelLazy

    /**
     * The viewModels delegate builds the view model lazily with the injected factory, so injection
     * must be complete before onCreateView first reads viewModel.
     */
    private val viewModel : NetworkChangePinCodeViewModel by viewModels { viewModelFactory }
    private val args: NetworkChangePinCodeFragmentArgs by navArgs()

    private lateinit var binding: ChangePinCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangePinCodeBinding.inflate(layoutInflater)
        binding.apply {
            // Setting lifecycleOwner lets LiveData expressions in the layout refresh while the
            // fragment is active.
            lifecycleOwner = this@NetworkChangePinCodeFragment
            setViewModel(this@NetworkChangePinCodeFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val networkInterface = args.networkInterface
        // The interface is loaded before the listeners and observers are attached.
        viewModel.loadInterface(networkInterface)
        initViews()
        observeChanges()
    }

    private fun initViews() = with(binding) {
        toolbar.setupToolbar(R.string.ui7_change_pin_code,
            { activity?.onBackPressed() }
        )

        etOldPin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged passes the whole current text of the field on every edit, not only
                // the characters that changed.
                this@NetworkChangePinCodeFragment.viewModel.onOldPinChanged(s)
            }
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

        etNewPin.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@NetworkChangePinCodeFragment.viewModel.onNewPinChanged(s)
            }
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })

    }

    private fun observeChanges() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Any emitted value closes the screen, whatever its content.
        viewModel.pinChanged.observe(viewLifecycleOwner) {
            this.activity?.onBackPressed()
        }
    }

}
