/*
 * Turns a string resource, text, Throwable or other object into text and shows it as a toast. The
 * many public names funnel into show (short duration) or showError (long duration), and both end
 * in toast. toast drops empty text and, off the main thread, posts to a Handler on the main
 * looper. showError and showDebugMessage also log the text through Timber, and the debug variant
 * only shows a toast when the app is debuggable. Each call reads the application context from the
 * application class.
 */
package com.prilenia.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.prilenia.application.HomeAutomationApplication
import timber.log.Timber

/**
 * Shows short messages to the user as toasts, from any thread. Texts may be given as string
 * resources (also boxed, as Integer) or as objects (a Throwable shows its message). The debug
 * variants show only in a debuggable build.
 */
object Toaster {

    /**
     * The Handler is created only on first use and is bound to the main looper, so anything posted
     * to it runs on the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(@StringRes resId: Int) = toast(text(resId), Toast.LENGTH_SHORT)

    /**
     * A boxed Integer, such as one passed from Java, lands in this overload, and text() still
     * resolves it as a string resource.
     */
    @JvmStatic
    fun show(message: Any?) = toast(text(message), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showMessage(message: Any?) = show(message)

    @JvmStatic
    fun showMessageResource(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showText(message: Any?) = show(message)

    @JvmStatic
    fun showTextRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showTextResource(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToast(message: Any?) = show(message)

    @JvmStatic
    fun showToastResource(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showInfo(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun d(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showError(@StringRes resId: Int) = toast(text(resId), Toast.LENGTH_LONG)

    @JvmStatic
    fun showError(error: Any?) {
        // The logged text is the same text that is shown. A null error logs an empty line but
        // shows no toast, because toast skips empty text.
        Timber.e("%s", text(error))
        toast(text(error), Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showErrorMessage(@StringRes resId: Int) = showError(resId)

    @JvmStatic
    fun e(error: Any?) = showError(error)

    @JvmStatic
    fun error(error: Any?) = showError(error)

    /** A response text that carries an error is shown as an error. */
    @JvmStatic
    fun showResponseError(response: String?) = showError(response)

    @JvmStatic
    fun showDebug(message: Any?) = showDebugMessage(message)

    @JvmStatic
    fun showDebugMessage(message: Any?) {
        Timber.d("%s", text(message))
        // Checks the FLAG_DEBUGGABLE bit of the application info.
        if (isDebuggable()) {
            show(message)
        }
    }

    private fun context(): Context = HomeAutomationApplication.appContext

    private fun isDebuggable(): Boolean =
        (context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private fun text(@StringRes resId: Int): CharSequence = context().getText(resId)

    /**
     * A Throwable without a message falls back to its toString. Null becomes empty text, which
     * toast then drops.
     */
    private fun text(message: Any?): CharSequence = when (message) {
        is CharSequence -> message
        is Int -> context().getText(message)
        is Throwable -> message.message ?: message.toString()
        null -> ""
        else -> message.toString()
    }

    private fun toast(text: CharSequence, duration: Int) {
        // Returns early on empty text, so a null message or an empty resource string shows
        // nothing.
        if (text.isEmpty()) {
            return
        }
        // Comparing the current thread's looper with the main looper tells whether the toast can
        // be shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context(), text, duration).show()
        } else {
            // The text is already resolved on the calling thread; only creating and showing the
            // toast moves to the main thread.
            mainHandler.post { Toast.makeText(context(), text, duration).show() }
        }
    }
}
