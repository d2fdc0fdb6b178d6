/*
 * Inflates the layout, binds the view model into it and toasts each message the view model posts;
 * the injected factory has to be set before onCreateView first reads the view model.
 */
package com.prilenia.uipro.notificationssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.prilenia.databinding.NotificationsFragmentBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.util.Toaster
import javax.inject.Inject

/**
 * Shows the notification toggles of the account; the view model loads them and saves each change.
 */
class NotificationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: NotificationsViewModelFactory
    private val viewModel by viewModels<NotificationsViewModel> { viewModelFactory }

    private lateinit var binding: NotificationsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationsFragmentBinding.inflate(inflater)
        // Without a lifecycle owner the binding would not follow LiveData changes in the view
        // model.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // recreated view does not toast twice.
        viewModel.messageEvent.observe(viewLifecycleOwner) { Toaster.show(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }
}
