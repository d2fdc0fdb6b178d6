/*
 * Runs the schedule editor screen for a scene timer. It inflates a data binding tied to
 * TimerScheduleViewModel and asks the view model to load the timer passed in the navigation
 * arguments. It then reacts to the view model's LiveData streams. Each schedule type change
 * restyles the old and new type's label and icon, and puts the matching picker fragment into
 * rootLayout. A finished timer is handed back to the calling activity as its result, and the
 * activity is then closed.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.ScheduleFragmentBinding
import com.prilenia.scene.trigger.ScheduleType
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.editor.activation.schedule.pickers.ScheduleBasicFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.pickers.ScheduleDateTimeFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.pickers.ScheduleTimeDetailFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.pickers.ScheduleTimeFragment
import com.prilenia.uipro.scenes.editor.activation.schedule.pickers.ScheduleTimeSwitchFragment
import com.prilenia.util.Logger
import com.lordemex.android.R
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer
import javax.inject.Inject

class ScheduleFragment : BaseFragment() {
    /**
     * The factory lambda runs only on first access to viewModel, which happens in onCreateView, so
     * injection must be done by then.
     */
    private val viewModel: TimerScheduleViewModel by viewModels { viewModelFactory }
    private val navArgs: ScheduleFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ScheduleViewModelFactory
    private lateinit var binding: ScheduleFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding must be set here because onViewCreated, the observers and the child fragment
        // transactions all read it.
        binding = ScheduleFragmentBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh the bound
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs before the observers are attached, but LiveData still passes its latest
        // value to an observer once it is active, so no emission is lost.
        viewModel.loadTimer(navArgs.timerTriggerData)
        initViews()
        observeChanges()
    }

    /**
     * Local Logic
     */
    private fun returnTimerResult(timer: SceneTimer) {
        // The result intent is set before finish so the caller gets RESULT_OK with the timer under
        // the key ACTIVATION_TIMER_RESULT.
        activity?.apply {
            val intent = Intent()
            intent.putExtra("ACTIVATION_TIMER_RESULT", timer)
            setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    private fun showChildFragment(fragment: Fragment) {
        // replace swaps out the current picker, so rootLayout holds one picker at a time. commit
        // is asynchronous.
        childFragmentManager
            .beginTransaction()
            .replace(binding.rootLayout.id, fragment)
            .commit()
    }

    private fun updateTypeSelection(scheduleType: ScheduleType?, selected: Boolean) {
        // A null type means there is nothing to restyle, for example when no type was selected
        // before.
        if (scheduleType == null) return
        val (titleTV, thumbIV) = getTypeViews(scheduleType)
        styleTypeViews(titleTV, thumbIV, selected)
    }

    private fun styleTypeViews(titleTV: TextView, thumbIV: ImageView, selected: Boolean) {
        val context = context ?: return
        // The selected state uses client_color with the slider_thumb_flat drawable. Any other
        // state uses text_normal_color with the scene_schedule_circle drawable.
        val (textColorId, drawableId) = if (selected) {
            R.color.client_color to R.drawable.slider_thumb_flat
        } else {
            R.color.text_normal_color to R.drawable.scene_schedule_circle
        }
        titleTV.setTextColor(ContextCompat.getColor(context, textColorId))
        // The font is loaded from assets again on every call, whether the type is selected or not.
        titleTV.typeface =
            Typeface.createFromAsset(context.assets, "fonts/OpenSans_Regular.ttf")
        thumbIV.setImageResource(drawableId)
    }

    private fun getTypeViews(scheduleType: ScheduleType): Pair<TextView, ImageView> {
        // Each schedule type maps to one fixed label and icon pair in the layout. This when covers
        // all five ScheduleType values.
        return when (scheduleType) {
            ScheduleType.INTERVAL -> binding.addText to binding.addImageView
            ScheduleType.DAILY -> binding.titleText to binding.iconImageView
            ScheduleType.WEEKLY -> binding.saveText to binding.saveImageView
            ScheduleType.MONTHLY -> binding.deleteText to binding.deleteImageView
            ScheduleType.ONCE -> binding.editText to binding.editImageView
        }
    }

    private fun createScheduleFragment(scheduleType: ScheduleType): Fragment {
        return when (scheduleType) {
            ScheduleType.INTERVAL -> ScheduleBasicFragment()
            ScheduleType.DAILY -> ScheduleTimeFragment()
            ScheduleType.WEEKLY -> ScheduleTimeDetailFragment()
            ScheduleType.MONTHLY -> ScheduleTimeSwitchFragment()
            ScheduleType.ONCE -> ScheduleDateTimeFragment()
        }
    }

    private fun initViews() {
        binding.backTitleBar.setupToolbar(R.string.step_one_schedule, { activity?.onBackPressed() })
    }

    private fun observeChanges() {
        // A valid timer uses the same back navigation as the toolbar's back action.
        viewModel.getTimerValidEvent().observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
        // Pair of the previously and the newly selected schedule type
        viewModel.getScheduleTypeLiveData().observe(viewLifecycleOwner) { (from, to) ->
            updateTypeSelection(from, false)
            updateTypeSelection(to, true)
            val scheduleFragment = createScheduleFragment(to)
            showChildFragment(scheduleFragment)
        }
        viewModel.error().observe(viewLifecycleOwner) {
            Logger.e(it)
        }
        // Each timer event ends the screen through returnTimerResult.
        viewModel.timerEvent.observe(viewLifecycleOwner, ::returnTimerResult)
    }
}
