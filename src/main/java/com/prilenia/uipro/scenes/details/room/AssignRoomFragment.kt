/*
 * Wraps a room list in the base picker screen: the outer fragment passes the preselected room from
 * its arguments to the inner list, and on close hands the inner list's current pick to whichever
 * listener onAttach found. The inner list keeps the pick in its own view model, so it lasts
 * through configuration changes.
 */
package com.prilenia.uipro.scenes.details.room

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilenia.databinding.SelectRoomFragmentBinding
import com.prilenia.injection.api.BaseRoomFragment
import com.prilenia.injection.api.BaseSelectionFragment
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.Room

/**
 * Lets the user pick the scene's room, "no room" included, and reports the choice on save.
 */
class AssignRoomFragment : BaseRoomFragment() {

    interface RoomSelectionListener {
        fun onRoomSelected(room: Room?)
    }

    /**
     * Lateinit and built in onCreateView, so getContentFragment and onCloseRequested need the view
     * to have been created first.
     */
    private lateinit var contentFragment: RoomListFragment

    private var listener: RoomSelectionListener? = null

    override fun getTitleText(): String = getString(R.string.ui8_assign_to_room)

    override fun onCloseRequested() {
        super.onCloseRequested()
        // The choice is read at save time, so the listener gets the row selected last.
        listener?.onRoomSelected(contentFragment.getInjector())
    }

    override fun getContentFragment(): BaseSelectionFragment<*> = contentFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same lookup order as the other pickers: activity, then target fragment, then parent
        // fragment.
        listener = when {
            context is RoomSelectionListener -> context
            targetFragment is RoomSelectionListener -> (targetFragment as RoomSelectionListener)
            parentFragment is RoomSelectionListener -> (parentFragment as RoomSelectionListener)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before super.onCreateView so the content fragment exists before the base class
        // builds its view.
        contentFragment = RoomListFragment.create(arguments?.getParcelable(IN_SELECTED_ROOM))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The list of the controller's rooms, headed by "no room"; the selected room starts checked.
     */
    class RoomListFragment : BaseSelectionFragment<Room?>() {

        private lateinit var binding: SelectRoomFragmentBinding
        /**
         * Scoped to this list fragment, so the selection survives rotation but not leaving the
         * picker.
         */
        private val viewModel: RoomSelectViewModel by viewModels { RoomSelectViewModelFactory() }

        /** The room of the checked row; null for "no room". */
        override fun getInjector(): Room? = viewModel.selectedRoom

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = SelectRoomFragmentBinding.inflate(inflater)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A tap only records the room in the view model; nothing is reported until the picker
            // closes.
            val adapter = RoomListAdapter(viewModel.diffCallback) { room -> viewModel.setSelectedRoom(room) }
            binding.recyclerView.adapter = adapter
            viewModel.rooms.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Loading only on first creation keeps a configuration change from resetting the check
            // to the passed room; later views reuse the rooms already in the view model.
            if (savedInstanceState == null) {
                viewModel.loadRooms(arguments?.getParcelable(IN_SELECTED_ROOM))
            }
        }

        companion object {
            /**
             * A null room is still stored under the key and reads back as null, the no-room row.
             */
            fun create(selectedRoom: Room?): RoomListFragment = RoomListFragment().apply {
                arguments = Bundle().apply { putParcelable(IN_SELECTED_ROOM, selectedRoom) }
            }
        }
    }

    companion object Factory {

        private const val IN_SELECTED_ROOM = "IN_SELECTED_ROOM"

        /**
         * Puts the preselected room, which may be null, in the arguments read by onCreateView.
         */
        fun create(selectedRoom: Room?): AssignRoomFragment {
            return AssignRoomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IN_SELECTED_ROOM, selectedRoom)
                }
            }
        }
    }
}
