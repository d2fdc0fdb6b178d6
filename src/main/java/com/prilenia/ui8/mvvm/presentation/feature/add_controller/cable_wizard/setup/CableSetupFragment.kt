/*
 * Runs the cable setup wizard, a pager of pages with tab dots whose state lives in a view model
 * scoped to the host activity, which also backs the bound layout. Page selection sets ledChecked,
 * true only on the third page. Setup completion leads to the next flow with the screen to return
 * to, read from the arguments in onCreate, and each wizardMessage value opens a URL. The argument
 * is read in onCreate, the binding is built in onCreateView, and the pager and observers are wired
 * in onViewCreated.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.prilenia.databinding.CableSetupBinding
import com.prilenia.ui8.navigation.NavCommand
import com.prilenia.ui8.navigation.NavigatorImpl
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerNavigation
import com.prilenia.ui.fragment.injectable.BaseFragment
import javax.inject.Inject

class CableSetupFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: CableSetupViewModelProvider
    private var returnClass: Class<*>? = null

    /**
     * The view model belongs to the activity, so its ledChecked value outlives this fragment's
     * view; initViews resets it for each new view.
     */
    private val viewModel: CableSetupViewModel by activityViewModels { viewModelFactory }
    private val controllerHelper: NavigatorImpl by lazy { NavigatorImpl(activity as? AppCompatActivity) }
    private lateinit var binding: CableSetupBinding

    private fun initViews() {
        viewModel.ledChecked.value = false

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        binding.viewPager.adapter = CableSetupPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Positions start at zero, so only position 2 gives 2 + 1 == 3 and true; positions
                // 0 and 1 give false.
                viewModel.ledChecked.value = (position + 1 == 3)
            }
        })
    }

    // creating obeservers to data comming from the viewmodel
    private fun observeChanges() {
        viewModel.setupDone.observe(viewLifecycleOwner) {
            // The emitted value is ignored; any emission starts the navigation.
            controllerHelper.navigate(AddControllerNavigation.CableSetupFlowAction(returnClass))
        }
        viewModel.wizardMessage.observe(viewLifecycleOwner) {
            controllerHelper.navigate(NavCommand.ActivityAction.OpenUrlAction(it))
        }
    }

    // read the screen to return to once the setup is done
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is absent or not a Class, and that null is
        // passed on unchanged.
        returnClass = (arguments?.getSerializable("returnClass")) as? Class<*>
    }

    //inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CableSetupBinding.inflate(inflater, container, false)
        binding.setSetupHandler(viewModel)
        binding.lifecycleOwner = this
        // postValue is applied later on the main thread, after the direct set in initViews, so it
        // ends as false unless a page change lands first.
        viewModel.ledChecked.postValue(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeChanges()
    }
}
