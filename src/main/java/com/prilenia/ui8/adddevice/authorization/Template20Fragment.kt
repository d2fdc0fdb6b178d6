/*
 * Wizard step that hosts an authorization web page in a WebView and receives its URL from the
 * presenter. createViewModel builds an AuthorizationPresenter when a WizardCallbackHub is found;
 * showStep then builds the ButtonsStepViewModel, configures the WebView and binds the model, and
 * showAuthorizationUrl stores the URL in the model's message field. A custom WebViewClient watches
 * navigations: reaching a login page hides the progress bar, and reaching an authorization
 * callback marks the model busy.
 */
package com.prilenia.ui8.adddevice.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.RecyclerWebViewBinding
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory
import com.lordemex.android.R

/**
 * Implements AuthorizationUrlView so the presenter can push the authorization URL into this
 * screen.
 */
class Template20Fragment : BaseStepFragment<AuthorizationView>(), AuthorizationUrlView {


    /**
     * Created in showStep and cleared in unbindViews; the WebView client reads it at navigation
     * time, so after unbinding the busy update is skipped.
     */
    private var buttonsModel : ButtonsStepViewModel? = null
    /**
     * Inflated in onCreateView; showStep and unbindViews both need it.
     */
    private lateinit var binding : RecyclerWebViewBinding


    companion object {

        fun newInstance(stepItem : BaseStepItem): Template20Fragment {
            return Template20Fragment().apply {
                arguments = createArguments(stepItem)
            }
        }
    }



    /**
     * Runs only while an activity is attached and after onCreateView has inflated the binding.
     */
    override fun showStep(baseStepItem: BaseStepItem) {
        activity?.apply {

            // The step view model is built from the base fragment's presenter, so
            // createViewModel must have returned non-null before this runs or the !! throws.
            buttonsModel = WizardStepItemFactory.createStep(this, baseStepItem, presenter!!) as ButtonsStepViewModel

            // Both checks run on every navigation and the default handling is always returned, so
            // no navigation is blocked here.
            val webViewClient: WebViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest
                ): Boolean {

                    // Hide the progress once a login page is reached
                    if (request.url.toString().contains("/oauth/dialog") ||
                            request.url.toString().startsWith("https://api.ecobee.com/authorize?client_id")
                            )
                        showProgressBar(false)

                    // Mark the step as busy when the authorization callback is reached
                    if(request.url.toString().startsWith("https://callbacks.example/api/authorizationCallback?code") ||
                            request.url.toString().startsWith("https://callbacks.example/api/hub/authorizationCallback?code"))
                        buttonsModel?.busy?.set(true)

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Each showStep clears history and cache before attaching the client, so pages from an
            // earlier run are not reachable by back navigation or from cache.
            binding.webView.apply {
                clearHistory()
                settings.javaScriptEnabled = true
                clearCache(true)
                this.webViewClient = webViewClient
            }

            // The model is bound only after the WebView is configured.
            binding.setModel(buttonsModel)
        }

    }

    /**
     * Does nothing if showStep has not built the model yet.
     */
    override fun showAuthorizationUrl(urlAuthorization: String) {
        buttonsModel?.message?.set(urlAuthorization)
    }

    override fun updateCountdown(minutes: Int, seconds: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Without a WizardCallbackHub in the parent chain there is no presenter, and showStep would
     * later fail on presenter.
     */
    override fun createViewModel(): AuthorizationView? {
        val listener = FragmentUtils.findParentOrContext(this, WizardCallbackHub::class.java, false)
        return if (listener != null) {
            AuthorizationPresenter(this, listener, stepItem)
        } else {
            null
        }
    }


    /**
     * Must run before showStep, which writes into the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template20, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        unbindViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        unbindViews()
        super.onDestroy()
    }

    /**
     * Runs from both onDestroyView and onDestroy.
     */
    private fun unbindViews() {
        showProgressBar(false)
        binding.unbind()
        buttonsModel = null
    }
}
