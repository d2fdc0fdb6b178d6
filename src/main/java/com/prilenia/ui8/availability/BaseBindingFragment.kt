/*
 * Base fragment that inflates a data-binding layout, binds a lazily obtained view model into it,
 * and forwards the fragment's start, resume, pause, stop, save and restore callbacks to that view
 * model. Subclasses supply the layout id and the view model class. The view model's viewControls
 * LiveData is observed from onCreateView, and each NavCommand it emits goes to a NavigatorImpl
 * built from the host activity. The same view model object is also exposed to subclasses through
 * the contract type.
 */
package com.prilenia.ui8.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.prilenia.ui8.base.viewmodel.BaseViewModel
import com.prilenia.ui8.markers.MarkerInterface
import com.prilenia.ui8.databinding.DataBindingComponentImpl
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModel
import com.prilenia.ui8.navigation.NavCommand
import com.prilenia.ui8.navigation.NavigatorImpl
import io.reactivex.disposables.CompositeDisposable

@Suppress("PackageVisibilityCheck")
abstract class BaseBindingFragment<Bind : ViewDataBinding, VM : BaseViewModel,
        VmContract : MarkerInterface> : Fragment() {
    @Suppress("PropertyName")
    private lateinit var binding: Bind
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun getPresenter(): NavigatorImpl = presenter

    @get:JvmName("lazyPresenter")
    private val presenter: NavigatorImpl by lazy {
        NavigatorImpl(activity as? AppCompatActivity)
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModelClass(): Class<VM>

    /**
     * Scoped to this fragment's ViewModelStore, so every call returns the same instance for as
     * long as that store lives.
     */
    private val viewModelHolder: VM by lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }

    private fun getViewModel() = viewModelHolder

    private val contractHolder: VmContract by lazy {
        // Same object as the view model, viewed through the contract type and resolved only when
        // contract is first read.
        getViewModel() as VmContract
    }

    protected val contract: VmContract
        get() = contractHolder

    protected val disposables = CompositeDisposable()

    private val atomViewModel by viewModels<AtomWifiStepViewModel>()

    @Suppress("unused")
    private val secondaryPresenter: NavigatorImpl by lazy {
        NavigatorImpl(activity as? AppCompatActivity)
    }

    override fun onDetach() {
        super.onDetach()
        // Once disposed, a CompositeDisposable disposes anything added later at once, so
        // subscriptions added after detach do not stay active.
        disposables.dispose()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation; it removes earlier observers first, so repeated onCreateView
        // calls never stack duplicate navigation observers.
        observeViewModel()
        // Sets the process-wide default component so that this inflation and any later ones use
        // DataBindingComponentImpl.
        DataBindingUtil.setDefaultComponent(DataBindingComponentImpl())
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        with(binding) {
            setVariable(getBindingVariableId(), getViewModel())
            // Flushes the view model values into the views synchronously, so the returned root is
            // already populated; the lifecycle owner then lets LiveData in the layout keep it
            // updated.
            executePendingBindings()
            lifecycleOwner = this@BaseBindingFragment
        }
        // Called on every view creation, not only the first.
        getViewModel().initializeOrResume()
        return binding.root
    }

    @CallSuper
    override fun onPause() {
        getViewModel().prepare()
        super.onPause()
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The bundle is null on first creation, so state is restored only after a recreation.
        if (savedInstanceState != null) {
            getViewModel().restoreState(savedInstanceState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        getViewModel().onActivityResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getViewModel().saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        getViewModel().onActivityStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        getViewModel().onActivityStop()
    }

    // Data binding variable id that receives the view model
    private fun getBindingVariableId() = 32

    private fun observeViewModel() {
        getViewModel().viewControls.removeObservers(this)
        getViewModel().viewControls.observe(this) {
            handleState(this, it)
        }
    }

    private fun handleState(fragment: BaseBindingFragment<*, *, *>, navStateCommand: NavCommand) {
        with(fragment) {
            // Goes through getPresenter(), so a subclass override changes where every navigation
            // command is sent.
            getPresenter().navigate(navStateCommand)
        }
    }
}
