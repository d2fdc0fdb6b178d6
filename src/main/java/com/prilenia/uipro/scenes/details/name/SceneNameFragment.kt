/*
 * Wraps a NameInputFragment as its content and keeps the save control enabled only while the typed
 * name has non-blank text. When closing, it hands the final name to a NameSelectionListener. The
 * title and description string resources come from the create arguments and are resolved in
 * onCreateView. The content fragment is built there before the base class creates the view. As a
 * NameChangeListener, it receives each edit from the input fragment if that fragment finds it at
 * attach time.
 */
package com.prilenia.uipro.scenes.details.name

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseSelectionFragment

class SceneNameFragment : BaseRoomFragment(), NameInputFragment.NameChangeListener {

    interface NameSelectionListener {
        fun onNameSelected(name: String)
    }

    private lateinit var contentFragment: BaseSelectionFragment<String>

    private var listener: NameSelectionListener? = null

    private var titleRes: Int = 0
    private var descriptionRes: Int = 0

    override fun getTitleText() = getString(titleRes)

    override fun onNameChanged(name: String?) {
        // Null and whitespace-only names disable saving. For example, "  " trims to "" and gives
        // false, while " x " trims to "x" and gives true.
        setSaveEnabled(!name?.trim().isNullOrEmpty())
    }

    override fun onCloseRequested() {
        super.onCloseRequested()
        // The name is passed untrimmed, exactly as NameInputFragment last stored it.
        listener?.onNameSelected(contentFragment.getInjector())
    }

    override fun getContentFragment(): BaseSelectionFragment<*> = contentFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            context is SceneNameFragment.NameSelectionListener -> context
            targetFragment is SceneNameFragment.NameSelectionListener -> (targetFragment as SceneNameFragment.NameSelectionListener)
            parentFragment is SceneNameFragment.NameSelectionListener -> (parentFragment as SceneNameFragment.NameSelectionListener)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bundle.getInt returns 0 for a missing key, so the throw fires only when there is no
        // arguments bundle at all.
        titleRes = arguments?.getInt(IN_TITLE) ?: throw IllegalArgumentException("Selected name description argument is required")
        descriptionRes = arguments?.getInt(IN_DESCRIPTION) ?: throw IllegalArgumentException("Selected name description argument is required")
        contentFragment = NameInputFragment.create(getString(descriptionRes))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saving starts disabled because no text has been typed yet.
        setSaveEnabled(false)
    }

    companion object Factory {

        private const val IN_TITLE = "IN_TITLE"
        private const val IN_DESCRIPTION = "IN_DESCRIPTION"

        fun create(@StringRes titleRes: Int, @StringRes descriptionRes: Int): SceneNameFragment {
            return SceneNameFragment().apply {
                arguments = Bundle().apply {
                    putInt(IN_TITLE, titleRes)
                    putInt(IN_DESCRIPTION, descriptionRes)
                }
            }
        }
    }
}
