/*
 * Shows a token URL from EnergyMonitoringViewModel in a WebView, then closes or redirects when the
 * page reaches a "terminate-app" address. Each URL emitted by getTokenUri reaches onUrlChanged,
 * which skips null or empty values. For any other value it sets a fresh WebViewClient and
 * settings, then loads the URL. A configuration change posts an empty string, which onUrlChanged
 * ignores. WebView state is saved into a Bundle in onPause and restored in onViewCreated while the
 * same fragment instance holds it.
 */
package com.prilenia.uipro.energymonitoring

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.databinding.EnergyMonitoringBinding
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.lordemex.android.R
import javax.inject.Inject

class EnergyMonitoringFragment : BaseFragment() {

    private lateinit var binding: EnergyMonitoringBinding

    /**
     * Kept only as a field, so it survives view recreation within this fragment instance but not a
     * new instance.
     */
    private var savedWebViewState: Bundle? = null

    @Inject
    lateinit var viewModelFactory: EnergyMonitoringFactory
    private val viewModel by viewModels<EnergyMonitoringViewModel> { viewModelFactory }

    /**
     * A substring match, so "terminate-app" anywhere in the value counts, and null gives false.
     * For example, "/x/terminate-app" returns true.
     */
    private fun isTerminateUrl(url: String?): Boolean = url?.contains("terminate-app") ?: false

    private fun onUrlChanged(url: String?) {
        if (!url.isNullOrEmpty()) {
            val webView = binding.webView
            // A new client is built for each non-empty URL, replacing the one set for the previous
            // URL.
            webView.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progressBar.visibility = View.VISIBLE
                }

                private fun launchOnFinish(intent: Intent) {
                    startActivity(intent)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.visibility = View.GONE

                    if (isTerminateUrl(url)) {
                        // With bottom navigation the hosting activity finishes. Otherwise the
                        // intent from DashboardUtils.loadStartIntent is launched once it arrives
                        // through subscribe.
                        if (webView.resources.getBoolean(R.bool.hasBottomNavigation)) {
                            activity?.finish()
                        } else {
                            DashboardUtils.loadStartIntent(webView.context)
                                .subscribe { intent -> launchOnFinish(intent) }
                        }
                    }
                }

                private fun launchOnOverride(intent: Intent) {
                    startActivity(intent)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    // Only the request path is checked here, while onPageFinished checks the whole
                    // URL. For example, a path of "/terminate-app" matches.
                    if (isTerminateUrl(request.url?.path)) {
                        if (webView.resources.getBoolean(R.bool.hasBottomNavigation)) {
                            activity?.finish()
                        } else {
                            DashboardUtils.loadStartIntent(webView.context)
                                .subscribe { intent -> launchOnOverride(intent) }
                        }
                        // Returning true stops the WebView from loading the termination address
                        // itself.
                        return true
                    }
                    // Returning the default result lets the WebView go on loading any request that
                    // is not a termination.
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            webView.settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webView.loadUrl(url)
        }
    }

    private fun observeChanges() {
        viewModel.getTokenUri().observe(viewLifecycleOwner, this::onUrlChanged)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Posting an empty string gives observers a new value, but onUrlChanged drops empty
        // values, so no page load starts from it.
        viewModel.postTokenUri("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnergyMonitoringBinding.inflate(inflater)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_energy_monitoring, container, false
        )

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // A fresh Bundle on each pause replaces the previously saved state.
        savedWebViewState = Bundle().apply {
            binding.webView.saveState(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
        // The saved state is null on first creation, so nothing is restored then.
        savedWebViewState?.let {
            binding.webView.restoreState(it)
        }
    }

    companion object {

        fun newInstance(): EnergyMonitoringFragment {
            return EnergyMonitoringFragment()
        }
    }
}
