/*
 * Inflates the interval schedule layout and binds it to the TimerScheduleViewModel, so the
 * layout's bindings read and write the view model directly. The fragment holds no state or logic
 * of its own beyond this wiring.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.prilenia.databinding.ScheduleIntervalFragmentBinding
import com.prilenia.ui.extensions.ParentFragmentLookup
import com.prilenia.ui.extensions.ViewModelStoreLazy
import com.prilenia.uipro.scenes.editor.activation.schedule.ScheduleFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel

class ScheduleBasicFragment: Fragment() {
    /**
     * The view model comes from the store that ViewModelStoreLazy gets through the
     * ScheduleFragment lookup, not from this fragment's own store. The null factory producer
     * leaves creation to the default factory.
     */
    private val viewModel: TimerScheduleViewModel by createViewModelLazy(
        TimerScheduleViewModel::class,
        ViewModelStoreLazy(ParentFragmentLookup(this) { ScheduleFragment::class.java }),
        null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = ScheduleIntervalFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        return binding.root
    }
}
