/*
 * Lets the user pick a Lua script and a delay for a scene action, with all selection state kept in
 * a view model that the layout binds to directly. onCreateView inflates and binds the layout, then
 * onViewCreated seeds the view model from navigation arguments, builds the script list and delay
 * picker from its state, and subscribes to its signals. When the view model emits its result pair,
 * the pair goes into the hosting activity's result intent and the activity finishes. Its finish
 * signal opens the add-script screen instead, and a successful return from there reloads the
 * scripts.
 */
package com.prilenia.uipro.scenes.editor.action.luascript

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.LuaScriptActionFragmentBinding
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class SceneLuaScriptActionFragment : BaseFragment() {
    @Inject lateinit var viewModelFactory: LuaScriptActionViewModelProperty
    private lateinit var binding: LuaScriptActionFragmentBinding

    /**
     * Fragment-scoped view model built by the injected factory; it outlives view recreation, which
     * is what lets the empty-name check below skip reloading.
     */
    private val viewModel: SceneLuaScriptActionViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: LuaScriptListAdapter
    private val args: SceneLuaScriptActionFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = LuaScriptActionFragmentBinding.inflate(layoutInflater)
        // Needed so LiveData expressions in the layout update and stop with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputEditedAction = args.luaScriptActionData
        // The view model is loaded once, before the views are built, so the adapter and delay
        // picker read state that already reflects the action being edited or the user's choice.
        if (viewModel.scriptName.isEmpty()) {
            viewModel.loadFromActionData(inputEditedAction)
        }
        initViews()
        observeChanges()
    }

    private fun initViews() {
        binding.included.setupToolbar(R.string.ui8_select_lua_script, { activity?.onBackPressed() })
        // The adapter gets the current script name as its starting selection, and each tapped row
        // is handed back to the view model.
        adapter = LuaScriptListAdapter(viewModel.diffCallback, viewModel.scriptName) { scriptViewModel ->
            viewModel.selectScript(scriptViewModel)
        }
        // With no item animator, submitting a new list redraws changed rows without change
        // animations.
        binding.scriptList.itemAnimator = null
        binding.scriptList.adapter = adapter

        // The picker starts from the view model's stored delay, and the view model itself is
        // passed as the third argument.
        binding.picker.setDelay(viewModel.delay, true, viewModel)
    }

    private fun submitAdapterList(list: List<LuaScriptItem>) {
        adapter.submitList(list)
    }

    private fun observeChanges() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // rebuilt view does not receive each event twice.
        viewModel.scriptsLiveData.observe(viewLifecycleOwner) { submitAdapterList(it) }
        viewModel.actionPairSignal.observe(viewLifecycleOwner) { finishWithResult(it) }
        viewModel.finishSignal.observe(viewLifecycleOwner) { openAddLuaScript(it) }
        viewModel.error().observe(viewLifecycleOwner) { showError(it) }
    }

    private fun finishWithResult(sceneLuaScriptActionPair: Pair<Parcelable?, Parcelable?>) {
        activity?.let {
            val resultIntent = Intent()
            // Either half of the pair may be null; the first is stored as the edited action and
            // the second as the new action.
            resultIntent.putExtra("IN_EDITED_ACTION_RESULT", sceneLuaScriptActionPair.first)
            resultIntent.putExtra("IN_ACTION_RESULT", sceneLuaScriptActionPair.second)
            it.setResult(Activity.RESULT_OK, resultIntent)
        }
        activity?.finish()
    }

    private fun openAddLuaScript(ignore: Boolean?) {
        val intent = AddLuaScriptActivity.newIntentFromScenes(requireContext(), true)
        // The request code is matched in onActivityResult to decide whether the script list must
        // be reloaded.
        startActivityForResult(intent, REQUEST_CODE_OPEN_ADD_LUA_SCRIPT)
    }

    private fun showError(error: String) {
        Logger.toaster.error(error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new script was added, so the list has to be reloaded
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_OPEN_ADD_LUA_SCRIPT) {
            viewModel.loadScripts()
        }
    }

    companion object {
        private const val REQUEST_CODE_OPEN_ADD_LUA_SCRIPT = 0x01
    }
}
