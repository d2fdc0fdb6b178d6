/*
 * Edits a scene's house mode action, starting from the action passed in the navigation args. The
 * view model is initialized from those args, the modes it provides are shown in a list, and the
 * user picks a mode and sets a delay. When the view model emits the result pair, the fragment
 * hands it back to the calling activity and closes that activity. Errors from the view model are
 * shown as toasts.
 */
package com.prilenia.uipro.scenes.editor.action.housemode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.HouseModeActionBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class SceneHouseModeActionFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: HouseModeViewModelLazy

    private val viewModel: HouseModeActionViewModel by viewModels { viewModelFactory }

    private lateinit var binding: HouseModeActionBinding
    private val args by navArgs<HouseModeActionFragmentArgs>()
    private lateinit var adapter: HouseModeAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = HouseModeActionBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val action = args.houseModeActionData
        viewModel.initFromArgs(action)
        // Must run before observeChanges, because the viewDataLiveData observer uses the lateinit
        // adapter that initViews creates, and LiveData can deliver a value as soon as it is
        // observed.
        initViews()
        observeChanges()
    }

    /**
     * Returns the edited and the new action to the calling activity and finishes it.
     */
    private fun finishWithResult(action: Pair<Parcelable?, Parcelable?>) {
        val intent = Intent()
        // If the fragment is no longer attached to an activity, no result is set and the activity
        // is not finished.
        activity?.also {
            with(intent) {
                // The edited action goes in the first extra and the new action in the second, and
                // either one may be null.
                putExtra("IN_EDITED_ACTION_RESULT", action.first)
                putExtra("IN_ACTION_RESULT", action.second)
                it.setResult(Activity.RESULT_OK, this)
            }
        }
        activity?.finish()
    }

    private fun observeChanges() {
        viewModel.error().observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.viewDataLiveData.observe(viewLifecycleOwner) {
            submitModes(it)
        }

        viewModel.actionLiveData.observe(viewLifecycleOwner) {
            finishWithResult(it)
        }
    }

    private fun submitModes(viewDataList: List<HouseModeViewData>) {
        adapter.submitList(viewDataList)
    }

    private fun showError(message: String) {
        Logger.toaster.error(message)
    }

    private fun initViews() {
        binding.toolbarLayout.setupToolbar(
                titleRes = R.string.ui7_house_mode,
                onNavigationClick = { activity?.onBackPressed() }
        )

        adapter = HouseModeAdapter(viewModel.getDiffCallback()) {
            // A tap on a mode row is passed to the view model as the chosen house mode.
            viewModel.setHouseMode(it)
        }
        binding.recyclerView.setAdapter(adapter)

        // Falls back to 0 when the action has no sceneAction or no delay, so a fresh action starts
        // with a zero delay.
        val delay = args.houseModeActionData.sceneAction?.delay
                ?: 0
        binding.delayPicker.setDelay(delay, true, viewModel)
    }
}
