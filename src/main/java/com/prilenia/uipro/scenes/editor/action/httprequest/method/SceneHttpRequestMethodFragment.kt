/*
 * Shows the four HTTP methods as radio buttons, preselects the one stored in the request's action
 * data and writes the chosen method back when the user leaves. Both the system back button and the
 * toolbar's navigation button go through one back callback, so leaving the screen always commits
 * the current selection and then navigates to the request screen with the updated data.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.HttpRequestMethodBinding
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.setupToolbar
import com.prilenia.uipro.scenes.details.data.HttpRequestActionData
import com.lordemex.android.R

internal class SceneHttpRequestMethodFragment : BaseFragment() {

    private lateinit var binding: HttpRequestMethodBinding
    private val args: SceneHttpRequestMethodFragmentArgs by navArgs()
    private lateinit var actionData: HttpRequestActionData
    /**
     * Created enabled, so it consumes every back press while it is registered, and no back press
     * falls through to default handling.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // This mapping must stay the mirror of the one in onViewCreated: firstRadio is DELETE,
            // secondRadio GET, thirdRadio POST, fourthRadio PUT, and no selection falls back to
            // GET.
            val method = when (binding.radioGroup.checkedRadioButtonId) {
                binding.secondRadio.id -> {
                    getString(R.string.ui8_scene_get)
                }
                binding.thirdRadio.id -> {
                    getString(R.string.ui8_scene_post)
                }
                binding.fourthRadio.id -> {
                    getString(R.string.ui8_scene_put)
                }
                binding.firstRadio.id -> {
                    getString(R.string.ui8_scene_delete)
                }
                else -> {
                    getString(R.string.ui8_scene_get)
                }
            }

            // Mutates the object received as an argument before passing it on.
            actionData.currentSelectedMethod = method
            val action = SceneHttpRequestMethodFragmentDirections.toFromMethodToHttpRequest(actionData)
            findNavController().navigate(action)
        }
    }

    private fun initViews() {
        binding.toolbarInclude.setupToolbar(R.string.ui8_method, { backCallback.handleOnBackPressed() })
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot touch a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HttpRequestMethodBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionData = args.httpRequestActionData

        // An unrecognised or null method checks secondRadio, so leaving without changing anything
        // writes the GET string back, normalising the stored value.
        when (actionData.currentSelectedMethod) {
            getString(R.string.ui8_scene_get) -> {
                binding.radioGroup.check(binding.secondRadio.id)
            }
            getString(R.string.ui8_scene_post) -> {
                binding.radioGroup.check(binding.thirdRadio.id)
            }
            getString(R.string.ui8_scene_put) -> {
                binding.radioGroup.check(binding.fourthRadio.id)
            }
            getString(R.string.ui8_scene_delete) -> {
                binding.radioGroup.check(binding.firstRadio.id)
            }
            else -> binding.radioGroup.check(binding.secondRadio.id)
        }

        // Runs after actionData is assigned, because the back callback it registers reads
        // actionData.
        initViews()
    }
}
