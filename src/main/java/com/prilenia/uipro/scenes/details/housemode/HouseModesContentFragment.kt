/*
 * Lists house modes with an initial selection parsed from a mode-status string and reports each
 * selection change upward. The status string arrives in the arguments and is parsed in
 * onViewCreated. The parsed set seeds the adapter, and the adapter's change callback forwards
 * every new set to whichever listener onAttach found. The same adapter is later the source of the
 * current selection for the hosting dialog.
 */
package com.prilenia.uipro.scenes.details.housemode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.api.BaseSelectionFragment
import com.prilenia.modes.HouseModes
import com.prilenia.databinding.HouseModesFragmentBinding
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode

class HouseModesContentFragment : BaseSelectionFragment<Set<HouseMode.ModeType>>() {

    interface HouseModesSelectionListener {
        fun onHouseModesSelected(selectedModes: Set<HouseMode.ModeType>)
    }

    companion object {
        const val IN_SELECTED_MODES_KEY = "IN_SELECTED_MODES_KEY"

        fun newInstance(modeStatus: String) = HouseModesContentFragment().apply {
            arguments = Bundle().apply { putString(IN_SELECTED_MODES_KEY, modeStatus) }
        }
    }

    private lateinit var binding: HouseModesFragmentBinding

    private lateinit var modeStatus: String

    private lateinit var selectedModes: Set<HouseMode.ModeType>

    private var listener: HouseModesSelectionListener? = null
    private lateinit var adapter: HouseModeAdapter

    /**
     * Returns the adapter's live selection, not the initially parsed set. Calling it before
     * onViewCreated has run initViews throws, because adapter is lateinit.
     */
    override fun getInjector() = adapter.getSelectedModes()


    private fun initViews() {
        adapter = HouseModeAdapter(selectedModes) { selectedModes ->
            listener?.onHouseModesSelected(selectedModes)
        }

        binding.recyclerView.adapter = adapter
    }

    /**
     * The lookup checks the host context first, then the target fragment, then the parent
     * fragment, and the first one implementing the interface wins. If none does, listener stays
     * null and selection changes are simply not reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Search up stack of fragments searching for listener.
        listener = this.context as? HouseModesSelectionListener
            ?: targetFragment as? HouseModesSelectionListener ?: parentFragment as? HouseModesSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = HouseModesFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        modeStatus = arguments?.getString(IN_SELECTED_MODES_KEY)
            ?: throw IllegalArgumentException("Selected house modes argument is required")

        // The selectable modes are passed as the allowed set for parsing. selectedModes must be
        // assigned here before initViews hands it to the adapter.
        selectedModes = HouseModes.instance.parseModes(modeStatus, HouseModes.instance.getSelectableModes().toSet())

        initViews()
    }
}
