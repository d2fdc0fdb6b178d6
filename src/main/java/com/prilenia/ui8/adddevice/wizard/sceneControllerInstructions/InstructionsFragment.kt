/*
 * Shows one page of the scene controller instructions. It inflates the data-binding layout, binds
 * a view model scoped to this fragment, and passes the page index and device type id from its
 * arguments to updateContent. Create it with newInstance, which writes both arguments under the
 * keys this class reads back.
 */
package com.prilenia.ui8.adddevice.wizard.sceneControllerInstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prilenia.databinding.SceneControllerInstructionsBinding
import com.lordemex.android.R

class InstructionsFragment : Fragment() {

    lateinit var binding: SceneControllerInstructionsBinding
    lateinit var viewModel: SceneControllerInstructionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instructions_template, container, false) as SceneControllerInstructionsBinding
        binding.setLifecycleOwner(viewLifecycleOwner)
        // ViewModelProvider(this) scopes the view model to this fragment, so each page keeps its
        // own content.
        viewModel = ViewModelProvider(this).get(SceneControllerInstructionsViewModel::class.java)
        binding.setViewModel(viewModel)

        val arguments = arguments
        val pageIndex = arguments?.getInt(FRAGMENT_INDEX_KEY)
        // With no arguments, both values reach updateContent as null. With arguments but no index
        // key, getInt yields 0.
        viewModel.updateContent(pageIndex, arguments?.getString(SceneControllerInstructionsActivity.DEVICE_TYPE_ID_KEY))

        return binding.root
    }

    companion object {

        private const val FRAGMENT_INDEX_KEY = "FRAGMENT_INDEX_KEY"

        fun newInstance(pageIndex: Int, deviceTypeId: String): InstructionsFragment {
            val fragment = InstructionsFragment()
            val args = Bundle()

            // The device type key comes from the activity so both classes read the same extra.
            args.putString(SceneControllerInstructionsActivity.DEVICE_TYPE_ID_KEY, deviceTypeId)
            args.putInt(FRAGMENT_INDEX_KEY, pageIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
