/*
 * Drawer screen that hosts SelectControllerFragment for picking a controller. When the
 * guide-and-video resource flag is on, onCreate fetches controller video URLs and reveals the
 * video and product-guide buttons from the response. The subscription is released in onDestroy.
 * Both onCreate and onNewIntent pass the intent to handleIntent. If the intent carries detected
 * controller data whose key matches the current controller key, handleIntent loads the dashboard
 * start intent and launches it.
 */
package com.prilenia.ui8.controllers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.prilenia.appcompat.DrawerActivity
import com.prilenia.ui.listeners.ClickListener
import com.prilenia.ui8.controllers.select.SelectControllerFragment
import com.prilenia.ui8.videotutorial.VideoLinkUtils
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.utils.addcontroller.DetectedControllerData
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.info.VideoUrlResponse
import com.lordemex.data.utils.RxJavaUtils
import com.lordemex.domain.info.ContentType
import com.lordemex.domain.info.VideoUrlsUseCase
import rx.Subscription

class SelectControllerActivity : DrawerActivity() {
    private var selectFragment: SelectControllerFragment? = null
    private lateinit var addControllerGuideUrl: String
    private var subscription: Subscription? = null
    private var detectedControllerData: DetectedControllerData? = null

    private fun loadProductGuide() {
        subscription = VideoUrlsUseCase(ContentType.controller)
                .execute()
                .subscribe { response ->
                    if (response != null) {
                        response.showVideoButton()
                        // The guide button appears only if the first response has a product guide
                        // URL. An empty response shows the video button but no guide button.
                        response.firstOrNull()?.productGuide?.link?.url?.showGuideButton()
                    }
                }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return

        if (intent.hasExtra(detectedDataKey)) {
            detectedControllerData = intent.getParcelableExtra(detectedDataKey)

            // Only a detected controller matching the current controller key leads on to the
            // dashboard.
            if (Injection.provideControllerKey() == detectedControllerData?.controllerKey) {
                DashboardUtils.loadStartIntent(this)
                    .subscribe { startActivity(it) }
            }
        }
    }

    private fun String.showGuideButton() {
        // The URL is stored in a field, and the click handler reads the field when clicked.
        addControllerGuideUrl = this
        // The safe call means a layout without btnInfo simply shows no guide button.
        findViewById<View>(R.id.btnInfo)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val uri = Uri.parse(addControllerGuideUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                it.context.startActivity(intent)
            }
        }
    }

    private fun Iterable<VideoUrlResponse>.showVideoButton() {

        findViewById<View>(R.id.btnLinkToVideoView)?.apply {
            visibility = View.VISIBLE
            setOnClickListener(object : ClickListener() {
                override fun clickEvent(v: View) {
                    // The whole response list goes through excludeKitDevices before the video
                    // launch intent is built.
                    startActivity(VideoLinkUtils.createLaunchIntent(this@SelectControllerActivity, VideoLinkUtils.excludeKitDevices(this@showVideoButton)))
                }
            })
        }
    }

    override fun createContentFragment(): Fragment {
        // Reuses the fragment restored in onCreate, otherwise creates one and caches it so later
        // calls return the same instance.
        return selectFragment ?: SelectControllerFragment().also { selectFragment = it }
    }

    override fun getFragmentTag(): String {
        return "TAG_SELECT_FRAGMENT"
    }

    override fun getSelectedMenuIndex(): Int {
        return 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment under this
            // tag, which matches getFragmentTag, so the existing one is reused.
            selectFragment = supportFragmentManager.findFragmentByTag("TAG_SELECT_FRAGMENT") as SelectControllerFragment?
        }

        setTitle(R.string.ui7_general_ucase_controller)

        if (resources.getBoolean(R.bool.hasGuideAndVideoButtons)) {
            loadProductGuide()
        }

        // The launching intent is handled after the content and buttons are set up.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video URL subscription so its callback no longer touches this activity's
        // views.
        RxJavaUtils.unSubscribe(subscription)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent delivered to an existing instance gets the same detected-controller check as a
        // fresh launch.
        handleIntent(intent)
    }

    companion object {
        private const val detectedDataKey = "Controller_detected_data"
        /**
         * Gives other classes the extra key to use when adding detected controller data to an
         * intent.
         */
        fun getDetectedDataKey(): String = detectedDataKey
    }
}
