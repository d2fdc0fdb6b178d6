/*
 * Shows a list of users to pick from and returns the picked users to the calling activity as a
 * result. The view model is shared with the host activity. It is filled from the navigation
 * argument once the view exists. Its `userItems` feed the list adapter, and its
 * `selectedUsersText` ends the activity. The binding must exist from `onCreateView`, and the
 * adapter must be built in `initViews`, before the observers attach.
 */
package com.prilenia.uipro.scenes.editor.users

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SceneSelectUserBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.lordemex.android.R
import javax.inject.Inject

class SelectUsersFragment: BaseFragment() {

    @Inject
    lateinit var viewModelFactory: UsersViewModelFactory

    /**
     * `activityViewModels` scopes this view model to the host activity, so other fragments of that
     * activity share it; `viewModelFactory` is read only on first access, so injection must
     * already have happened.
     */
    private val viewModel: UsersViewModel by activityViewModels { viewModelFactory }
    private val args: SelectUsersFragmentArgs by navArgs()

    private lateinit var binding: SceneSelectUserBinding
    private lateinit var adapter: UserListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SceneSelectUserBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs before the observers attach; LiveData hands its latest value to each new
        // observer, so values set here still reach them.
        viewModel.loadSelectUsersData(args.selectUsersData)
        initViews()
        observeChanges()
    }

    private fun initViews() {
        binding.toolbar.setupToolbar(R.string.ui8_action_notify_users, {activity?.onBackPressed()})
        // The adapter must be assigned before `observeChanges`, because the `userItems` observer
        // calls `submitList` on this lateinit property.
        adapter = UserListAdapter(viewModel.getDiffCallback())
        binding.userList.adapter = adapter
    }

    private fun observeChanges() {
        viewModel.userItems.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)
        })
        // Any emitted value ends the activity with RESULT_OK and the text under
        // "ACTIVATION_USERS_RESULT".
        viewModel.selectedUsersText.observe(viewLifecycleOwner, Observer { selectedUsersText ->
            val intent = Intent()
            intent.putExtra("ACTIVATION_USERS_RESULT", selectedUsersText)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        })
    }

    companion object {
    }
}
