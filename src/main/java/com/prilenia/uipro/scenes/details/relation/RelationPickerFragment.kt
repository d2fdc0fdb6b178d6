/*
 * Lets the user choose an AND or OR relation by wrapping a RelationTypeFragment seeded with the
 * relation passed to create. The relation travels as a Serializable argument. It is read in
 * onCreateView to build the content fragment before the base class creates the view. When the
 * screen closes, the content fragment's current choice is delivered to a
 * RelationSelectionListener.
 */
package com.prilenia.uipro.scenes.details.relation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseSelectionFragment
import com.lordemex.android.R

class RelationPickerFragment: BaseRoomFragment() {

    interface RelationSelectionListener {
        fun onRelationSelected(relation: RelationType)
    }

    private lateinit var contentFragment: BaseSelectionFragment<RelationType>
    private lateinit var selectedRelation: RelationType

    private var listener: RelationSelectionListener? = null

    override fun getTitleText() = getString(R.string.ui7_scene_when_to_run)

    override fun onCloseRequested() {
        super.onCloseRequested()
        // This reports whatever the content fragment returns, which is AND when its adapter holds
        // no selection.
        listener?.onRelationSelected(contentFragment.getInjector())
    }

    override fun getContentFragment(): BaseSelectionFragment<*> = contentFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, then the target fragment, then the parent fragment. If
        // none implements the listener, the choice is dropped on close.
        listener = when {
            context is RelationSelectionListener -> context
            targetFragment is RelationSelectionListener -> (targetFragment as RelationSelectionListener)
            parentFragment is RelationSelectionListener -> (parentFragment as RelationSelectionListener)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast turns a missing or non-RelationType argument into null, so either case
        // throws.
        selectedRelation = arguments?.getSerializable(IN_SELECTED_RELATION) as? RelationType
            ?: throw IllegalArgumentException("Selected relation argument is required")
        contentFragment = RelationTypeFragment.create(selectedRelation)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object Factory {

        private const val IN_SELECTED_RELATION = "IN_SELECTED_RELATION"

        fun create(selectedRelation: RelationType): RelationPickerFragment {
            return RelationPickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(IN_SELECTED_RELATION, selectedRelation)
                }
            }
        }
    }
}
