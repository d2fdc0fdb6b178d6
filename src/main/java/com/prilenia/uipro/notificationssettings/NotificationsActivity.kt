package com.prilenia.uipro.notificationssettings

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.prilenia.appcompat.DrawerActivity
import com.lordemex.android.R

/**
 * The notification settings screen, opened from the side menu and from the settings list.
 */
class NotificationsActivity : DrawerActivity() {

    override fun createContentFragment(): Fragment = NotificationsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.ui7_account_notifications)
    }

    /** The side menu's notifications entry. */
    override fun getSelectedMenuIndex(): Int = 36
}
