/*
 * Serves as the base fragment for presenter-backed screens. It creates its presenter lazily
 * through createViewModel, saves and restores it with ViewStateUtils, and passes resume, pause and
 * destroy on to it. MainView calls go to two collaborators resolved on attach: a
 * MessageAndProgressView for progress and short messages, and a host MainView for titles, sticky
 * messages, navigation and network state. Both are nulled on detach, so calls made while detached
 * are dropped. Titles are remembered and re-sent on resume.
 */
package com.prilenia.presenter

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.prilenia.dialog.MessageAndProgressView
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.core.viewmodel.ViewStateUtils
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<T : PresenterLifecycle> : Fragment(),
        MainView {
    private var messageDisplay: MessageAndProgressView? = null
    private var host: MainView? = null
    /**
     * Setting one of these never clears the other, so text wins on resume. For example,
     * setTitle("A") then setTitle(resId) shows resId now, but onResume re-sends "A".
     */
    private var pendingTitle: CharSequence? = null
    private var pendingTitleResId: Int? = null

    // Re-applies the last title that was set, preferring the text over the resource id
    private fun updateTitle() {
        pendingTitle?.let {
            setTitle(it)
        } ?: run {
            pendingTitleResId?.let {
                setTitle(it)
            }
        }
    }

    /**
     * Cleared in onDestroyView, onDetach and onDestroy, while pauseDisposables is cleared only in
     * onPause.
     */
    private val destroyDisposables = CompositeDisposable()
    private val pauseDisposables = CompositeDisposable()
    protected abstract fun createViewModel(): T?
    val viewModel by lazy {
        createViewModel()
    }

    /**
     * Returns the same cached instance as viewModel.
     */
    val presenter: T?
        get() = viewModel

    /** The activity this fragment is attached to, or null while detached. */
    val hostActivity: FragmentActivity?
        get() = activity

    override fun setTitle(newTitle: CharSequence?) {
        pendingTitle = newTitle
        host?.setTitle(newTitle)
    }

    override fun setTitle(resId: Int) {
        pendingTitleResId = resId
        host?.setTitle(resId)
    }

    override fun showProgressBar(show: Boolean) {
        messageDisplay?.showProgressBar(show)
    }

    override fun showProgressBar(show: Boolean, cancelable: Boolean) {
        messageDisplay?.showProgressBar(show, cancelable)
    }

    override fun showProgressBar(
            show: Boolean, @StringRes messageId: Int) {
        messageDisplay?.showProgressBar(show, messageId)
    }

    override fun showProgressBar(show: Boolean, @StringRes messageId: Int, showProgress: Boolean) {
        messageDisplay?.showProgressBar(show, messageId, showProgress)
    }

    override fun showMessage(@StringRes messageId: Int) {
        messageDisplay?.showMessage(messageId)
    }

    override fun showMessageManualDismiss(@StringRes messageId: Int) {
        messageDisplay?.showMessageManualDismiss(messageId)
    }

    override fun showStickyMessage(@StringRes messageId: Int) {
        host?.showStickyMessage(messageId)
    }
/**
 * Collaborators are resolved again on every attach, which runs before onCreate.
 */
override fun onAttach(context: Context) {
    super.onAttach(context)
        messageDisplay = FragmentUtils.getProgressListener(this@BaseFragment)
        host = FragmentUtils.getPresenter(this@BaseFragment)
}

    override fun hideStickyMessage() {
        host?.hideStickyMessage()
    }

    override fun openControllersScreen() {
        host?.openControllersScreen()
    }

    override fun openLoginScreen() {
        host?.openLoginScreen()
    }

    override fun onControllerNetworkChanged(isOn2G: Boolean) {
        host?.onControllerNetworkChanged(isOn2G)
    }

    override fun displayMachineState() {
        host?.displayMachineState()
    }

    /**
     * The presenter state is written before the superclass saves its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        ViewStateUtils.saveState(outState, viewModel)
        super.onSaveInstanceState(outState)
    }

    /**
     * savedInstanceState is null on first creation. Touching viewModel here creates the presenter
     * during onCreate, so any arguments it reads must already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewStateUtils.restoreState(savedInstanceState, viewModel)
    }

    override fun onDetach() {
        messageDisplay = null
        host = null
        destroyDisposables.clear()
        super.onDetach()
    }

    /**
     * clearData runs once, at destroy, on the presenter created earlier in onCreate.
     */
    override fun onDestroy() {
        destroyDisposables.clear()
        viewModel?.clearData()
        super.onDestroy()
    }

    override fun onDestroyView(){
        destroyDisposables.clear()
        super.onDestroyView()
    }

    /**
     * The presenter is told the view has resumed before the remembered title is re-applied.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.onViewResumed()
        updateTitle()
    }

    /**
     * Pause-scoped subscriptions are dropped after the presenter is notified.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.onViewPaused()
        pauseDisposables.clear()
    }

}
