/*
 * Displays battery information by binding a BatteryViewModel to the BatteryManagementBinding
 * layout and logging each error the view model emits. The viewModels delegate creates the view
 * model from the injected factory on first access, which happens in onCreateView. So injection
 * must be done before the view is created. onCreateView hands the view model to the binding, and
 * onViewCreated then subscribes to the error stream for the lifetime of the view.
 */
package com.prilenia.uipro.batterymanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilenia.databinding.BatteryManagementBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.utils.extensions.observe
import com.prilenia.util.Logger
import javax.inject.Inject

class BatteryManagementFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: BatteryViewModelFactory

    /**
     * Created lazily on the first read and kept across configuration changes by the viewModels
     * delegate.
     */
    private val viewModelLazy: BatteryViewModel by viewModels { viewModelFactory }

    private fun getViewModel() = viewModelLazy

    private lateinit var binding: BatteryManagementBinding

    private fun observeViewModel() {
        val data = getViewModel().error()
        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment. That
        // owner exists only once onCreateView has returned, which is why this runs from
        // onViewCreated.
        observe(data, viewLifecycleOwner) { Logger.e(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BatteryManagementBinding.inflate(inflater)
        binding.lifecycleOwner = this
        val viewModel = getViewModel()
        binding.setBatteryViewModel(viewModel)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
