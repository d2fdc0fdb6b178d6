/*
 * Dialog that inflates a data-binding layout given by id and binds its view model into it. create
 * stores the view model class, the layout id and the owner type in the arguments. BaseVmDialog's
 * onCreate reads these back, readArguments sets layoutId, and onCreateView then resolves the view
 * model and binds it. LayoutDialogBuilder checks its inputs and delegates to create.
 */
package com.prilenia.ui8.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.prilenia.ui8.base.viewmodel.BaseViewModel

class LayoutDialog<VM : BaseViewModel> : BaseVmDialog<VM>() {
    @LayoutRes
    private var layoutId: Int = 0

    /**
     * Relies on readArguments having run in onCreate; before that, layoutId is still 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false,
            DataBindingUtil.getDefaultComponent())

        // Must run before setVariable, because viewModel is lateinit and is assigned only here.
        initViewModel()

        with(binding) {
            setVariable(bindingVariable, viewModel)
            lifecycleOwner = this@LayoutDialog
        }

        onBindingReady?.invoke()

        return binding.root
    }

    private var onBindingReady: (() -> Unit)? = null

    override fun readArguments() {
        layoutId = requireArguments().getInt("layoutId")
    }

    // Data binding variable id that receives the view model
    private val bindingVariable get() = 32

    companion object LayoutDialogFactory {
        @JvmStatic
        fun <VM : BaseViewModel> create(vmClass: Class<out VM>, @LayoutRes layoutId: Int,
                                     from : LifecycleOwner?): LayoutDialog<VM> {
            // Values travel in the arguments, so a dialog the fragment manager recreates receives
            // the same class, layout and owner.
            return LayoutDialog<VM>().apply {
                val args = Bundle().apply {
                    putSerializable("vmModelClass", vmClass)
                    putInt("layoutId", layoutId)
                    // A null owner maps to the dialog itself, an activity or a fragment to its own
                    // type; any other owner throws RuntimeException here.
                    putInt("vmModelClass_owner", resolveOwnerType(from))

                }
                arguments = args
            }
        }
    }

    @Suppress("PackageVisibilityCheck")
    class LayoutDialogBuilder<VM : BaseViewModel> : VmDialogBuilder<VM>() {
        /**
         * Must contain a layout id for binding
         */
        @Suppress("PackageVisibilityCheck")
        @LayoutRes
        var layoutId: Int? = null

        /**
         * Sets the layout id used for binding
         */
        fun withLayoutId(@LayoutRes layoutId: Int): LayoutDialogBuilder<VM> {
            this.layoutId = layoutId
            return this
        }

        override fun createDialog(): LayoutDialog<out VM> {
            if (layoutId == null || getViewModelClass() == null) {
                // VmDialogBuilder.show catches this IllegalArgumentException and reports it
                // instead of showing.
                throw IllegalArgumentException("layoutId or vmClass not define")
            }

            // The check above guarantees both values are non-null; the local layoutId shadows the
            // property.
            val vmClass = getViewModelClass()!!
            val layoutId = layoutId!!
            return create(vmClass, layoutId, getOwner())
        }
    }
}
