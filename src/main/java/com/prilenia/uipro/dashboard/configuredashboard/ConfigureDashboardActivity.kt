/*
 * Lets the user edit dashboard sections: it takes a required DashboardConfigurationUIData from the
 * launching intent, gives it to DashboardConfigViewModel, and shows the view model's items in a
 * RecyclerView with drag reordering. After that the activity mostly reacts to LiveData from the
 * view model, opening or dismissing the image chooser, the add-section dialog and the remove
 * confirmation, showing progress, and closing when a configuration is produced. Image selection
 * runs chooser, then permission request, then camera or gallery launch, then onActivityResult,
 * which passes the picked Uri to viewModel.loadImage. The request codes in the companion link each
 * permission result to the launch that follows it.
 */
package com.prilenia.uipro.dashboard.configuredashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.prilenia.appcompat.BaseContractActivity
import com.prilenia.databinding.ConfigureDashboardActivityUiProBinding
import com.prilenia.dialog.MessageDisplay
import com.prilenia.devicegroups.KeyboardUtils
import com.prilenia.ui8.init.ServiceStatusHelper
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.uipro.dashboard.DashboardActivity
import com.prilenia.uipro.dashboard.configuredashboard.items.ItemMoveCallback
import com.prilenia.uipro.dashboard.configuredashboard.items.ImageFiles
import com.prilenia.uipro.dashboard.configuredashboard.model.ConfigureDashboardItem
import com.prilenia.uipro.dashboard.configuredashboard.model.SectionViewModel
import com.prilenia.uipro.dashboard.configuredashboard.sectiontypes.AddSectionDialog
import com.prilenia.uipro.dashboard.utils.SectionType
import com.prilenia.util.DialogHelper
import com.prilenia.util.FileUriHelper
import com.lordemex.android.R
import java.io.IOException

