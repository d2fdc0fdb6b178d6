/*
 * Shows one banner alert at the top of the current activity's window and takes alerts down again.
 * Each show helper builds a concrete AlertView and passes it to createAlert, which first dismisses
 * every AlertView already on that activity's decor view and records the activity. show then sets
 * the title and adds the view to the decor. The activity reference lives in the companion object,
 * so all instances share it and dismissCurrent acts on it; because it is held weakly, show adds
 * nothing once the activity has been collected.
 */
package com.prilenia.base.views

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

class AlertManager private constructor() {

    /**
     * Set only by createAlert; show returns it whether or not it was actually added to the window.
     */
    private var alertView: AlertView? = null
    lateinit var context: Context

    /**
     * Null when no activity has been recorded or the weakly held one has been collected.
     */
    private val decorView: ViewGroup?
        get() {
            val activity = activityRef?.get() ?: return null

            return activity.window.decorView as ViewGroup
        }



    private fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        context = activity
    }

    /**
     * Returns the alert view even on the early exits, so callers only get null when no view was
     * ever set.
     */
    fun show(titleText: String): AlertView? {
        if (activityRef?.get() == null) {
            return alertView
        }
        val group = decorView ?: return alertView
        alertView?.setTitle(titleText)
        group.addView(alertView)
        return alertView
    }

    companion object {

        /**
         * Shared by every instance and overwritten by each createAlert, so it always points at the
         * activity of the most recent alert.
         */
        private var activityRef: WeakReference<Activity>? = null

        @JvmStatic
        fun hideAllAlerts(activity: Activity?) {
            val decor = activity?.window?.decorView as? ViewGroup

            decor?.let {
                for (i in 0..decor.childCount) {
                    // Only decor children that are AlertViews are considered, and only those still
                    // attached to a window (non-null token) get dismissed.
                    val view = (decor.getChildAt(i)) as? AlertView ?: continue
                    if (view.windowToken != null) {
                        view.dismiss()
                    }
                }
            }
        }

        @JvmStatic
        fun createAlert(activity: Activity, alertView: AlertView): AlertManager {
            val alertManager = AlertManager()
            // An older alert on the same activity starts its exit animation before the new one is
            // added, so alerts replace each other rather than stack.
            hideAllAlerts(activity)
            alertManager.setActivity(activity)
            alertManager.alertView = alertView
            return alertManager
        }

        @JvmStatic
        fun dismissCurrent() {
            activityRef?.get()?.let {
                hideAllAlerts(it)
            }
        }

        @JvmStatic
        fun showDoorbellAlert(activity: Activity?, cameraId: String, controllerId: String?, clickable: Boolean) {
            // A null activity is rejected with an exception instead of silently showing nothing.
            if (activity == null) {
                throw IllegalArgumentException("Activity cannot be null!")
            }
            val doorbellAlert = DoorbellAlertView(activity)
            doorbellAlert.cameraId = cameraId
            doorbellAlert.controllerId = controllerId
            doorbellAlert.alertClickable = clickable
            val alertView = createAlert(activity, doorbellAlert)
                    .show("Doorbell Rings...")
            // After 10000 ms the doorbell alert is fully dismissed, which also stops its ringing.
            alertView?.let {
                it.postDelayed({
                    it.dismiss()
                }, 10000L)
            }
        }

        @JvmStatic
        fun showTitleAlert(activity: Activity?, titleRes: Int, timed: Boolean) {
            if (activity == null) {
                throw IllegalArgumentException("Activity cannot be null!")
            }
            val text = activity.getString(titleRes)
            val alertView = createAlert(activity, LocalModeAlertView(activity)).show(text)
            // Timed title alerts are only silenced after 5000 ms; they stay on screen until
            // dismissed.
            if (alertView != null && timed) {
                alertView.postDelayed({
                    alertView.silence()
                }, 5000L)
            }
        }

        @JvmStatic
        fun showShortAlert(activity: Activity?, @StringRes titleRes: Int, timed: Boolean = false) {
            if (activity == null) {
                throw IllegalArgumentException("Activity cannot be null!")
            }
            val text = activity.getString(titleRes)
            val alertView = createAlert(activity, AlerterView(activity)).show(text)
                // Timed short alerts hide their options after 2000 ms rather than being removed.
                if (alertView != null && timed) {
                    alertView.postDelayed({
                        alertView.hideOptions()
                    }, 2000L)
                }

        }
    }
}
