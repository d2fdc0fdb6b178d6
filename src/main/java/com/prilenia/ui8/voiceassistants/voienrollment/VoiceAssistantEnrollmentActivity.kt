/*
 * Hosts a web page in a WebView where the user links a voice assistant account. Callers pass a
 * title, a URL and an onboarding flag through createIntent. onCreate throws
 * IllegalArgumentException if the title or URL extra is missing, then sets the title and loads the
 * URL. A WebViewClient watches each navigation; when the path marks authorization, the activity
 * returns RESULT_OK and finishes, and outside onboarding it also opens
 * VoiEnrollmentCompleteActivity with the title as the app name. Slide animations play only when
 * the hasBottomNavigation resource is true.
 */
package com.prilenia.ui8.voiceassistants.voienrollment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.prilenia.presenter.PresenterLifecycle
import com.prilenia.ui8.baseviews.BaseActivity
import com.lordemex.android.R

class VoiceAssistantEnrollmentActivity : BaseActivity<PresenterLifecycle>() {

	companion object {

		const val ENROLLMENT_TITLE_KEY = "ENROLLMENT_TITLE_KEY"
		const val ENROLLMENT_URL_KEY = "ENROLLMENT_URL_KEY"
		const val ONBOARDING_KEY = "ONBOARDING_KEY"

		fun createIntent(context: Context?, title: String, url: String, isOnboarding: Boolean): Intent {
			val intent = Intent(context, VoiceAssistantEnrollmentActivity::class.java)
			intent.putExtra(ENROLLMENT_TITLE_KEY, title)
			intent.putExtra(ENROLLMENT_URL_KEY, url)
			intent.putExtra(ONBOARDING_KEY, isOnboarding)

			return intent
		}
	}

	private lateinit var title: String

	/**
	 * This is a substring match anywhere in the path, so "/v1/api/google_authorized/ok" also
	 * counts as authorized.
	 */
	private fun isAuthorizedUrl(url: String): Boolean {
		return url.contains("api/alexa_authorized") || url.contains("api/google_authorized")
	}

	@SuppressLint("SetJavaScriptEnabled")
	fun loadEnrollmentUrl(enrollmentUrl: String) {
		val webView = findViewById<WebView>(R.id.voiceAssistantWebView)
		webView.webViewClient = object : WebViewClient() {
			override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
				// Only the URL path is tested, so query parameters can never trigger completion; a
				// null path becomes the string "null", which matches neither marker.
				if (isAuthorizedUrl(request.url.path.toString())) {
					setResult(Activity.RESULT_OK)
					finish()
					// The flag defaults to false when absent, so the completion screen is shown
					// unless the caller explicitly marked this as onboarding.
					if (!intent.getBooleanExtra(ONBOARDING_KEY, false)) {
						startActivity(VoiEnrollmentCompleteActivity.createIntent(this@VoiceAssistantEnrollmentActivity, intent.getStringExtra(ENROLLMENT_TITLE_KEY) ?: ""))
					}
				}
				// The default result is returned even after an authorized match, so the WebView
				// still goes on to load that URL while the activity finishes.
				return super.shouldOverrideUrlLoading(view, request)
			}
		}
		// Every page is requested with this fixed user agent instead of the WebView default, and
		// with JavaScript on.
		webView.settings.apply {
			userAgentString = "Mozilla/5.0 (Linux; Android 10; Pixel 4 XL) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/79.0.3945.136 Mobile Safari/537.36"
			javaScriptEnabled = true
		}
		webView.loadUrl(enrollmentUrl)
	}

	override fun onBackPressed() {
		super.onBackPressed()

		if (resources.getBoolean(R.bool.hasBottomNavigation)) {
			// This is the mirror of the entry animation in onCreate, so the screen slides back out
			// the way it came in.
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.voice_assistant_enrollment_activity)
		if (resources.getBoolean(R.bool.hasBottomNavigation)) {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
		}
		title = intent.getStringExtra(ENROLLMENT_TITLE_KEY) ?: throw IllegalArgumentException("Title is required")
		val enrollmentUrl = intent.getStringExtra(ENROLLMENT_URL_KEY)
				?: throw IllegalArgumentException("URL is required")
		setTitle(title)
		loadEnrollmentUrl(enrollmentUrl)
	}

	/**
	 * No presenter is used; the screen works only from its intent extras and the WebView.
	 */
	override fun createPresenter(): PresenterLifecycle? {
		return null
	}
}
