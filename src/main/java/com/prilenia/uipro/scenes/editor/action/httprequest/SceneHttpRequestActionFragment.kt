/*
 * Shows and edits an HTTP request scene action through a data-bound layout wired to
 * HttpRequestActionViewModel. The action passed in the navigation args is handed to the view
 * model, and the fragment then reacts to its LiveData and events. Header lists feed a recycler
 * adapter, header, method and authentication events navigate to other destinations, and the scene
 * action event sends results back to the hosting activity. initViews must run before
 * observeChanges, because the observers use the adapter it creates.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneHttpRequestActionBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.utils.extensions.observeEvent
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.util.Logger
import com.lordemex.android.R

class SceneHttpRequestActionFragment : BaseFragment() {

    //region Members

    private lateinit var binding: SceneHttpRequestActionBinding
    private lateinit var adapter: HttpRequestHeaderAdapter

    /**
     * The view model is created lazily on first access, and onCreateView is the first place that
     * reads it.
     */
    private val viewModel by viewModels<HttpRequestActionViewModel> { viewModelFactory }

    private val args: HttpRequestActionFragmentArgs by navArgs()

    //endregion

    //region Properties

    lateinit var viewModelFactory: HttpRequestViewModelDelegate

    //endregion

    //region Private Methods

    private fun initViews() {
        binding.loadingView.setupToolbar(R.string.ui8_http_request, { activity?.onBackPressed() })

        adapter = HttpRequestHeaderAdapter(viewModel.headerDiffCallback)
        binding.headersRecycler.adapter = adapter

        // Falls back to 0 when either sceneAction or its delay is null.
        val delay = args.httpRequestActionData.sceneAction?.delay ?: 0
        binding.delayPicker.setDelay(delay, true, viewModel)

        viewModel.loadRequestAction(args.httpRequestActionData)
    }

    private fun observeChanges() {
        // Each new URL value also becomes the action's name.
        viewModel.url.observe(viewLifecycleOwner) { viewModel.setName(name = it) }
        viewModel.error().observe(viewLifecycleOwner) { Logger.e(message = it) }
        viewModel.headerItems.observeEvent(viewLifecycleOwner) {
            adapter.submitList(it)
            // Forces every row to rebind, even when the diff finds no change.
            adapter.notifyDataSetChanged()
        }

        viewModel.editMode.observe(viewLifecycleOwner) { adapter.setEditable(it) }

        // The event carries both the edited and the original action, which go back to the calling
        // activity as extras. The activity then finishes with RESULT_OK.
        viewModel.sceneActionEvent.observe(viewLifecycleOwner) { (edited, original) ->
            val bundle = Intent()
            bundle.putExtra("IN_EDITED_ACTION_RESULT", edited)
            bundle.putExtra("IN_ACTION_RESULT", original)
            activity?.setResult(Activity.RESULT_OK, bundle)
            activity?.finish()
        }

        viewModel.headerSelectedEvent.observe(viewLifecycleOwner) { headerData ->
            val action = SceneHttpRequestActionFragmentDirections.toHttpHeaderAction(headerData)
            findNavController().navigate(action)
        }

        viewModel.addHeaderEvent.observeEvent(viewLifecycleOwner) { headerData ->
            findNavController().navigate(SceneHttpRequestActionFragmentDirections.toHttpHeaderAction(headerData))
        }

        viewModel.runEvent.observe(viewLifecycleOwner) { actionData ->
            val action =
                SceneHttpRequestActionFragmentDirections.toHttpMethodAction(actionData)
            findNavController().navigate(action)
        }

        viewModel.actionDataEvent.observe(viewLifecycleOwner) { wifiActionData ->
            val action =
                SceneHttpRequestActionFragmentDirections.toHttpAuthenticationAction(wifiActionData)
            findNavController().navigate(action)
        }
    }

    //endregion

    //region BaseFragment Methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = run {
        binding = SceneHttpRequestActionBinding.inflate(layoutInflater)

        binding.run {
            // Lets the layout's bindings observe LiveData on this fragment's lifecycle.
            lifecycleOwner = this@SceneHttpRequestActionFragment
            setViewModel(this@SceneHttpRequestActionFragment.viewModel)
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the adapter that the observers below use, so it must come first.
        initViews()
        observeChanges()
    }

    //endregion

}
