/*
 * Displays a DeviceInfoData taken from the navigation arguments through data binding. The footer
 * is set up with the device-info title, and its action returns to the previous destination.
 */
package com.prilenia.uipro.smartstart.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.DeviceInfoFragmentBinding
import com.prilenia.ui.common.extensions.toolbar.bindTitle
import com.lordemex.android.R

class DeviceInfoFragment : Fragment() {

    private lateinit var binding: DeviceInfoFragmentBinding
    /**
     * navArgs reads lazily from the fragment arguments, so a missing data argument only fails when
     * args is first used here in onCreateView.
     */
    private val args: DeviceInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // No container is passed, so the root is inflated with no parent and does not get the
        // parent's layout params.
        binding = DeviceInfoFragmentBinding.inflate(inflater)
        binding.setDeviceInfo(args.data)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title action calls navigateUp, which pops this fragment off the nav controller's
        // back stack.
        binding.footer.bindTitle(R.string.ui8_smart_start_device_info_title) {
            findNavController().navigateUp()
        }
    }
}
