package com.prilenia.util

import androidx.annotation.StringRes
import timber.log.Timber

/**
 * The app's log: messages go to Timber. [e] also shows the error to the user, and the show*
 * methods and [toaster] show messages as toasts (see [Toaster]).
 */
object Logger {

    @JvmField
    val toaster: Toaster = Toaster

    /** Logs an error and shows it to the user. */
    @JvmStatic
    fun e(message: Any?) {
        if (message is Throwable) {
            Timber.e(message)
        } else {
            Timber.e("%s", message)
        }
        toaster.e(message)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic
    fun d(message: Any?) {
        if (message is Throwable) {
            Timber.d(message)
        } else {
            Timber.d("%s", message)
        }
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun show(@StringRes resId: Int) = toaster.show(resId)

    @JvmStatic
    fun show(message: Any?) = toaster.show(message)

    @JvmStatic
    fun showMessage(message: Any?) = toaster.showMessage(message)

    @JvmStatic
    fun showMessage(@StringRes resId: Int) = toaster.showMessage(resId)

    @JvmStatic
    fun showMessageRes(@StringRes resId: Int) = toaster.showMessage(resId)

    @JvmStatic
    fun showToast(message: Any?) = toaster.showToast(message)

    @JvmStatic
    fun showToastResource(@StringRes resId: Int) = toaster.showToast(resId)

    @JvmStatic
    fun showError(error: Any?) = toaster.showError(error)
}
