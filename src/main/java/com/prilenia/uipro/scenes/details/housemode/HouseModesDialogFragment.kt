/*
 * Wraps the house-mode selection list in a room-style dialog and hands the final selection to an
 * outside listener when the dialog closes. It reads the same mode-status argument as the content
 * fragment and builds that fragment in onCreateView before delegating to the base class. It
 * implements the content fragment's selection interface, so when it is found as that fragment's
 * listener, each change switches the save button on or off.
 */
package com.prilenia.uipro.scenes.details.housemode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseSelectionFragment
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode

class HouseModesDialogFragment : BaseRoomFragment(), HouseModesContentFragment.HouseModesSelectionListener {

    interface HouseModesListener {
        fun onHouseModesChanged(modes: Set<HouseMode.ModeType>)
    }

    companion object {
        const val IN_SELECTED_MODES_KEY = "IN_SELECTED_MODES_KEY"

        fun newInstance(modeStatus: String) = HouseModesDialogFragment().apply {
            arguments = Bundle().apply { putString(IN_SELECTED_MODES_KEY, modeStatus) }
        }
    }

    private lateinit var modeStatus: String
    private lateinit var contentFragment: BaseSelectionFragment<Set<HouseMode.ModeType>>
    private var listener: HouseModesListener? = null

    override fun getTitleText() = getString(R.string.ui8_run_scene_when)

    /**
     * Example: deselecting the last mode passes an empty set and disables save, while any set with
     * one or more modes enables it.
     */
    override fun onHouseModesSelected(selectedModes: Set<HouseMode.ModeType>) {
        if (selectedModes.isEmpty()) {
            setSaveEnabled(false)
        } else {
            setSaveEnabled(true)
        }
    }

    /**
     * The reported set is read from the content fragment at close time, so it reflects the
     * selection at that moment rather than the original argument string.
     */
    override fun onCloseRequested() {
        super.onCloseRequested()
        listener?.onHouseModesChanged(contentFragment.getInjector())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Search up stack of fragments searching for listener.
        listener = this.context as? HouseModesListener
            ?: targetFragment as? HouseModesListener ?: parentFragment as? HouseModesListener
    }

    /**
     * contentFragment is lateinit and is assigned here before the base onCreateView runs, so
     * getContentFragment must not be called earlier. A missing argument fails at once with
     * IllegalArgumentException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        modeStatus = arguments?.getString(IN_SELECTED_MODES_KEY)
            ?: throw IllegalArgumentException("Selected house modes argument is required")
        contentFragment = HouseModesContentFragment.newInstance(modeStatus)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getContentFragment() = contentFragment
}
