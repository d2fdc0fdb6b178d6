/*
 * Lets the user add a new HTTP request header or edit an existing one, then returns to the request
 * screen with the updated header list. The navigation argument holds the request's action data
 * plus an optional current key; a non-null key selects edit mode and loads that header's key and
 * value into the view model. Each text change in either field triggers validation, and the view
 * model's saved event replaces the header in the shared list before navigating back.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.HttpRequestHeaderBinding
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.details.data.HttpRequestHeaderData
import com.prilenia.uipro.scenes.editor.action.httprequest.RequestHeaderItem
import com.prilenia.util.Logger
import com.lordemex.android.R

internal class SceneHttpRequestHeaderFragment : BaseFragment() {
    /**
     * Must be assigned before viewModel is first read, because the viewModels lambda is only
     * invoked on first access, which happens in onCreateView through setItem.
     */
    lateinit var viewModelFactory: SceneHttpRequestHeaderViewModelDelegate

    private lateinit var binding: HttpRequestHeaderBinding

    private val viewModel: SceneHttpRequestHeaderViewModel by viewModels { viewModelFactory }

    private val args: SceneHttpRequestHeaderFragmentArgs by navArgs()
    /**
     * Assigned from the navigation arguments in onViewCreated; its headersList is mutated in place
     * and the same object is handed back to the request screen.
     */
    private lateinit var headerData: HttpRequestHeaderData

    private fun initViews() {
        // If no header matches currentKey, the view model is left unset but the title still reads
        // as editing.
        val title = if (headerData.currentKey != null) {
            headerData.httpRequestActionData.headersList.firstOrNull { it.headerKey == headerData.currentKey }?.let {
                viewModel.setHeader(it.headerKey, it.headerValue)
            }

            R.string.ui8_edit_header
        } else R.string.ui8_add_header

        binding.toolbarBinding.setupToolbar(titleRes = title, onNavigationClick = {
            navigateToRequestAction()
        })

        // Both fields revalidate on every edit, so the view model can judge the key and value
        // together.
        binding.keyInput.addTextChangedListener(afterTextChanged = {
            viewModel.validate()
        })

        binding.valueInput.addTextChangedListener(afterTextChanged = {
            viewModel.validate()
        })
    }

    private fun observeChanges() {
        viewModel.error().observe(viewLifecycleOwner, {
            Logger.e(it)
        })

        viewModel.saved.observe(viewLifecycleOwner, {
            KeyboardUtils.hideKeyboard(binding.root)

            // Replace the header being edited (if any) with the entered key and value
            headerData.httpRequestActionData.headersList.removeIf { it.headerKey == headerData.currentKey }
            headerData.httpRequestActionData.headersList.add(
                RequestHeaderItem(
                    viewModel.headerKey.value ?: "",
                    viewModel.headerValue.value ?: ""
                )
            )
            val action = SceneHttpRequestHeaderFragmentDirections.actionToHttpRequest(headerData.httpRequestActionData)
            findNavController().navigate(action)
        })
    }

    private fun navigateToRequestAction() {
        // Toolbar navigation passes the data on unchanged, so any unsaved input is discarded.
        val action = SceneHttpRequestHeaderFragmentDirections.actionToHttpRequest(headerData.httpRequestActionData)
        findNavController().navigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HttpRequestHeaderBinding.inflate(layoutInflater).apply {
            // Gives the binding a lifecycle so that it can observe the view model's LiveData.
            lifecycleOwner = this@SceneHttpRequestHeaderFragment
            setItem(viewModel)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews and observeChanges, since both read the lateinit headerData.
        headerData = args.httpRequestHeaderData
        initViews()
        observeChanges()

    }
}
