/*
 * Base activity that injects its dependencies and wires a shared toolbar, side drawer and optional
 * bottom navigation bar. The boolean resource hasBottomNavigation picks the mode. With it set, the
 * menu button is hidden, the back button is shown and the drawer is locked closed. Without it, the
 * drawer menu is used and back navigation slides. The view fields stay null until initViews looks
 * them up, and every method that touches them uses safe calls, so earlier calls do nothing. Tab
 * taps log an analytics event and start the target activity without a transition, and a keyboard
 * listener hides the bar while the keypad is open.
 */
package com.prilenia.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prilenia.localization.MenuController
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.devices.list.DevicesActivity
import com.prilenia.menu.fragments.MenuFragment
import com.prilenia.ui.extensions.ColorExtensionsKt.getColorCompat
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker
import com.prilenia.ui8.dashboard.actions.DevicesEvent
import com.prilenia.ui8.dashboard.actions.HomeDashboardMenuEvent
import com.prilenia.ui8.dashboard.actions.MenuMoreEvent
import com.prilenia.ui8.dashboard.actions.ScenesEvent
import com.prilenia.ui8.scenes.list.ScenesActivity
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity
import com.prilenia.uipro.dashboard.DashboardActivity
import com.prilenia.uipro.dashboard.utils.DashboardUtils
import com.prilenia.uipro.moremenu.NavigationMoreActivity
import com.lordemex.android.R
import com.lordemex.data.persistence.SharedPreferenceFixedPersister
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

