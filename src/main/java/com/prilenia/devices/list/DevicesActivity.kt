/*
 * Hosts the device list screen. It sets up the toolbar, finds the DevicesFragment, and can show a
 * "device added" notice in place of the toolbar. newIntent marks DEVICE_ADDED_TAG; onNewIntent
 * passes the query to the fragment, reloads it, and when the tag is set shows the notice and hides
 * it after 3000 ms or on tap. onCreate stores the language setting, and onResume restarts the
 * activity when that setting has changed and the refresh flag is on.
 */
package com.prilenia.devices.list

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.prilenia.activities.BaseActivity
import com.prilenia.menu.fragments.MenuFragment
import com.prilenia.ui.extensions.ViewExtensionsKt
import com.prilenia.util.FeatureFlags
import com.lordemex.android.R
import java.util.Timer
import java.util.TimerTask

class DevicesActivity : BaseActivity() {

    /**
     * Null until initViews finds it; every call through it is null-safe.
     */
    private var devicesFragment: DevicesFragment? = null
    private var toolbar: Toolbar? = null
    private var deviceAddedView: TextView? = null
    private lateinit var preferences: SharedPreferences
    private var language = "";

    override fun getMenuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentById(R.id.menuFragment) as MenuFragment?
    }

    override fun initViews() {
        super.initViews()
        devicesFragment =
            supportFragmentManager.findFragmentById(R.id.devicesFragment) as DevicesFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_devices)
        toolbar = findViewById(R.id.devices_toolbar)
        setSupportActionBar(findViewById(R.id.devices_toolbar))
        val title = toolbar?.findViewById<TextView>(R.id.toolbar_title)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        title?.setText(R.string.ui7_devices)
        // Runs after setContentView, because findFragmentById needs the inflated layout.
        initViews()

        preferences = getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

        // toString() turns a missing setting into the text "null"; onResume reads the current
        // value the same way.
        language = preferences.getString("SettingsLanguage", null).toString()

        deviceAddedView = findViewById<TextView>(R.id.deviceAddedTV)

        deviceAddedView?.let {
            it.setOnClickListener {
                setDeviceAddedVisible(false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without extras change nothing, not even the search query.
        if (intent.extras != null) {
            devicesFragment?.setSearchQuery(intent.extras?.getString("query"))
            devicesFragment?.reloadDevices()

            if (intent.getBooleanExtra("DEVICE_ADDED_TAG", false)) {
                setDeviceAddedVisible(true)

                scheduleNoticeHide()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        setIsInEditMode(false)
        setDevicesItemChecked()

        if (FeatureFlags.isLanguageRefreshEnabled()) {
            if (language != preferences.getString("SettingsLanguage", null).toString()) {

                // Keeps the current intent before finish so the restarted activity gets the same
                // extras.
                val intent = intent

                finish()
                recreateBottomNavigationWithNewLanguage()

                startActivity(intent)
            }

        }

    }

    /**
     * The notice and the toolbar are shown one at a time: e.g. true shows the notice and hides the
     * toolbar.
     */
    private fun setDeviceAddedVisible(isVisible: Boolean) {
        ViewExtensionsKt.setVisibleOrGone(deviceAddedView, isVisible)
        ViewExtensionsKt.setVisibleOrGone(toolbar, !isVisible)
    }

    private fun scheduleNoticeHide() {
        // Each call starts a new non-daemon Timer; its task runs on the timer thread, so the view
        // change is posted back with runOnUiThread.
        Timer(false).schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { setDeviceAddedVisible(false) }
            }
        }, 3000)
    }

    override fun scrollToTop() {
        devicesFragment?.scrollToTop()
    }

    override fun getSelectedMenuIndex() = 1

    companion object {

        @JvmStatic
        fun newIntent(context: Context, isDeviceAdded: Boolean): Intent {
            return Intent(context, DevicesActivity::class.java).apply {
                putExtra("DEVICE_ADDED_TAG", isDeviceAdded)
            }
        }

    }
}
