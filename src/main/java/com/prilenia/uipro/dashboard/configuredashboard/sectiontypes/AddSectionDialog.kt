/*
 * A dialog that lets the user name a new dashboard section and pick its type from a list, then
 * reports both to the hosting context. `create()` stores the allowed types as ordinals in the
 * arguments bundle. The `sectionTypes` getter turns them back into `SectionType` values, and the
 * lazy adapter shows those values. The listener is taken in `onAttach`. Confirming passes the
 * typed name and the adapter's selected type to it and dismisses; cancelling only dismisses.
 */
package com.prilenia.uipro.dashboard.configuredashboard.sectiontypes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.prilenia.databinding.ListSearchBinding
import com.prilenia.injection.BaseDialogFragment
import com.prilenia.uipro.dashboard.utils.SectionType
import com.lordemex.android.R

class AddSectionDialog : BaseDialogFragment() {

    /**
     * Lazy, so `sectionTypes` is first read in `setUpViews`, after the view exists and the
     * arguments are already set.
     */
    private val adapter: SectionTypeAdapter by lazy { SectionTypeAdapter(sectionTypes) }

    private lateinit var binding: ListSearchBinding
    private var listener: SectionAddedListener? = null

    /**
     * Recomputed on every access. With no list in the arguments, every `SectionType` is kept.
     * Otherwise constants are kept in declaration order when their ordinal is in the list; for
     * example, [2, 0] keeps the first and third constants, in that order.
     */
    private val sectionTypes: List<SectionType>
        get() {
            val requiredSectionTypes: ArrayList<Int>? =
                    arguments?.getIntegerArrayList(IN_SECTION_TYPES_KEY)
            return SectionType.values().filter {
                requiredSectionTypes == null || requiredSectionTypes.contains(it.ordinal)
            }
        }

    interface SectionAddedListener {
        fun onSectionAdded(sectionName: String, sectionType: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, confirming still dismisses but reports
        // nothing.
        if (context is SectionAddedListener) {
            listener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // `binding` must be assigned here, because `setUpViews` reads it from `onViewCreated`.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.add_dashboard_section_dialog_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        binding.itemList.adapter = adapter
        binding.headerText.setOnClickListener(this::onCancelClicked)
        binding.emptyText.setOnClickListener(this::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        // The name is passed exactly as typed, even when it is empty.
        val sectionName: String = binding.nameInput.text.toString()
        // Sends the type's value string, not its ordinal.
        val sectionTypeValue: String = adapter.selectedSectionType.value
        listener?.onSectionAdded(sectionName, sectionTypeValue)
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val IN_SECTION_TYPES_KEY: String = "IN_SECTION_TYPES_KEY"

        fun create(sectionTypes: List<SectionType>): AddSectionDialog =
                AddSectionDialog().apply {
                    // Ordinals are stored, so reading them back depends on the declaration order
                    // of `SectionType`.
                    arguments =
                            bundleOf(
                                    IN_SECTION_TYPES_KEY to sectionTypes.map { it.ordinal },
                            )
                }
    }
}
