/*
 * Lets the user enter a username and password for an HTTP request action that arrives through
 * navigation arguments. When both stored credentials are non-empty, they are preloaded into the
 * view model. When the view model signals done, the typed values are copied back into that same
 * action object, which is then passed to the HTTP request screen. viewModelFactory must be set
 * before onCreateView, because the binding is the first thing to touch the lazy viewModel.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.HttpRequestAuthenticationFragmentBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.core.mvvm.extensions.setOnClearRequested
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.prilenia.util.Logger
import com.lordemex.android.R

class SceneHttpRequestAuthenticationFragment : BaseFragment() {

    /**
     * Used by the viewModels delegate on first access, so it must be assigned before that point.
     */
    lateinit var viewModelFactory: SceneHttpRequestAuthenticationViewModelDelegate

    private lateinit var binding: HttpRequestAuthenticationFragmentBinding
    private val viewModel by viewModels<SceneHttpRequestAuthenticationViewModel> { viewModelFactory }
    private val args: SceneHttpRequestAuthenticationFragmentArgs by navArgs()
    private lateinit var actionData: HttpRequestActionData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HttpRequestAuthenticationFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setAuthentication(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before initViews and observeChanges, since both use actionData.
        actionData = args.httpRequestActionData
        initViews()
        observeChanges()


    }

    private fun initViews() {
        binding.backTitleBar.setupToolbar(R.string.ui8_authentication_request, {
            getHostActivity()?.onBackPressed()
        })

        // Preloads only when both values are non-empty; otherwise the view model keeps its own
        // starting values.
        if (!actionData.currentUser.isNullOrEmpty() && !actionData.currentPassword.isNullOrEmpty()) {
            viewModel.setCredentials(actionData.currentUser!!, actionData.currentPassword!!)
        }

        binding.usernameInput.setOnClearRequested { viewModel.clearUsername() }
        binding.passwordInput.setOnClearRequested { viewModel.clearPassword() }
    }

    private fun observeChanges() {
        // Errors are only logged and not shown to the user.
        viewModel.error().observe(viewLifecycleOwner) {
            Logger.e(it)
        }
        viewModel.done.observe(viewLifecycleOwner) {
            KeyboardUtils.hideKeyboard(binding.root)
            // The typed values, possibly null, overwrite the credentials on the argument object
            // before it is passed on.
            actionData.currentUser = viewModel.username.value
            actionData.currentPassword = viewModel.password.value
            val directions = SceneHttpRequestAuthenticationFragmentDirections.actionToHttpRequest(actionData)
            findNavController().navigate(directions)
        }
    }


}
