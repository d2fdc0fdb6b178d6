/*
 * Displays bills in a WebView whose address comes from BillsViewModel. Each non-empty URL the view
 * model emits installs a fresh WebViewClient, enables JavaScript and DOM storage, and loads the
 * page. The client looks for marker substrings in visited URLs. A terminate-app URL opens
 * SelectServiceActivity and finishes. A call-number URL opens the dialer with the tel= value. A
 * url= parameter loads its decoded http or https target and shows the container. Back navigation
 * walks the WebView history before leaving the activity.
 */
package com.prilenia.uipro.bills

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.BillsBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui.extensions.ViewExtensionsKt.setVisibleOrGone
import com.prilenia.uipro.selectserviceprompt.SelectServiceActivity
import com.lordemex.android.R
import javax.inject.Inject
import timber.log.Timber

/**
 * Markers are matched with contains, so they may appear anywhere in a URL or path.
 */
private const val COMMAND_EXIT: String = "terminate-app"
private const val COMMAND_CALL_NUMBER: String = "call-number"

/**
 * Bills Display Activity.
 */
class BillsActivity : InjectableActivity() {
    @Inject
    lateinit var viewModelFactory: BillsViewModelFactory

    private val viewModelLazy: BillsViewModel by viewModels { viewModelFactory }

    private fun getViewModel() = viewModelLazy

    private lateinit var binding: BillsBinding

    /**
     * A null URL gives false; "/a/terminate-app/b" gives true.
     */
    private fun isTerminateUrl(url: String?): Boolean {
        return url?.contains(COMMAND_EXIT) == true
    }

    private fun isCallNumberUrl(url: String?): Boolean {
        return url?.contains(COMMAND_CALL_NUMBER) == true
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    private fun loadUrlIfPresent(it: String?) {
        // Null and empty values are ignored, and a non-empty value replaces the client and
        // settings before loading.
        if (it.isNullOrEmpty().not()) {
            binding.webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    Timber.d("shouldOverrideUrlLoading %s", binding.webView.url)
                    // Only the request path is checked here, and the default result is still
                    // returned, so the WebView may keep navigating while the activity finishes.
                    if (isTerminateUrl(request.url?.path)) {
                        startActivity(SelectServiceActivity.newIntent(this@BillsActivity))
                        finish()
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.d("onPageFinished %s", url)
                    if (url?.contains("url=") == true) {
                        // Load the web target carried in the url= parameter after decoding ':' and '/'
                        val urlParameter =
                            url.split("url=")[1].replace("%3A", ":").replace("%2F", "/")
                        if (isWebUrl(urlParameter)) {
                            binding.webView.loadUrl(urlParameter)
                            setVisibleOrGone(binding.container, true)
                        }
                    }
                    if (url != null && isCallNumberUrl(url)) {
                        // The number is the text after the first "tel=", so "call-number?tel=555"
                        // dials "tel:555".
                        val number = url.split("tel=")[1]
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$number")
                        // With no app able to dial, the activity stays open.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            finish()
                        }
                    }
                    // Hidden after every finished page, pairing with onPageStarted, which shows
                    // it.
                    binding.progressBar.visibility = View.GONE
                    // Unlike shouldOverrideUrlLoading, this check covers the whole URL, query
                    // included.
                    if (isTerminateUrl(url)) {
                        startActivity(SelectServiceActivity.newIntent(this@BillsActivity))
                        finish()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("onPageStarted %s", url)
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
            with(binding.webView.settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            binding.webView.loadUrl(it)
        }
    }

    /**
     * Handles the toolbar image, going back like the system back action and also always hiding the
     * container.
     */
    private fun onBackClicked(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
        setVisibleOrGone(binding.container, false)
    }

    private fun observeChanges() {
        // The activity is the owner, so each value emitted while it is active reaches
        // loadUrlIfPresent.
        getViewModel().getUrl().observe(this) {
            loadUrlIfPresent(it)
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Emitting an empty string makes loadUrlIfPresent do nothing, so the current page is not
        // reloaded.
        getViewModel().setUrl("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_bills)
        binding.lifecycleOwner = this
        binding.setBills(getViewModel())
        binding.image.setOnClickListener { onBackClicked(it) }
        observeChanges()
    }
}