class ConfigureDashboardActivity : BaseContractActivity(),
    AddSectionDialog.SectionAddedListener,
    DialogInterface.OnDismissListener {

    private lateinit var binding: ConfigureDashboardActivityUiProBinding
    /**
     * Built lazily through ConfigureDashboardViewModelFactory, so the first access, in onCreate,
     * creates or fetches the activity-scoped instance.
     */
    private val viewModel: DashboardConfigViewModel by lazy {
        ViewModelProvider(this, ConfigureDashboardViewModelFactory())
            .get(DashboardConfigViewModel::class.java)
    }
    /**
     * The adapter diffs with the view model's callback, so item identity rules live in the view
     * model.
     */
    private val adapter: ConfigureDashboardAdapter by lazy {
        ConfigureDashboardAdapter(viewModel.diffCallback)
    }

    private var sectionTypeDialog: DialogFragment? = null
    private var imageDialog: AlertDialog? = null
    /**
     * Target Uri for the camera photo, set in launchCamera; on a camera result onActivityResult
     * reads this field instead of the result intent.
     */
    private var imageUri: Uri? = null
    private var removeDialog: AlertDialog? = null

    private val requiredPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    private fun initViews() {
        binding.itemList.adapter = adapter

        // Drag rules are decided by the view model per adapter index: whether an item can move,
        // whether it is a section, and how two positions swap.
        val callback = ItemMoveCallback(
            { index: Int -> viewModel.canMoveItem(index) },
            { index: Int -> viewModel.isSectionItem(index) },
            { index1: Int, index2: Int -> viewModel.swapItems(index1, index2) },
        )
        ItemTouchHelper(callback).attachToRecyclerView(binding.itemList)
    }

    private fun showImagePickerDialog() {
        imageDialog = (DialogHelper.createChoiceDialog(R.string.ui7_general_ucase_image,
            viewModel.popupOptions,
            { value: Int? -> requestImagePermission(value) }, this))
            .apply {
                // Any dismissal resets enablePictures to false, so the view model does not keep
                // asking for the chooser to show.
                this.setOnDismissListener {
                    viewModel.setEnablePictures(false)
                }
            }
    }

    private fun requestImagePermission(value: Int?) {
        // Choice 0 maps to REQUEST_CAMERA_CODE and choice 1 to REQUEST_GALLERY_CODE; any other
        // value gives 0, which neither branch in onRequestPermissionsResult handles, so nothing
        // launches.
        val requestCode = when (value) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        // Both storage and camera permissions are requested for either choice, and the launch in
        // onRequestPermissionsResult happens only when allGranted accepts every result.
        ActivityCompat.requestPermissions(
            this,
            requiredPermissions,
            requestCode
        )
    }

    override fun onSectionAdded(name: String, sectionType: String) {
        viewModel.addSection(name, sectionType)
    }

    private fun showSectionTypeDialog(sectionTypes: List<SectionType>) {
        // Dismisses any earlier instance first so only one add-section dialog is on screen.
        sectionTypeDialog?.dismissAllowingStateLoss()
        val addSectionDialog = AddSectionDialog.create(sectionTypes)
        addSectionDialog.show(supportFragmentManager, AddSectionDialog::class.java.simpleName)

        sectionTypeDialog = addSectionDialog
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the current image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CAMERA_CODE -> imageUri?.let { viewModel.loadImage(it) }
                REQUEST_GALLERY_CODE -> data?.data?.let { viewModel.loadImage(it) }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (LocationPermissionHelper.allGranted(grantResults)) {
            when (requestCode) {
                REQUEST_CAMERA_CODE -> launchCamera()
                REQUEST_GALLERY_CODE -> launchGalleryPicker()
            }
        }
    }
    private fun showRemoveConfirmation(sectionToRemove: SectionViewModel) {
        // Dismisses any earlier confirmation so repeated removeSection emissions never stack
        // dialogs.
        removeDialog?.dismiss()
        removeDialog = MessageDisplay.MessageBuilder(this)
                .setStyle(MessageDisplay.MessageStyle.DIALOG)
                .setTitleRes(R.string.ui7_ConfirmationRequired)
                .setMessageRes(R.string.uipro_dashboard_section_remove_confirmation)
                .setPositiveRes(R.string.ui7_controls_ok)
                .setNegativeRes(R.string.ui7_general_ucase_cancel)
                .setResultListener { buttonType ->
                    if (buttonType == MessageDisplay.ButtonType.POSITIVE) {
                        viewModel.removeSectionItem(sectionToRemove)
                    } else {
                        // Clearing the pending section makes the removeSection observer dismiss
                        // this dialog.
                        viewModel.setSectionToRemove(null)
                    }
                }
                .setCancelable(true)
                .show() as AlertDialog?
    }

    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that can capture images, nothing happens and imageUri keeps its previous
        // value.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            try {
                val photoFile = ImageFiles.createImageFile(this)
                imageUri = FileUriHelper.getFileUri(photoFile, this)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE)
            } catch (ioe: IOException) {
                // If creating the file or its Uri fails, the camera is not launched.
                ioe.printStackTrace()
            }
        }
    }

    private fun launchGalleryPicker() {
        val selectPictureIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Asks the picker for images already on the device.
        selectPictureIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        if (selectPictureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(selectPictureIntent, REQUEST_GALLERY_CODE)
        }
    }

    private fun observeChanges() {

        // Every new item list goes to the adapter, which diffs it against the shown one.
        viewModel.itemsData.observe(this) { uiData: MutableList<ConfigureDashboardItem<*>> ->
            adapter.submitList(
                uiData)
        }

        viewModel.isLoading().observe(this,
            Observer { show: Boolean? ->
                showProgressBar(
                    show ?: false,
                    R.string.ui7_general_ucase_please_wait
                )
            })

        viewModel.getConfigurationUIData().observe(this
        ) { newConfiguration: DashboardConfigurationUIData? ->
            KeyboardUtils.hideKeyboard(
                currentFocus)
            // Only the presence of the extra is checked, so createEditIntent with false still goes
            // this way; newConfiguration is asserted non-null and throws if it is null.
            if (intent.hasExtra("IS_FROM_EDIT_DASHBOARD")) {
                val i = DashboardActivity.createDashboardIntent(this, newConfiguration!!, true)
                startActivity(i)
            } else {
                val intentToReturn = Intent()
                intentToReturn.putExtra("IN_OUT_DASHBOARD_CONFIGURATION_KEY", newConfiguration)
                setResult(Activity.RESULT_OK, intentToReturn)
            }
            // Both branches finish, so a produced configuration always closes this screen.
            finish()
        }
        viewModel.getCloseView().observe(this,
            Observer { _: Boolean? ->
                currentFocus?.let {
                    KeyboardUtils.hideKeyboard(
                        it)
                }
                finish()
            }
        )

        viewModel.enablePictures.observe(this) { show: Boolean ->
            if (show) {
                showImagePickerDialog()
            } else {
                imageDialog?.dismiss()
            }
        }

        // A non-null list opens the add-section dialog and null closes it; onDismiss posts null
        // after the dialog goes away.
        viewModel.possibleSceneDeviceTypes.observe(this) { sectionTypes: List<SectionType>? ->
            if (sectionTypes != null) {
                showSectionTypeDialog(sectionTypes)
            } else {
                sectionTypeDialog?.dismissAllowingStateLoss()
            }
        }

        // A null value closes the confirmation and a section opens it, so the view model drives
        // the dialog's lifetime.
        viewModel.removeSection.observe(this
        ) { sectionToRemove: SectionViewModel? ->
            if (sectionToRemove == null) {
                removeDialog?.dismiss()
            } else {
                showRemoveConfirmation(sectionToRemove)
            }
        }

        viewModel.removeSection.observe(this
        ) { sectionToRemove: SectionViewModel? ->
            sectionToRemove?.let { showRemoveConfirmation(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.configure_dashboard_activity_uipro)
        // The configuration extra is required, and a launch without it fails at once with a
        // RuntimeException.
        val dataToGenerateUI = intent
                .getParcelableExtra<DashboardConfigurationUIData>("IN_OUT_DASHBOARD_CONFIGURATION_KEY")
                ?: throw java.lang.RuntimeException("DashboardConfiguration is required")

        // The UI data is set before binding and observing so that the first LiveData emissions
        // already reflect this configuration.
        viewModel.setUIData(dataToGenerateUI)
        binding.setViewModel(viewModel)
        initViews()
        observeChanges()
        ServiceStatusHelper.fetchEnergyBundle()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Resetting the section types keeps the observer from reopening the add-section dialog for
        // a stale list.
        viewModel.setPossibleSceneDeviceTypes(null)
    }

    companion object {

        /**
         * Each code is shared by a permission request and the activity launch that follows it.
         */
        private const val REQUEST_CAMERA_CODE = 1
        private const val REQUEST_GALLERY_CODE = 2

        /**
         * Intent for the return-result path: without the edit flag, the new configuration comes
         * back through setResult.
         */
        fun createIntent(
            context: Context,
            dashboardConfigurationUIChanges: DashboardConfigurationUIData,
        ): Intent {
            val intent = Intent(context, ConfigureDashboardActivity::class.java)
            intent.putExtra("IN_OUT_DASHBOARD_CONFIGURATION_KEY", dashboardConfigurationUIChanges)
            return intent
        }

        /**
         * Intent for the edit path: the flag's presence makes a produced configuration open
         * DashboardActivity instead of returning a result.
         */
        fun createEditIntent(
            context: Context,
            dashboardConfigurationUIChanges: DashboardConfigurationUIData,
            isFromEditDashboard: Boolean,
        ): Intent {
            val intent = Intent(context, ConfigureDashboardActivity::class.java)
            intent.putExtra("IS_FROM_EDIT_DASHBOARD", isFromEditDashboard)
            intent.putExtra("IN_OUT_DASHBOARD_CONFIGURATION_KEY", dashboardConfigurationUIChanges)
            return intent
        }
    }
}
