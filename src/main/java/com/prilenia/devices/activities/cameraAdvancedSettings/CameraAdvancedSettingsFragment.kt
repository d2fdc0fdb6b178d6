/*
 * Shows an editable camera credentials form and forwards its events to a presenter.
 * createViewModel builds CameraAdvancedSettingsPresenterImpl from the device id argument, and
 * onCreateView binds the layout to viewState and the presenter. The presenter then talks back
 * through CameraAdvancedSettingsView: it fills the form with setCredentials, reads it with
 * getCredentials, toggles validity with setValid and reports failures with showError.
 */
package com.prilenia.devices.activities.cameraAdvancedSettings

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.prilenia.presenter.BaseFragment
import com.prilenia.databinding.CameraAdvancedSettingsBinding
import com.prilenia.devices.activities.cameraAdvancedSettings.credentials.CameraInfo
import com.lordemex.android.R

class CameraAdvancedSettingsFragment : BaseFragment<CameraAdvancedSettingsPresenter>(), CameraAdvancedSettingsView {

    /**
     * Observable fields that the layout reads and writes. setCredentials fills them, and
     * getCredentials reads them back as a CameraInfo.
     */
    private val viewState: CameraCredentialsViewModel = CameraCredentialsViewModel()

    /**
     * The id comes from the bundle built by newInstance; without it the fragment throws instead of
     * creating a presenter.
     */
    override fun createViewModel(): CameraAdvancedSettingsPresenter {
        val deviceId = arguments?.getString("DEVICE_ID_KEY")
                ?: throw RuntimeException("DEVICE_COMPONENT_KEY value can not be null")

        return CameraAdvancedSettingsPresenterImpl(this, deviceId)
    }

    lateinit var binding: CameraAdvancedSettingsBinding
    lateinit var deviceId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_camera_advanced_settings, container, false)
        binding.setViewModel(viewState)
        binding.setHandler(presenter)

        deviceId = arguments?.getString("DEVICE_ID_KEY")
                ?: throw RuntimeException("DEVICE_ID_KEY value can not be null")

        return binding.root
    }

    private var infoDialog: Dialog? = null
    override fun showError(stringResource: Int) {
        // If the fragment is no longer attached to a context, the error is dropped silently.
        val contextObject = context ?: return

        // One dialog is created lazily and kept for reuse. A later error dismisses it and shows it
        // again, so only one dialog is ever on screen and it shows the latest message.
        if (infoDialog == null) {
            infoDialog = Dialog(contextObject)
                    .apply {
                        setContentView(R.layout.dialog_simple_info)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
        } else {
            infoDialog?.dismiss()
        }

        // The message text is set after show on the same dialog, looking up messageTV in the
        // dialog_simple_info layout.
        infoDialog?.show()

        (infoDialog?.findViewById<View>(R.id.messageTV) as TextView).text = resources.getString(stringResource)
    }

    /**
     * Each field is cast to String, so a field that still holds null makes the cast throw rather
     * than yield an empty value.
     */
    override fun getCredentials(): CameraInfo =
            CameraInfo(
                    viewState.ip.get() as String,
                    viewState.username.get() as String,
                    viewState.password.get() as String,
                    viewState.rtspUrlPath.get() as String
            )

    override fun setCredentials(cameraInfo: CameraInfo) {
        viewState.ip.set(cameraInfo.cameraIp)
        viewState.username.set(cameraInfo.cameraUsername)
        viewState.password.set(cameraInfo.cameraPassword)
        viewState.rtspUrlPath.set(cameraInfo.cameraRtspUrl)
    }

    /**
     * Sets the isValid flag the layout binds to, for example to enable saving.
     */
    override fun setValid(isEnabled: Boolean) =
            viewState.isValid.set(isEnabled)

    companion object {

        // The id is stored under DEVICE_ID_KEY, the key both createViewModel and onCreateView
        // read.
        fun newInstance(deviceId: String): CameraAdvancedSettingsFragment {
            val fragment = CameraAdvancedSettingsFragment()

            val bundle = Bundle()
            bundle.putString("DEVICE_ID_KEY", deviceId)

            fragment.arguments = bundle

            return fragment
        }
    }
}
