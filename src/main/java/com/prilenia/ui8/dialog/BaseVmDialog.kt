package com.prilenia.ui8.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.prilenia.ui8.base.viewmodel.BaseViewModel
import com.prilenia.ui8.dashboard.actions.CrashReporter
import com.prilenia.viewmodel.SingleLiveEvent
import java.util.Locale

/**
 * Base class for all [BaseViewModel] powered dialogs.
 * [VM] - type that associated with dialog
 */
abstract class BaseVmDialog<VM : BaseViewModel> : BaseDialogFragment() {

    /**
     * The owner kind is stored in the arguments as an Int so initViewModel can find the view model
     * store again after recreation.
     */
    companion object OwnerTypeResolver {
        private const val OWNER_ACTIVITY = 1
        private const val OWNER_FRAGMENT = 2
        private const val OWNER_THIS = 0

        @JvmStatic
        protected fun resolveOwnerType(owner: LifecycleOwner?): Int {
            return when (owner) {
                // Null means the dialog uses its own view model store.
                null -> OWNER_THIS
                is FragmentActivity -> OWNER_ACTIVITY
                is Fragment -> OWNER_FRAGMENT
                else -> throw RuntimeException("Unknown lifecycle owner")
            }
        }
    }

    /**
     * Interface that required for dialog close signal communication
     */
    @Suppress("PackageVisibilityCheck")
    interface DismissSignalHost {
        /**
         * When you get this signal, please dismiss your dialog
         */
        val dismissSignal: SingleLiveEvent<Boolean>

        /**
         * Requests the dialog to be dismissed through [dismissSignal]
         */
        fun dismiss() {
            // Emits the signal so the observing dialog dismisses itself.
            dismissSignal.value = true
        }
    }

    /**
     * ViewModel class read from the arguments
     */
    lateinit var provideViewModel: Class<VM>

    /**
     * ViewModel that associated with this dialog
     */
    lateinit var viewModel: VM

    /**
     * Fabric method for dialog creating
     */
    @Suppress("PackageVisibilityCheck")
    abstract class VmDialogBuilder<VM : BaseViewModel> {
        /**
         * Sets the lifecycle owner whose view model store provides the dialog's ViewModel
         */
        fun withOwner(owner: LifecycleOwner) : VmDialogBuilder<VM> {
            setOwner(owner)
            return this
        }

        /**
         * Sets the ViewModel class and the key of the property observed for dismissing
         */
        fun withViewModel(vm: Class<VM>, observableFieldKey: String?) : VmDialogBuilder<VM> {
            setViewModelClass(vm)
            setTag(observableFieldKey)
            return this
        }

        @Throws(IllegalArgumentException::class)
        protected abstract fun createDialog(): BaseVmDialog<out VM>

        //Key of the observed ViewModel property, not the tag used in DialogFragment.show method
        private var tag: String? = null

        private var vmClass: Class<VM>? = null

        private var owner: LifecycleOwner? = null

        private var cancelable: Boolean = true

        private var defaultTag: String = "DefaultDialogTag"

        fun getTag() = tag

        fun getViewModelClass() = vmClass

        fun getOwner() = owner

        fun isCancelable() = cancelable

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun withCancelable(cancelable: Boolean) : VmDialogBuilder<VM> {
            setCancelable(cancelable)
            return this
        }

        fun setTag(tag: String?) {
            this.tag = tag
        }

        fun setViewModelClass(vmClass: Class<VM>?) {
            this.vmClass = vmClass
        }

        fun setOwner(owner: LifecycleOwner?) {
            this.owner = owner
        }

        /**
         * Build dialog and show it
         */
        fun show(manager: FragmentManager, tag: String = defaultTag): BaseVmDialog<out VM>? {
            // Arguments check happens in createDialog; an IllegalArgumentException is logged and
            // its result returned instead of a dialog.
            try {
                val dialog = createDialog()
                dialog.isCancelable = isCancelable()

                // observableKey is set after show; that still works because show only commits a
                // transaction, and initViewModel reads the key later during view creation.
                dialog.show(manager, tag)

                getTag()?.let {
                    dialog.observableKey = it
                }

                return dialog
            } catch (ex: IllegalArgumentException) {
                return CrashReporter.logError(ex)
            }
        }
    }

    /**
     * Name of the ViewModel LiveData property whose false value dismisses the dialog
     */
    var observableKey: String? = null

    fun initViewModel() {
        // Must match resolveOwnerType: 0 is this dialog, 1 the activity, 2 the parent fragment.
        val owner: ViewModelStoreOwner = when (requireArguments().getInt("vmModelClass_owner")) {
            OWNER_THIS -> this
            OWNER_ACTIVITY -> activity ?: throw RuntimeException("Fragment caled from wrong time, activity is null")
            // Throws IllegalStateException if the dialog has no parent fragment.
            OWNER_FRAGMENT -> requireParentFragment()
            else -> throw RuntimeException("Unknown lifecycle owner")
        }

        viewModel = ViewModelProvider(owner).get(provideViewModel)
        viewModel.initializeOrResume()

        // Dismiss signalling is wired only when the view model implements DismissSignalHost; the
        // observableKey is ignored otherwise.
        with((viewModel as? DismissSignalHost)) {
            if (this != null) {
                dismissSignal.observe(this@BaseVmDialog) {
                    onCloseRequested(this@BaseVmDialog)
                }

                observableKey?.let { observePropertyForDialogClosing(it) }
            }
        }
    }

    /**
     * The key is restored from saved state because a recreated dialog has no builder to set it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            observableKey = it.getString("save_observable_reflection_key")
        }

        // A dialog without arguments cannot know its view model class, so it dismisses itself at
        // once.
        if (arguments == null) {
            //Arguments should not be null
            dismissAllowingStateLoss()
            return
        }

        val vmClass = requireArguments().getSerializable("vmModelClass")

        @Suppress("UNCHECKED_CAST")
        provideViewModel = vmClass as Class<VM>
        // Runs after provideViewModel is set, so subclasses may rely on it.
        readArguments()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("save_observable_reflection_key", observableKey)
    }

    /**
     * Read arguments if you need
     */
    abstract fun readArguments()

    @Suppress("PackageVisibilityCheck", "UNCHECKED_CAST")
    private fun observePropertyForDialogClosing(objectName: String) {
        // Builds a getter name from the property, e.g. "visible" becomes "getVisible".
        val fieldKey = "get" + objectName.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        val field = try {
            viewModel::class.java.getMethod(fieldKey).invoke(viewModel)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        } as? LiveData<Boolean>

        field?.observe(this) { showFlag ->
            if (showFlag == false) {
                dismissIfAdded()
            }
        }
    }

    private fun onCloseRequested(dialog: BaseVmDialog<*>) {
        dialog.dismissIfAdded()
    }
}
