package com.prilenia.uipro.settings.network.ap.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilenia.databinding.NetworkAccessPointPasswordBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.devicegroups.KeyboardUtils
import com.lordemex.android.R
import javax.inject.Inject

/**
 * Collects a new access point password from a text field and hands each change to the view model.
 */
class NetworkAccessPointPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: NetworkAccessPointPasswordBinding

    /**
     * Network access point password view model
     */
    private val viewModel: NetworkAccessPointPasswordViewModel by viewModels { viewModelFactory }

    /**
     * View model factory
     */
    @Inject
    lateinit var viewModelFactory: NetworkAccessPointPasswordViewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NetworkAccessPointPasswordBinding.inflate(layoutInflater)
        binding.apply {
            // The lifecycle owner lets LiveData-bound expressions in the layout refresh.
            lifecycleOwner = this@NetworkAccessPointPasswordFragment
            setViewModel(this@NetworkAccessPointPasswordFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeChanges()
    }

    private fun initViews() {
        binding.toolbar.run {
            // The toolbar back arrow goes through the host activity's back handling, the same path
            // as the system back key.
            setupToolbar(R.string.ui7_edit_password, { activity?.onBackPressed() })
        }
        binding.apPasswordET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No initial value is pushed, so the view model receives nothing until the first
                // keystroke.
                viewModel.onPasswordChanged(s)
            }
        })
    }

    private fun observeChanges() {
        // Each emission closes the screen and then hides the keyboard, using the binding root as
        // the anchor view.
        viewModel.passwordEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
            KeyboardUtils.hideKeyboard(binding.root)
        }
    }
}
