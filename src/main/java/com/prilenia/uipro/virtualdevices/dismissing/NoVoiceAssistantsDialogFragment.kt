/*
 * Shows a bottom sheet bound to DismissViewModel that reacts to two view-model events: a close
 * event dismisses the sheet, and a show event opens VoiceAssistantsActivity. onCreateView creates
 * the view model, inflates and binds the layout, and stretches the sheet container to full height.
 * onViewCreated then subscribes to both events, because the view lifecycle they are tied to exists
 * only at that point. onDestroyView unbinds before the view goes away.
 */
package com.prilenia.uipro.virtualdevices.dismissing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilenia.databinding.VirtualDevicesBinding
import com.prilenia.voiceassistants.VoiceAssistantsActivity
import com.lordemex.android.R

class NoVoiceAssistantsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: DismissViewModel
    private lateinit var binding: VirtualDevicesBinding

    companion object {
        fun newInstance(): NoVoiceAssistantsDialogFragment {
            return NoVoiceAssistantsDialogFragment()
        }
    }

    private fun dismissOnClose(isClosed: Boolean) {
        dismiss()
    }

    private fun openVoiceAssistants(isClicked: Boolean) {
        startActivity(VoiceAssistantsActivity.createIntent(context))
    }

    private fun observeChanges() {
        viewModel.isCloseClicked().observe(viewLifecycleOwner) {
            dismissOnClose(it)
        }

        viewModel.getShowEvent().observe(viewLifecycleOwner) {
            openVoiceAssistants(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Clears the dialog window background so only the inflated layout's own drawing is
        // visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_color)

        // Scoped to this fragment, so it outlives configuration changes but is not shared with the
        // host activity.
        viewModel = ViewModelProvider(this).get(DismissViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.no_voice_assistants_dialog_frament,
                container, false)
        // Uses the view lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDevice(viewModel)

        // Looks up the Material sheet container. If the dialog or view is missing, the safe calls
        // skip the resize; otherwise a MATCH_PARENT height lets the sheet take the full height.
        val bottomSheet = dialog?.findViewById(com.lordemex.android.R.id.design_bottom_sheet) as View?
        val bottomSheetBehaviorParams = bottomSheet?.layoutParams
        bottomSheetBehaviorParams?.height = WindowManager.LayoutParams.MATCH_PARENT

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding's hold on the views before they are torn down.
        binding.unbind()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here ties both observers to this view's lifecycle, so a recreated view does
        // not receive duplicate callbacks from an older one.
        observeChanges()
    }

}
