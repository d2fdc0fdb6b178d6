/*
 * Lets the user pick how a controller is set up and sends them to the matching wizard step. The
 * binding gets the view model so the layout can fire its wired and wireless events. The fragment
 * observes those events and navigates. The return target is read from the arguments in onCreate,
 * before any event can arrive, and is handed on only to the cable-setup route. Once the view
 * exists, the descriptions are refreshed and then the events are observed.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.prilenia.databinding.SetupTypeBinding
import com.prilenia.ui8.navigation.NavigatorImpl
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerNavigation
import com.prilenia.ui.fragment.injectable.BaseFragment
import javax.inject.Inject

class ControllerSetupTypeFragment : BaseFragment() {

    /**
     * This must be set before viewModel is first read (in onCreateView), because
     * activityViewModels calls this factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelDelegate

    // Shared with the hosting activity
    private val viewModel: SetupTypeViewModel by activityViewModels { viewModelFactory }

    /**
     * Built on first navigation; the as? cast passes null when the host is not an
     * AppCompatActivity or the fragment is detached.
     */
    private val navigator: NavigatorImpl by lazy {
        NavigatorImpl(activity as? AppCompatActivity)
    }

    private var returnClass: Class<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when there are no arguments, the key is absent or the value is not a Class;
        // it is passed on unchanged.
        returnClass = arguments?.getSerializable("returnClass") as? Class<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the lifecycle owner lets LiveData bound in the layout update
        // the views.
        return SetupTypeBinding.inflate(inflater).apply {
            setViewModel(this@ControllerSetupTypeFragment.viewModel)
            lifecycleOwner = this@ControllerSetupTypeFragment
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateDescriptions()
        observeChanges()
    }

    private fun observeChanges() {
        // Both use the view's lifecycle, so a recreated view registers again. The payload is
        // ignored, so any emitted value, including false or null, navigates.
        viewModel.getWiredEvent().observe(viewLifecycleOwner) { onReturnRequested(it) }
        viewModel.getWirelessEvent().observe(viewLifecycleOwner) { onNextStepRequested(it) }
    }

    private fun onReturnRequested(goBack: Boolean?) {
        navigator.navigate(AddControllerNavigation.CableSetupAction(returnClass))
    }

    private fun onNextStepRequested(goForward: Boolean?) {
        navigator.navigate(AddControllerNavigation.PlugInAtomAction())
    }
}
