/*
 * Displays a web dashboard in a WebView and ties its loading state to the window. While the view
 * model reports loading, the status bar is hidden, and the page's finish callback clears that
 * state. The dashboard comes first from the launching intent and later from dashboardUuidEvent,
 * whose value is loaded into the page URL as a token. In dashboard mode the activity also follows
 * the keep-screen-on setting, and on resume it restarts itself when the stored language has
 * changed. A nested chrome client moves web content that asks for full screen onto the decor view
 * in landscape.
 */
package com.prilenia.uipro.customdashboard.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.prilenia.activities.BaseActivity
import com.prilenia.databinding.CustomDashboardActivityBinding
import com.prilenia.pushnotifications.model.Dashboard
import com.prilenia.uipro.dashboardsettings.DashboardSettingsActivity
import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModel
import com.prilenia.uipro.dashboardsettings.DashboardSettingsViewModelFactory
import com.prilenia.util.FeatureFlags
import com.prilenia.util.Logger
import com.lordemex.android.R

class CustomDashboardActivity: BaseActivity() {

    /**
     * Both factories are read lazily by the viewModels delegates below. They must be assigned
     * before onCreate first touches a view model in the binding setup, or a lateinit access
     * exception is thrown.
     */
    lateinit var viewModelFactory: CustomDashboardViewModelProvider
    lateinit var vmFactoryDashboardSettings: DashboardSettingsViewModelFactory
    private val dashboardViewModel by viewModels<CustomDashboardViewModel> { viewModelFactory }
    private val dashboardSettingsViewModel  by viewModels<DashboardSettingsViewModel> { vmFactoryDashboardSettings }
    private lateinit var binding: CustomDashboardActivityBinding
    companion object{
        private const val DASHBOARD_EXTRA = "selected_dashboard"

        private fun getDashboardFromIntent(intent: Intent): Dashboard? {
            return intent.getParcelableExtra(DASHBOARD_EXTRA)
        }

        /**
         * A null dashboard is allowed, and getDashboardFromIntent then returns null.
         */
        fun createIntent(context: Context,dashboard: Dashboard? = null): Intent {
            return Intent(context, CustomDashboardActivity::class.java).apply {
                putExtra(DASHBOARD_EXTRA,dashboard)
            }
        }
    }
    private lateinit var preferences: SharedPreferences
    private var language = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.custom_dashboard_activity
        )
        binding.lifecycleOwner = this
        binding.setCustomDashboardViewModel(dashboardViewModel)
        binding.setDashboardSettingsViewModel(dashboardSettingsViewModel)

        // Keep-screen-on follows the settings view model only in dashboard mode. Otherwise the
        // window flag is never touched here.
        if (FeatureFlags.isDashboardModeEnabled()) observeKeepScreenOn()

        initViews()
        preferences= getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        // toString turns a missing preference into the text "null"; onResume reads the current
        // value the same way.
        language = preferences.getString("SettingsLanguage",null).toString()

        binding.webView.apply {
            this.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Ending the loading state also triggers applyFullScreen(false) through the
                    // loading observer, which brings the status bar back.
                    dashboardViewModel.setIsLoading(false)
                }
            }
            this.webChromeClient = FullScreenChromeClient(this@CustomDashboardActivity)
            // The page gets JavaScript and DOM storage. Wide viewport together with overview mode
            // zooms the page out to fit the screen width.
            this.settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }

        dashboardViewModel.apply {
            error().observe(this@CustomDashboardActivity, Logger::show)
            finishEvent.observe(this@CustomDashboardActivity,::openDashboardSettings)
            loading.observe(this@CustomDashboardActivity,::applyFullScreen)
            dashboardUuidEvent.observe(this@CustomDashboardActivity) { loadDashboard(it) }
            // The intent's Dashboard, possibly null, goes to the view model's own loadDashboard,
            // because the activity's overload takes only a String.
            loadDashboard(getDashboardFromIntent(intent))
        }
    }

    private fun applyKeepScreenOn(isAlwaysOn: Boolean){
        if (isAlwaysOn){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun openDashboardSettings(showDashboardList: Boolean){
        startActivity(DashboardSettingsActivity.createIntent(this,true))
    }

    private fun applyFullScreen(inFullScreen:Boolean){
        if(inFullScreen){
            // API 30 and above use the window insets controller. Older versions fall back to the
            // full-screen window flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            }else{
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                )
            }
        }
    }

   @SuppressLint("SetJavaScriptEnabled")
    private fun loadDashboard(dataKey: String){
        // The dataKey is appended as is, as the token query parameter of the dashboardURL string
        // resource.
        binding.webView.loadUrl("${getString(R.string.dashboardURL)}?token=${dataKey}")
    }

    class FullScreenChromeClient(private val activity: CustomDashboardActivity) : WebChromeClient() {
        private val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        /**
         * A second request while a view is already shown only closes the current one and returns,
         * so the new view is not added.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            timber.log.Timber.e("ShowFullScreen")
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            customViewCallback = callback
            activity.window.decorView.let{ it as FrameLayout}.addView(
                customView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // The current orientation is saved so that onHideCustomView can restore it after
            // reverse landscape is forced.
            originalOrientation = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
        }

        override fun onHideCustomView() {
            timber.log.Timber.e("HideFullScreen")
            activity.window.decorView.let{ it as FrameLayout}.removeView(customView)
            customView = null
            windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
            activity.requestedOrientation = originalOrientation
            // The WebView is told the custom view is gone only after the window is restored. The
            // callback is then dropped so it is not called twice.
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }

    fun observeKeepScreenOn(){
        dashboardSettingsViewModel.alwaysOnLive.observe(this,::applyKeepScreenOn)
    }

    override fun onBackPressed(){
        // While loading, back only ends the loading state. Otherwise the activity closes, and in
        // dashboard mode finishAffinity also finishes the activities below it in the task.
        if(dashboardViewModel.loading.value == true) {
            dashboardViewModel.hideLoading()
        }
        else {
            super.onBackPressed()
            if (FeatureFlags.isDashboardModeEnabled())
                finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()
        // reloadIfChanged runs on every resume, whether or not dashboard mode is on.
        dashboardViewModel.reloadIfChanged()
        if (FeatureFlags.isDashboardModeEnabled()) {
            // The language captured in onCreate is compared with the current preference. On a
            // change, the activity finishes and starts again from its own intent, so the same
            // dashboard extra is kept.
            if(language!= preferences.getString("SettingsLanguage",null).toString()) {
                observeKeepScreenOn()
                val intent= intent
                finish()
                recreateBottomNavigationWithNewLanguage()
                startActivity(intent)
            }
        }
    }
}
