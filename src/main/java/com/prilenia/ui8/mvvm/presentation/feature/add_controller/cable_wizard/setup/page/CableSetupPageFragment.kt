package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.prilenia.databinding.CableSetupPageBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import javax.inject.Inject

class CableSetupPageFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: CableWizardTypeViewModelProvider

    //lateinit sirve para que se pueda iniciar una variable mas tarde, cuando la vamos a usar
    // lateinit . It is mainly used when we are sure that the property will be initialized later before
    // accessing it, and that the property will not be null at any time.
    private lateinit var binding: CableSetupPageBinding
    /**
     * Zero-based page index from the pager, bound to the layout as step; it defaults to 0 when the
     * argument is absent.
     */
    private var position = 0

    /**
     * Shared across all pages through the activity scope, so every page calls loadControllerType
     * on the same instance each time its view is created.
     */
    private val viewModel: CableWizardTypeViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadControllerType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            position = bundle.getInt(CABLE_SETUP_PAGE_POSITION_KEY, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CableSetupPageBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.setStep(position)
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        private const val CABLE_SETUP_PAGE_POSITION_KEY = "CABLE_SETUP_PAGE_POSITION"

        /**
         * Pages must be built here so the position survives re-creation through the arguments
         * bundle.
         */
        fun newInstance(position: Int): CableSetupPageFragment {
            val fragment = CableSetupPageFragment()
            fragment.arguments = bundleOf(CABLE_SETUP_PAGE_POSITION_KEY to position)
            return fragment
        }
    }
}
