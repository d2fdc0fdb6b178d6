/*
 * Provides a common ViewModel base that owns Rx subscriptions and the LiveData channels that
 * screens observe for messages, loading, back presses, closing and error dialogs. Subclasses
 * subscribe through safeSubscribe, which stores each Disposable in one CompositeDisposable that
 * onCleared clears, and they report text through showError. The getters expose read-only LiveData
 * views of the mutable holders kept private here.
 */
package com.prilenia.uipro.base

import android.app.Application
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilenia.viewmodel.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set in onCleared so callers can tell that the model has finished.
     */
    private var isCleared = false
    /**
     * Created on first use; clear() in onCleared disposes every stored subscription and leaves the
     * composite usable.
     */
    private val disposables by lazy { CompositeDisposable() }

    private val error: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Starts at false, so observers get a defined value before any setIsLoading call.
     */
    private val isLoading = SingleLiveEvent<Boolean>().apply {
        value = false
    }
    private val closeView = SingleLiveEvent<Boolean>()
    private var isBackPressed = SingleLiveEvent<Boolean>()
    private val errorDialog = MutableLiveData<String>()

    /**
     * The Application held by AndroidViewModel, used by subclasses for resources and file paths.
     */
    protected val appContext: Application
        get() = getApplication()

    fun error(): LiveData<String> {
        return error
    }

    fun isLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun isBackPressed(): LiveData<Boolean> {
        return isBackPressed
    }

    fun getCloseView() : LiveData<Boolean> {
        return closeView
    }

    /**
     * postValue lets this be called off the main thread, and the value is delivered later on the
     * main thread.
     */
    fun closeView() {
        closeView.postValue(true)
    }

    fun errorDialog(): LiveData<String> {
        return errorDialog
    }

    fun isCleared(): Boolean {
        return isCleared
    }

    protected fun getString(@StringRes resourceId: Int): String {
        return appContext.getString(resourceId)
    }

    protected fun getString(@StringRes resourceId: Int, vararg formatArgs: String): String {
        return appContext.getString(resourceId, *formatArgs)
    }

    protected fun getResources(): Resources {
        return appContext.resources
    }

    protected fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(appContext, resId)
    }

    /**
     * Both callbacks are optional; on error, the caller's handler runs first and then the message
     * is logged, and subscribing with an error consumer keeps Rx from raising the error as
     * unhandled.
     */
    protected fun safeSubscribe(completable: Completable, onComplete: (() -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) {
        disposables.add(
                completable.subscribe(
                        { onComplete?.invoke() },
                        {
                            onError?.invoke(it)
                            Timber.e("Error: " + it.message)
                        }
                )
        )
    }

    /**
     * Works like the Completable form, but it logs the whole throwable with its stack trace, and
     * it is public so that callers outside subclasses can use it.
     */
    fun <T> safeSubscribe(observable: Observable<T>, onNext: ((T) -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) {
        disposables.add(
                observable.subscribe(
                        { onNext?.invoke(it) },
                        {
                            onError?.invoke(it)
                            Timber.e(it)
                        }
                )
        )
    }

    protected fun <T> safeSubscribe(single: Single<T>, onSuccess: ((T) -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) {
        disposables.add(
                single.subscribe(
                        { onSuccess?.invoke(it) },
                        {
                            onError?.invoke(it)
                            Timber.e(it)
                        }
                )
        )
    }

    /**
     * These extension forms compile to the same JVM signatures as the member overloads above,
     * because the receiver becomes the first parameter, so JvmName gives them distinct names.
     */
    @JvmName("safeSubscribeCompletable")
    protected fun Completable.safeSubscribe(onComplete: (() -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) =
            this@BaseViewModel.safeSubscribe(this, onComplete, onError)

    @JvmName("safeSubscribeObservable")
    protected fun <T> Observable<T>.safeSubscribe(onNext: ((T) -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) =
            this@BaseViewModel.safeSubscribe(this, onNext, onError)

    @JvmName("safeSubscribeSingle")
    protected fun <T> Single<T>.safeSubscribe(onSuccess: ((T) -> Unit)? = null, onError: ((throwable: Throwable) -> Unit)? = null) =
            this@BaseViewModel.safeSubscribe(this, onSuccess, onError)


    /**
     * Disposes all safeSubscribe subscriptions, so their callbacks stop reaching a cleared model.
     */
    override fun onCleared() {
        disposables.clear()
        isCleared = true
        super.onCleared()
    }

    fun showError(@StringRes errorResId: Int) {
        showError(getString(errorResId))
    }

    /**
     * Null is ignored. setValue requires the main thread, unlike closeView and
     * setErrorDialogMessage, which post.
     */
    fun showError(message: String?) {
        if (message != null) {
            error.value = message
        }
    }


    fun setIsBackPressed(backPressed: Boolean) {
        this.isBackPressed.value = backPressed
    }

    fun setIsLoading(loading: Boolean) {
        this.isLoading.value = loading
    }

    fun setErrorDialogMessage(@StringRes errorResId: Int) {
        setErrorDialogMessage(getString(errorResId))
    }

    /**
     * Posts even null, which observers receive as a value.
     */
    fun setErrorDialogMessage(message: String?) {
        errorDialog.postValue(message)
    }
}
