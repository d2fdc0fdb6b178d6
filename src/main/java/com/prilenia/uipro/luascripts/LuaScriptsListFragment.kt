/*
 * Shows the Lua scripts list and sends the user to the add or edit script screen. Dependencies are
 * injected in onCreateView, and only then is the view model, built lazily from the injected
 * factory, first read. Observers are attached to the view model's LiveData, and the RecyclerView
 * adapter is built from the view model's diff callback. The list is reloaded on every resume.
 */
package com.prilenia.uipro.luascripts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prilenia.databinding.LuaScriptsListBinding
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.uipro.luascripts.addluascript.AddLuaScriptActivity
import com.prilenia.util.Logger
import javax.inject.Inject

class LuaScriptsListFragment : Fragment() {
    private lateinit var binding: LuaScriptsListBinding
    private lateinit var adapter: LuaScriptsAdapter

    @Inject
    lateinit var viewModelFactory: LuaScriptsListViewModelHolder

    private val viewModel: LuaScriptsViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        DependencyProvider.instance.appComponent.injectLuaScripts(this)
        binding = LuaScriptsListBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means the list is refreshed when the user comes back from
        // AddLuaScriptActivity.
        viewModel.loadScripts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChanges()
        // Calling this after observeChanges works because LiveData only delivers values once the
        // view lifecycle is started, which is after onViewCreated, so adapter is set before the
        // scripts observer first runs.
        setupRecyclerView()
    }

    fun observeChanges() {
        viewModel.error().observe(viewLifecycleOwner) {
            Logger.e(it)
        }

        viewModel.addScriptEvent.observe(viewLifecycleOwner) {
            // Only the emission matters; the Boolean carried by the event is ignored.
            startActivity(AddLuaScriptActivity.newIntent(context))
        }
        viewModel.editScriptEvent.observe(viewLifecycleOwner) {
            // The value is the script id, so the add screen opens that script for editing.
            startActivity(AddLuaScriptActivity.newIntentForScript(context, it))
        }
        viewModel.scripts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }
    }

    fun setupRecyclerView() {
        // Rows are diffed by id for identity and by equals for content, using the view model's
        // callback.
        adapter = LuaScriptsAdapter(viewModel.adapter)
        binding.recyclerView.adapter = adapter
    }
}
