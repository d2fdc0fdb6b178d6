package com.prilenia.injection.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prilenia.databinding.SceneSelectionDialogBinding
import com.prilenia.ui.extensions.ContextExtensionsKt.hideKeyboardForView
import com.prilenia.ui.extensions.FragmentChildExtensionsKt.replaceChildFragment
import com.prilenia.ui.extensions.setupTitleToolbar
import com.prilenia.ui.extensions.setupToolbar
import com.prilenia.injection.BaseDialogFragment
import com.lordemex.android.R

/**
 * Dialog wrapping a content fragment with a toolbar, a title and a confirm button.
 */
abstract class BaseRoomFragment: BaseDialogFragment() {

    /** Toolbar mode spec */
    enum class ToolbarMode {
        /** Shows the title in the toolbar */
        TOOLBAR,
        /** Shows the title in the title text view */
        CONTENT
    }

    /** View binding */
    private lateinit var binding: SceneSelectionDialogBinding
    /** Toolbar mode (Toolbar or Content) */
    protected open val toolbarMode = ToolbarMode.CONTENT
    /** Text to be displayed in the confirmation button */
    protected open val saveButtonText = R.string.ui7_general_ucase_save



    /** Returns the content fragment shown in the dialog frame */
    protected abstract fun getContentFragment(): Fragment

    /** Returns the title text */
    protected abstract fun getTitleText(): String

    /**
     * Enables/Disables the save button.
     */
    protected fun setSaveEnabled(enable: Boolean) {
        // Valid only once onCreateView has run; before that the lateinit binding throws.
        binding.confirmButton.isEnabled = enable
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called only so the base class styles and sizes the dialog window; its return value is
        // ignored.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SceneSelectionDialogBinding.inflate(inflater).apply {
            // Lets LiveData bound in the layout update the views while this fragment is active.
            lifecycleOwner = this@BaseRoomFragment
        }
        return binding.root
    }

    /** Inits the views */
    private fun initViews() {
        // TOOLBAR shows the title in the toolbar and hides the text view. CONTENT leaves the
        // toolbar untitled and fills the text view.
        if (toolbarMode === ToolbarMode.TOOLBAR) {
            setupTitleToolbar(binding.toolbar, getTitleText(), { close() }, true)
            binding.titleText.visibility = View.GONE
        } else {
            setupToolbar(binding.toolbar, null, { close() }, true)
            binding.titleText.text = getTitleText()
        }
        binding.confirmButton.setText(saveButtonText)
        binding.confirmButton.setOnClickListener {
            onCloseRequested()
        }
    }

    /** Called when the confirm button is clicked; closes the dialog by default */
    protected open fun onCloseRequested() {
        close()
    }

    /** Closes the dialog */
    protected open fun close() {
        // The keyboard is hidden only while attached; the dialog is dismissed either way.
        context?.let {
            hideKeyboardForView(it, binding.root)
        }
        // Does not throw if called after state is saved, but the dismissal may be lost when state
        // is restored.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // getContentFragment is called on every view creation, including after recreation.
        replaceChildFragment(this, binding.dialogFrame.id, getContentFragment())
    }
}
