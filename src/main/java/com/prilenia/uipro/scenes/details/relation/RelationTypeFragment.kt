/*
 * Lists relation types in a RecyclerView through a RelationAdapter that starts on the relation
 * passed to create. The relation is read from the arguments in onViewCreated, after onCreateView
 * has inflated the binding. Only then is the adapter built and attached. getInjector reads the
 * current choice back from that adapter.
 */
package com.prilenia.uipro.scenes.details.relation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.databinding.SelectRelationTypeFragmentBinding
import com.prilenia.injection.api.BaseSelectionFragment

class RelationTypeFragment: BaseSelectionFragment<RelationType>() {

    private lateinit var binding: SelectRelationTypeFragmentBinding
    private lateinit var relationTypeAdapter: RelationAdapter
    /**
     * This holds only the starting choice. getInjector asks the adapter instead, and nothing here
     * updates this field when a pick is made.
     */
    private lateinit var selectedRelation: RelationType

    private fun initViews() {
        relationTypeAdapter = RelationAdapter(selectedRelation)
        binding.recyclerView.adapter = relationTypeAdapter
    }

    // Falls back to AND when the adapter has no selection
    override fun getInjector(): RelationType = relationTypeAdapter.getSelectedRelation() ?: RelationType.AND

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SelectRelationTypeFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before initViews, which passes the value to the adapter. A missing or
        // wrongly typed argument throws.
        selectedRelation = arguments?.getSerializable(IN_SELECTED_RELATION) as? RelationType ?: throw IllegalArgumentException("Selected relation argument is required")
        initViews()
    }

    companion object Factory {

        private const val IN_SELECTED_RELATION = "IN_SELECTED_RELATION"

        fun create(selectedRelation: RelationType): RelationTypeFragment {
            return RelationTypeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(IN_SELECTED_RELATION, selectedRelation)
                }
            }
        }
    }
}
