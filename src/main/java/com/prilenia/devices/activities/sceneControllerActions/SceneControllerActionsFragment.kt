/*
 * Shows a scene controller's buttons as generated Button views above a list of the actions of the
 * selected button. The presenter is a SceneControllerPresenter built in createViewModel from the
 * device in the arguments. onViewCreated asks it to load through onLoad, once onCreateView has set
 * binding. The fragment's view callbacks are addButtons, submitButtonActions,
 * showSceneShortcutDialog and getStringResourceId. binding must be set before addButtons or
 * highlightButton run, because both reach into its container.
 */
package com.prilenia.devices.activities.sceneControllerActions

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.prilenia.core.AppUtils
import com.prilenia.devices.fragments.PickActionDialogFragment
import com.prilenia.presenter.BaseFragment
import com.prilenia.core.viewmodel.AdapterUtils
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.SceneControllerActionsBinding
import com.lordemex.android.BR
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import java.util.Locale

class SceneControllerActionsFragment : BaseFragment<SceneControllerContract>(), SceneControllerActionsView {

    /**
     * Holds the items bound to the action list; submitButtonActions swaps its contents for the
     * actions of the selected button.
     */
    private var listViewModel = SceneControllerActionsListViewModel()
    private lateinit var binding: SceneControllerActionsBinding

    /**
     * A click both restyles the buttons and refills the action list for that group.
     */
    private fun handleButtonClick(button: ShortcutGroup) {
        highlightButton(button.buttonId)
        submitButtonActions(button)
    }

    /**
     * Walks every container child. Buttons whose id matches get the selected style, and all other
     * buttons get the normal style. Non-Button children are skipped but still advance the position
     * i. Example: with 3 children, i takes the values 1, 2 and 3 and the loop returns after 3.
     */
    private fun highlightButton(idButton: Int) {
        val buttonCount = binding.container.childCount
        if (buttonCount > 0) {
            var i = 0

            while (true) {
                ++i
                val view: View = binding.container.getChildAt(i - 1)
                if (view is Button) {
                    // Button ids are the group's buttonId, set in addButtons, so a match means
                    // that group's button.
                    if (idButton == view.id) {

                        // The image for the selected button is looked up by its 1-based position
                        val resId = AppUtils.getResourceId("nodon_wall_switch_$i",
                                com.lordemex.android.R.drawable::class.java)
                        // A non-positive id means no drawable exists for that position, so the
                        // image falls back to nodon_wall_switch_0.
                        if (resId > 0) {
                            binding.icon.setImageResource(resId)
                        } else {
                            binding.icon.setImageResource(com.lordemex.android.R.drawable.nodon_wall_switch_0)
                        }

                        view.setBackgroundResource(com.lordemex.android.R.drawable.button_light_selected)
                        view.setTextColor(ContextCompat.getColor(requireContext(), com.lordemex.android.R.color.text_light_color))
                    } else {
                        view.setBackgroundResource(com.lordemex.android.R.drawable.button_light_normal)
                        view.setTextColor(ContextCompat.getColor(requireContext(), com.lordemex.android.R.color.text_normal_color))
                    }
                }

                if (i >= buttonCount) {
                    return
                }
            }
        }
    }

    private fun initViews() {
        viewModel?.onLoad()
    }

    /**
     * An action is skipped, through continue, when there is no presenter or getActionLabel returns
     * null. Because of that skip, viewModel!! is reached only after viewModel has already given a
     * non-null label.
     */
    override fun submitButtonActions(button: ShortcutGroup) {
        val list = arrayListOf<SceneControllerActionsViewModel>()
        for (action in button.actionsList) {
            list.add(SceneControllerActionsViewModel(action.name, action.label,
                    viewModel?.getActionLabel(action) ?: continue, viewModel!!))
        }

        // The old items and the new list are both handed to AdapterUtils.updateListWithProgress
        // together with this fragment.
        AdapterUtils.updateListWithProgress(listViewModel.items, list, this@SceneControllerActionsFragment)
    }

    override fun createViewModel(): SceneControllerPresenter {
        // Reads the same key that newInstance writes; a fragment created without it cannot build
        // its presenter.
        val device: DeviceWithStaticData = arguments?.getParcelable(DEVICE_COMPONENT)
                ?: throw IllegalArgumentException("DeviceWithStaticData is required")
        return SceneControllerPresenter(this, device)
    }

    @SuppressLint("SetTextI18n")
    override fun addButtons(buttonsList: List<ShortcutGroup>) {
        // Buttons are appended; existing children are never removed, so each call adds to what the
        // container already holds.
        for (buttonGroup in buttonsList) {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            // The pixel dimension is divided by density, and the result is used as pixels.
            // Example: a 32px dimension at density 2 gives a 16px margin on the top, right and
            // bottom, and none on the left.
            val margin = (resources.getDimension(com.lordemex.android.R.dimen.large_margin)
                    / resources.displayMetrics.density).toInt()
            layoutParams.setMargins(0, margin, margin, margin)

            // The text is the ui7_button string followed by buttonId, formatted with Locale.US so
            // the number uses ASCII digits.
            val buttonText = String.format(Locale.US,
                    "%s %d", context?.getString(com.lordemex.android.R.string.ui7_button), buttonGroup.buttonId)

            val button = Button(context).apply {
                // The view id is set to buttonId so that highlightButton can match a clicked group
                // to its button.
                id = buttonGroup.buttonId
                text = buttonText
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lordemex.android.R.dimen.text_normal_size))
                setBackgroundResource(com.lordemex.android.R.drawable.button_light_normal)
                setTextColor(ContextCompat.getColor(requireContext(), com.lordemex.android.R.color.text_normal_color))
                setOnClickListener {
                    handleButtonClick(buttonGroup)
                }
            }
            binding.container.addView(button, layoutParams)
        }

        // Marks the button with id 1 as selected but does not load its actions. If no button has
        // that id, all buttons stay in the normal style.
        highlightButton(1)
    }

    /**
     * The dialog gets the presenter's mode and scene choices and its selection listener. A
     * non-null context that is not a FragmentActivity makes the cast throw, and a null context
     * means no dialog is shown.
     */
    override fun showSceneShortcutDialog(sceneShortcut: String) {
        val popup = PickActionDialogFragment().apply {
            setModes(viewModel?.deviceChoices)
            setScenes(viewModel?.sceneChoices)
            setListener(viewModel?.optionSelectedListener)
            setSceneShortcut(sceneShortcut)
        }

        val fm = (context as FragmentActivity?)?.supportFragmentManager

        fm?.beginTransaction()?.add(popup, "dialog")?.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here, before onViewCreated triggers loading, so the callbacks that
        // use the container find it ready.
        binding = FragmentUtils.inflateBinding(inflater,
                R.layout.fragment_scene_controller_actions, container, BR.viewModel, listViewModel) as SceneControllerActionsBinding
        with(binding) {
            setControllerViewModel(viewModel)
            setActionsViewModel(listViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Resources.getIdentifier returns 0 when no string of that name exists in the app package.
     */
    override fun getStringResourceId(string: String): Int {
        return resources.getIdentifier(string, "string", requireContext().packageName)
    }

    companion object {
        private const val DEVICE_COMPONENT = "DEVICE_COMPONENT_KEY"

        /**
         * Stores the device under the key that createViewModel reads.
         */
        fun newInstance(deviceWithStaticData: DeviceWithStaticData): SceneControllerActionsFragment {
            return SceneControllerActionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DEVICE_COMPONENT, deviceWithStaticData)
                }
            }
        }
    }
}
