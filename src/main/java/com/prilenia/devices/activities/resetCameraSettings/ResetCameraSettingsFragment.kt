/*
 * Displays an icon and a text from resource ids stored in its arguments, with an action button
 * that closes the hosting activity. newInstance builds the arguments bundle that onCreateView
 * reads back.
 */
package com.prilenia.devices.activities.resetCameraSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.prilenia.databinding.TitleActionBinding
import com.lordemex.android.R

class ResetCameraSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<TitleActionBinding>(
                layoutInflater,
                R.layout.fragment_reset_camera_settings,
                container, false)

        // activity is null while the fragment is detached, and then the click does nothing.
        binding.actionButton.setOnClickListener {
            activity?.finish()
        }

        // Without arguments the icon and title keep whatever the layout defines; with them, both
        // ids come from the keys written in newInstance.
        arguments?.let {
            with(binding) {
                iconView.setImageResource(it.getInt(IMAGE_RESOURCE_KEY))
                titleView.setText(it.getInt(TEXT_DESCRIPTION_KEY))
            }
        }

        return binding.root
    }

    companion object {
        private const val IMAGE_RESOURCE_KEY = "IMAGE_RESOURCE_KEY"
        private const val TEXT_DESCRIPTION_KEY = "TEXT_DESCRIPTION_KEY"

        /**
         * resource is a drawable id and textDescription a string id; both are stored unvalidated.
         */
        fun newInstance(resource: Int, textDescription: Int): ResetCameraSettingsFragment {
            val bundle = Bundle()
            bundle.putInt(IMAGE_RESOURCE_KEY, resource)
            bundle.putInt(TEXT_DESCRIPTION_KEY, textDescription)
            return ResetCameraSettingsFragment().apply {
                arguments = bundle
            }
        }
    }
}
