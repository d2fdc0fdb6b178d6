/*
 * Small dialog of controls for one dashboard scene, placed next to the point where the scene was
 * tapped. It must be created through newInstance, since onViewCreated reads the tapped scene from
 * the arguments and throws if it is absent. onCreateView binds the layout to a
 * SceneDetailViewModel. onViewCreated then registers observers, positions the window and hands the
 * scene to the view model. The view model's events drive the rest: opening the scene editor,
 * confirming a delete, showing restrictions and closing the dialog.
 */
package com.prilenia.uipro.dashboard.sections.scenes.controls

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.SceneItemBinding
import com.prilenia.fragments.ChoiceCallback
import com.prilenia.restrictions.RestrictionsDisplayable
import com.prilenia.scenes.activities.SceneStepActivity
import com.prilenia.injection.InjectableDialogFragment
import com.prilenia.ui.extensions.ContextExtensionsKt
import com.prilenia.ui8.dashboard.actions.ControllerUtils
import com.prilenia.uipro.dashboard.sections.scenes.DashboardSceneViewData.ClickedScene
import com.prilenia.uipro.scenes.details.SceneDetailsActivity
import com.lordemex.android.R
import com.lordemex.domain.useCases.scene.models.HttpSceneData
import javax.inject.Inject

class SceneSelectionDialog : InjectableDialogFragment() {

    companion object {
        private const val IN_SCENE_KEY = "IN_SCENE_KEY"

        /**
         * Stores the tapped scene, including its screen position, as a parcelable argument so it
         * survives fragment recreation.
         */
        fun newInstance(clickedScene: ClickedScene): SceneSelectionDialog {
            return SceneSelectionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(IN_SCENE_KEY, clickedScene)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: SceneDetailViewModelProvider

    private lateinit var binding: SceneItemBinding

    /**
     * Built by the injected factory, which is only set after injection, so the view model must not
     * be read before then.
     */
    private val viewModel: SceneDetailViewModel by viewModels { viewModelFactory }

    override fun getDialogWidth(): Int {
        val screenWidth = ContextExtensionsKt.getScreenWidth(context)
        // For example, a 1000 px wide screen gives a dialog 600 px wide.
        val dialogWidth = screenWidth * 0.6
        return dialogWidth.toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dashboard_scene_controls_dialog_fragment, container, false
        )
        // Ties the binding's observers to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setSceneData, so any event it triggers already has a
        // receiver.
        observeChanges()

        val scene = arguments?.getParcelable<ClickedScene>(IN_SCENE_KEY)
            ?: throw RuntimeException("Scene cannot be null")
        setDialogPosition(scene.positionX, scene.positionY)
        viewModel.setSceneData(scene.scene)
    }

    private fun navigateToScene(data: HttpSceneData) {
        // Newer firmware opens the scene details screen. Otherwise the step-based editor opens for
        // an existing scene, with the scene passed as an extra and the step set to 3.
        val intent = if (ControllerUtils.isOnNewFirmware()) {
            SceneDetailsActivity.IntentFactory.newIntent(context, data)
        } else {
            Intent(requireContext(), SceneStepActivity::class.java).apply {
                putExtra("SceneIsNew", false)
                putExtra("SceneParam", data)
                putExtra("SceneStep", 3)
            }
        }
        startActivity(intent)
    }

    private fun confirmDelete() {
        val dialog = ChooseDialog(context)
        // The dialog is shown first and then filled in through setupValues. Only the yes choice
        // calls deleteScene; no does nothing.
        dialog.show()

        val callback = object : ChoiceCallback {
            override fun chooseYes(which: Int) =
                viewModel.deleteScene()

            override fun chooseNo(which: Int) = Unit
        }

        dialog.setupValues(
            callback,
            0,
            getString(R.string.ui7_ConfirmationRequired),
            getString(R.string.ui7_scene_confirm_delete)
        )
    }

    private fun showRestrictions() {
        (context as? RestrictionsDisplayable)
            ?.displayApplicationRestrictions()
    }

    private fun setDialogPosition(posX: Int, posY: Int) {
        dialog?.window?.run {
            // No dimming, so the dashboard stays fully visible around the dialog.
            clearFlags(FLAG_DIM_BEHIND)

            val horizontalGravity = horizontalGravity(posX)
            val gravity = Gravity.TOP or horizontalGravity
            setGravity(gravity)
            attributes.gravity = gravity
            // The x offset is measured from the chosen edge: 64 px in from the left for START, and
            // 64 px in from the right for END. y puts the dialog's top at the tapped height.
            attributes.x = 64
            attributes.y = posY
        }
    }

    // Anchors the dialog to the half of the screen that was tapped.
    private fun horizontalGravity(clickedPosX: Int): Int {
        val screenWidth = ContextExtensionsKt.getScreenWidth(context)
        val endHorizontallyAccessibleSpace = screenWidth / 2

        // For example, on a 1080 px screen the midpoint is 540. A tap at 540 anchors to START and
        // a tap at 541 anchors to END.
        return if (clickedPosX <= endHorizontallyAccessibleSpace) {
            Gravity.START
        } else {
            Gravity.END
        }
    }

    private fun observeChanges() {
        // Closing uses dismissAllowingStateLoss, so a close event that arrives after state is
        // saved does not crash. A pinRequiredEvent leads to the delete confirmation.
        viewModel.getCloseView().observe(viewLifecycleOwner) { dismissAllowingStateLoss() }
        viewModel.sceneDataEvent.observe(viewLifecycleOwner) { navigateToScene(it) }
        viewModel.pinRequiredEvent.observe(viewLifecycleOwner) { confirmDelete() }
        viewModel.networkErrorEvent.observe(viewLifecycleOwner) { showRestrictions() }
    }
}
