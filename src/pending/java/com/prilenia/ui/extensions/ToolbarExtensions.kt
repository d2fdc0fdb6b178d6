package com.prilenia.ui.extensions

import android.view.View
import androidx.annotation.StringRes
import com.prilenia.databinding.ScheduleBackTitleBarBinding

/**
 * Shows [titleRes] as the bar's title (none when null); a tap on the back icon calls
 * [onNavigationClick]; [showNavigation] shows or hides that icon.
 */
fun ScheduleBackTitleBarBinding.setupToolbar(@StringRes titleRes: Int?, onNavigationClick: () -> Unit,
                                             showNavigation: Boolean) {
    setupTitleToolbar(this, titleRes?.let { root.context.getString(it) }, onNavigationClick, showNavigation)
}

/** The same for a bar given as argument. */
fun setupToolbar(bar: ScheduleBackTitleBarBinding, @StringRes titleRes: Int?, onNavigationClick: () -> Unit,
                 showNavigation: Boolean) {
    bar.setupToolbar(titleRes, onNavigationClick, showNavigation)
}

/** Shows [title] as the bar's title; a tap on the back icon calls [onNavigationClick]. */
fun setupTitleToolbar(bar: ScheduleBackTitleBarBinding, title: String?, onNavigationClick: () -> Unit,
                      showNavigation: Boolean) {
    bar.titleText.text = title
    bar.icon.visibility = if (showNavigation) View.VISIBLE else View.GONE
    bar.icon.setOnClickListener { onNavigationClick() }
}
