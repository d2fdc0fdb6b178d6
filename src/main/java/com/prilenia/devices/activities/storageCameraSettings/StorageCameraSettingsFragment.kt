/*
 * Shows the storage card state of a camera and lets the user confirm formatting it. newInstance
 * puts the optional image id and device into arguments. createViewModel builds the presenter from
 * the device, and onCreateView binds a single StorageCameraUiState and the presenter to the
 * layout. The presenter then pushes status, visibility and text through the StorageCameraView
 * setters, and each setter writes one observable field of that shared uiState. Format confirmation
 * runs through a ChooseDialog whose callbacks come back to chooseYes and chooseNo.
 */
package com.prilenia.devices.activities.storageCameraSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.ChooseDialog
import com.prilenia.databinding.StorageCameraSettingsBinding
import com.prilenia.presenter.BaseFragment
import com.lordemex.android.R
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData

class StorageCameraSettingsFragment : BaseFragment<StorageCameraPresenter>(), StorageCameraView {

    companion object {

        fun newInstance(
            imageResource: Int?,
            deviceWithStaticData: DeviceWithStaticData?,
        ): StorageCameraSettingsFragment = StorageCameraSettingsFragment().apply {
            val bundle = Bundle()

            // Null values leave their key out of the bundle rather than storing a placeholder.
            imageResource?.let {
                bundle.putInt("IMAGE_RESOURCE_KEY", it)
            }

            deviceWithStaticData?.let {
                bundle.putParcelable("DEVICE_KEY", it)
            }
            arguments = bundle
        }
    }

    /**
     * A single instance for the fragment's lifetime; getUiState hands out this same object, not a
     * copy.
     */
    private val uiState = StorageCameraUiState()
    private var chooseDialog: ChooseDialog? = null

    fun getUiState(): StorageCameraUiState {
        return uiState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dataBinding: StorageCameraSettingsBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_storage_camera_settings, container, false
        )

        // Binding holds the same uiState instance that the view callbacks update, so every set()
        // call shows up in the layout.
        dataBinding.setUiState(uiState)
        dataBinding.setPresenter(viewModel)

        arguments?.let {
            // If the image key was never stored, getInt returns 0, so the field gets 0 rather than
            // staying unset.
            uiState.imageResource.set(it.getInt("IMAGE_RESOURCE_KEY"))
        }
        return dataBinding.root
    }

    override fun createViewModel(): StorageCameraPresenter {
        // The presenter can't work without a device, so a missing argument closes the host
        // activity and aborts fragment setup with a throwable.
        val deviceWithStaticData = arguments?.getParcelable<DeviceWithStaticData>("DEVICE_KEY") ?: run {
            activity?.finish()
            throw Throwable("DeviceWithStaticData can't be null")
        }
        return StorageCameraSettingsPresenter(this, deviceWithStaticData)
    }

    // StorageCameraView
    override fun setStatus(statusCard: Int, capacityCard: String?) {
        // With a capacity the status takes two lines, for example the status string, then a
        // newline, then "8 GB".
        if (capacityCard != null) {
            uiState.status.set(getString(statusCard) + "\n" + capacityCard)
        } else uiState.status.set(getString(statusCard))
    }

    override fun setMessageVisible(isNonfunctionalCard: Boolean) {
        uiState.messageVisible.set(isNonfunctionalCard)
    }

    override fun setProgressVisible(isVisibleProgressBar: Boolean) {
        uiState.progressVisible.set(isVisibleProgressBar)
    }

    override fun setFormatButtonText(labelButton: Int) {
        uiState.buttonText.set(getString(labelButton))
    }

    override fun setFormatButtonVisible(isVisibleFormatButton: Boolean) {
        uiState.buttonVisible.set(isVisibleFormatButton)
    }

    override fun setMessage(informationCard: Int) {
        uiState.message.set(getString(informationCard))
    }

    override fun setFormatSectionVisible(isPresentCard: Boolean) {
        uiState.formatVisible.set(isPresentCard)
    }

    override fun showFormatConfirmation() {
        // The fragment passes itself as the dialog's listener with request code 0, so the yes and
        // no buttons land in chooseYes and chooseNo below.
        chooseDialog = ChooseDialog(context).apply {
            show()
            setupValuesWithoutTitle(
                this@StorageCameraSettingsFragment,
                0,
                getString(R.string.ui7_camera_card_confirm_formatting)
            )
            setYesButtonText(getString(R.string.ui7_controls_ok))
            setNoButtonText(getString(R.string.ui7_controls_cancel))
        }
    }

    override fun chooseYes(requestCode: Int) {
        // Confirming hands the format request to the presenter, which is null-checked in case it
        // isn't set.
        viewModel?.formatSdCard()
    }

    override fun chooseNo(requestCode: Int) {
        chooseDialog?.dismiss()
    }

}