@SuppressLint("Registered")
abstract class BaseActivity : BaseContractActivity(), MenuController, HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    protected var backView: View? = null
    private var titleTextView: TextView? = null
    private var drawerLayout: DrawerLayout? = null
    private var bottomNavigationView: BottomNavigationView? = null
    private var separatingLine: View? = null
    private var mainLayout: ConstraintLayout? = null
    private val fixedPersister = SharedPreferenceFixedPersister
    /**
     * Read once when the instance is built; any stored value other than the exact string "true",
     * including a missing one, counts as off. A later change to the preference has no effect on an
     * activity that already exists.
     */
    private val isFullScreenActivated = fixedPersister[SharedPreferenceFixedPersister.Keys.FullScreenActivated] == "true"
    /**
     * While true, the keyboard listener in onCreate leaves the bottom bar's visibility untouched.
     */
    private var isInEditMode = false

    protected open fun getDrawerLayout(): DrawerLayout? {
        return drawerLayout
    }

    open fun setIsInEditMode(isInEditMode: Boolean) {
        this.isInEditMode = isInEditMode
    }

    interface OnHelpButtonClickListener {
        fun onHelpButtonClick(view: View)
    }

    interface OnInfoButtonClickListener {
        fun onInfoButtonClick(view: View)
    }

    /**
     * Subclasses return a non-null listener to have the help button shown; the check happens when
     * setupHelpButton runs from initViews.
     */
    protected open val helpButtonClickListener: OnHelpButtonClickListener?
        get() = null

    protected open val infoButtonClickListener: OnInfoButtonClickListener?
        get() = null

    open fun getMenuFragment(): MenuFragment? = null

    /**
     * In drawer mode this and the three methods below do nothing.
     */
    protected open fun setHomeItemChecked() {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) setBottomNavigationCheckedItem(R.id.homeId)
    }

    protected open fun setDevicesItemChecked() {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) setBottomNavigationCheckedItem(R.id.devicesId)
    }

    protected open fun setScenesItemChecked() {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) setBottomNavigationCheckedItem(R.id.scenesId)
    }

    protected open fun setMoreItemChecked() {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) setBottomNavigationCheckedItem(R.id.moreId)
    }

    protected open fun setBackButtonNotVisible() {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) backView?.visibility = View.GONE
    }

    /**
     * The bar and its separator line always get the same visibility so they stay in step; the
     * keyboard listener in onCreate drives this.
     */
    open fun setBottomNavigationVisibility(visibility: Int) {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            bottomNavigationView?.visibility = visibility
            separatingLine?.visibility = visibility
        }
    }

    fun setToolbarGrayBackground() {
        mainLayout?.setBackgroundColor(getColorCompat(resources, R.color.set_point_gray))
    }

    /**
     * If the menu has no item with this id, findItem gives null and nothing is checked.
     */
    private fun setBottomNavigationCheckedItem(itemId: Int) {
        if (resources.getBoolean(R.bool.hasBottomNavigation)) bottomNavigationView?.menu?.findItem(itemId)?.isChecked = true
    }

    /**
     * The listener getter is read again at click time, so an override that returns a different
     * object later is the one that gets called.
     */
    protected open fun setupInfoButton() {
        if (infoButtonClickListener != null) {
            findViewById<View>(R.id.infoButton)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { view ->
                    if (infoButtonClickListener != null) infoButtonClickListener?.onInfoButtonClick(view)
                }
            }
        }
    }

    protected open fun setupHelpButton() {
        if (helpButtonClickListener != null) {
            findViewById<View>(R.id.helpButton)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { view ->
                    if (helpButtonClickListener != null) helpButtonClickListener?.onHelpButtonClick(view)
                }
            }
        }
    }

    private fun setupBottomNavigation() {
        bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            val currentClassName = javaClass.simpleName
            // Tapping the tab of the activity already on screen only calls scrollToTop. No new
            // activity starts and no analytics event is logged. Both dashboard activities count as
            // the home tab.
            if (((this is DashboardActivity) && item.itemId == R.id.homeId) ||
                    ((this is CustomDashboardActivity) && item.itemId == R.id.homeId) ||
                    ((this is DevicesActivity) && item.itemId == R.id.devicesId) ||
                    ((this is ScenesActivity) && item.itemId == R.id.scenesId) ||
                    ((this is NavigationMoreActivity) && item.itemId == R.id.moreId)) {

                scrollToTop()
                return@setOnNavigationItemSelectedListener true
            }

            when (item.itemId) {
                R.id.homeId -> {
                    analyticsManager.logEvent(HomeDashboardMenuEvent)
                    // The start intent comes from loadStartIntent, and the activity is started
                    // inside the subscribe callback once that intent is emitted.
                    DashboardUtils.loadStartIntent(this).subscribe {
                        startActivity(it)
                        overridePendingTransition(0, 0)
                    }
                }
                R.id.devicesId -> {
                    analyticsManager.logEvent(DevicesEvent)
                    startNewActivity(DevicesActivity::class.java)
                    overridePendingTransition(0, 0)
                }
                R.id.scenesId -> {
                    analyticsManager.logEvent(ScenesEvent)
                    startNewActivity(ScenesActivity::class.java)
                    overridePendingTransition(0, 0)
                }
                else -> {
                    analyticsManager.logEvent(MenuMoreEvent)
                    startNewActivity(NavigationMoreActivity::class.java)
                    overridePendingTransition(0, 0)
                }

            }
            // Returning true lets the tapped item show as selected.
            true
        }
    }

    open fun recreateBottomNavigationWithNewLanguage() {
        // Posted to the UI thread so a language change reported from another thread can still
        // recreate the activity.
        runOnUiThread { recreate() }
    }

    /**
     * No-op by default; tab activities override it to react to a reselected tab.
     */
    protected open fun scrollToTop() {

    }

    /**
     * -1 reports that no drawer menu entry is selected unless a subclass says otherwise.
     */
    override fun getSelectedMenuIndex(): Int {
        return -1
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsManager and androidInjector are
        // already set when restored fragments ask for them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            // Runs on every layout pass of the window, so the bar follows the keypad as it opens
            // and closes.
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)

                val screenHeight: Int = window.decorView.rootView.height
                // Space below the visible frame. For example, with a 2000 px root and a visible
                // bottom of 1200, keypadHeight is 800, above 15% (300), so the bar hides. With a
                // bottom of 1900 it is 100, so the bar shows.
                val keypadHeight: Int = screenHeight - r.bottom

                // In full-screen or edit mode the bar keeps whatever visibility it already has.
                if (!isFullScreenActivated && !isInEditMode) {
                    if (keypadHeight > screenHeight * 0.15) {
                        // The keypad is probably shown
                        setBottomNavigationVisibility(View.GONE)
                    } else {
                        // The keypad is probably hidden
                        setBottomNavigationVisibility(View.VISIBLE)
                    }
                }
            }
        }

    }

    /**
     * Both title overloads also copy the title into the custom toolbar text view when it exists.
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        titleTextView?.setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        titleTextView?.text = title
    }

    protected open fun initViews() {
        mainLayout = findViewById(R.id.menuBar)
        drawerLayout = findViewById(R.id.drawer_layout)
        titleTextView = findViewById(R.id.titleTextView)
        val menuButton = findViewById<View>(R.id.menuButton)
        backView = findViewById(R.id.backButton)
        // Inside the lambda, super refers to this class's parent, so this override of
        // onBackPressed and any subclass override are skipped.
        backView?.setOnClickListener { super.onBackPressed() }
        menuButton?.setOnClickListener { openMenu() }
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        separatingLine = findViewById(R.id.separatingLine1)

        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            menuButton?.visibility = View.GONE
            backView?.visibility = View.VISIBLE
            bottomNavigationView?.visibility = if (isFullScreenActivated) View.GONE else View.VISIBLE
            separatingLine?.visibility = if (isFullScreenActivated) View.GONE else View.VISIBLE

            // Clearing the tint list shows the menu icons in their own drawable colors instead of
            // the theme tint.
            bottomNavigationView?.itemIconTintList = null
            // Locking closed keeps the user from swiping the drawer open while the bottom bar is
            // used.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            // The tab listener is attached only in this mode.
            setupBottomNavigation()
        } else {
            // The back button is hidden only when a menu button exists to replace it.
            if (menuButton != null) {
                menuButton.visibility = View.VISIBLE
                backView?.visibility = View.GONE
            }
            bottomNavigationView?.visibility = View.GONE
            separatingLine?.visibility = View.GONE
        }

        setupHelpButton()
        setupInfoButton()
    }

    /**
     * The slide-out animation applies only in drawer mode; bottom-bar screens switch without it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
        }
    }

    /**
     * With clearTask, the new activity becomes the root of a fresh task and the existing back
     * stack is dropped. By default it is simply pushed on top.
     */
    protected open fun startNewActivity(newActivity: Class<*>, clearTask: Boolean = false) {
        val intent = Intent(this, newActivity)
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    open fun openMenu() {
        drawerLayout?.openDrawer(Gravity.START)
    }

    /**
     * Closes every open drawer, not just the start-side one that openMenu opens.
     */
    override fun closeMenu() {
        drawerLayout?.closeDrawers()
    }
}
