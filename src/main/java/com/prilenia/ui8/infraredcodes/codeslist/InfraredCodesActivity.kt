/*
 * Lists the Broadlink codes of one device passed in the launch intent and sends the user on to
 * add, edit or delete them. The view model loads the codes and reports through LiveData: a loaded
 * list opens a dialog to choose RF or IR, a type choice or edit request opens
 * AddInfraredCodeActivity, and a delete request asks for confirmation. The scan and detect item
 * ids for that screen are looked up by name among the device's items each time such an event
 * fires. Codes are loaded again on every resume.
 */
package com.prilenia.ui8.infraredcodes.codeslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.prilenia.base.views.ChooseDialog
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.databinding.ActivityInfraredCodesBinding
import com.prilenia.dialog.MessageDisplay.ButtonType
import com.prilenia.dialog.MessageDisplay.MessageBuilder
import com.prilenia.dialog.MessageDisplay.MessageStyle
import com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeActivity
import com.prilenia.util.Toaster
import com.lordemex.android.R
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCode
import com.lordemex.domain.useCases.controllers.device.models.BroadlinkCodesList
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData
import javax.inject.Inject

class InfraredCodesActivity : InjectableActivity() {

    @Inject lateinit var viewModelFactory: InfraredCodesViewModel_Factory
    /**
     * The lazy delegate builds the view model with the injected factory, so viewModel must not be
     * read before viewModelFactory is set.
     */
    private val viewModel: InfraredCodesViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: InfraredCodesAdapter
    lateinit var binding: ActivityInfraredCodesBinding

    /**
     * Set only from the intent; while null, onResume loads nothing.
     */
    private var deviceData: DeviceWithStaticData? = null
    private var codeTypeDialog: ChooseDialog? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation is applied only on layouts without bottom navigation.
        if (!resources.getBoolean(R.bool.hasBottomNavigation)) overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_infrared_codes)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setCodesList(viewModel)

        setupToolbar()
        setupRecyclerView()
        // setupRecyclerView must come before observeChanges, because updateCodes uses the lateinit
        // adapter.
        observeChanges()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the codes each time the screen returns, so changes from the add or edit screen
        // show. On first start this repeats the load done in setupRecyclerView.
        deviceData?.let { viewModel.loadCodesForDevice(it) }
    }

    private fun setupToolbar() {
        binding.backBar.titleView.text = resources.getString(R.string.ui8_codes)
    }

    private fun setupRecyclerView() {
        adapter = InfraredCodesAdapter(viewModel.diffCallback)
        binding.codesRecycler.adapter = adapter

        val intentData = intent.extras
        if (intentData != null) {
            val data = intentData.getParcelable<DeviceWithStaticData>(DEVICE_KEY)
            if (data != null) {
                deviceData = data
                viewModel.loadCodesForDevice(data)
            }
        }
    }

    private fun showCodeTypeDialog() {
        // A dialog still showing is dismissed first, so only one is open at a time.
        if (codeTypeDialog != null && codeTypeDialog!!.isShowing) {
            codeTypeDialog!!.dismiss()
            codeTypeDialog = null
        }
        codeTypeDialog = ChooseDialog(this)
        codeTypeDialog?.show()
        // The view model gets the dialog's choices, with group 1.
        codeTypeDialog?.setupValues(viewModel, 1,
            resources.getString(R.string.ui8_choose_code_type), "")
        codeTypeDialog?.setupButtons("RF", "IR")
    }

    private fun observeChanges() {
        viewModel.codeItems.observe(this, {updateCodes(it)})
        viewModel.codesListEvent.observe(this, {handleCodesListLoaded(it)})
        // Each id is null when deviceData is null or the device has no item of that name.
        viewModel.codeTypeSelection.observe(this, {observeCodeTypeSelection(
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.SCAN_INFRARED_CODE.itemName }?._id,
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.SCAN_RF_CODE.itemName }?._id,
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.DETECT_RADIO_FREQUENCY.itemName }?._id,
            it)}
        )
        // Same lookup as above, for an existing code.
        viewModel.editCodeEvent.observe(this, {observeEditCodeEvent(
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.SCAN_INFRARED_CODE.itemName }?._id,
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.SCAN_RF_CODE.itemName }?._id,
            deviceData?.items?.firstOrNull { item -> item.name == ItemsNames.DETECT_RADIO_FREQUENCY.itemName }?._id,
            it)})
        viewModel.deleteCodeEvent.observe(this, {observeDeleteCodeEvent(it)})

        binding.backBar.leadingIcon.setOnClickListener { onBackClicked() }

        viewModel.error().observe(this, {showError(it)})
    }

    private fun showError(error: String) {
        Toaster.error(error)
    }

    private fun updateCodes(codes: List<InfraredCodesAdapter.InfraredCodeViewData>) {
        adapter.submitList(codes)
        // A full rebind follows the diffed list update, so every row redraws.
        adapter.notifyDataSetChanged()
    }

    private fun handleCodesListLoaded(data: BroadlinkCodesList) {
        // The loaded list itself is not used here; it only triggers the type dialog.
        showCodeTypeDialog()
    }

    private fun observeCodeTypeSelection(
        irCodeId: String?,
        rfCodeId: String?,
        rfDetectId: String?,
        data: Pair<String, BroadlinkCodesList>
    ) {
        // The add intent takes the chosen value and then the list, while the edit intent below
        // takes the list before the code.
        val intent = AddInfraredCodeActivity.newAddCodeIntent(this, irCodeId, rfCodeId, rfDetectId, data.first, data.second)
        startActivity(intent)
    }

    private fun observeEditCodeEvent(
        irCodeId: String?,
        rfCodeId: String?,
        rfDetectId: String?,
        data: Pair<BroadlinkCode, BroadlinkCodesList>
    ) {
        val intent = AddInfraredCodeActivity.newEditCodeIntent(this, irCodeId, rfCodeId, rfDetectId, data.second, data.first)
        startActivity(intent)
    }

    private fun observeDeleteCodeEvent(codeUuid: String) {
        confirmDelete(codeUuid)
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun confirmDelete(codeId: String) {
        MessageBuilder(this)
            .setStyle(MessageStyle.DIALOG)
            .setMessageRes(R.string.ui7_confirm_delete_code)
            .setPositiveRes(R.string.ui7_controls_ok)
            .setNegativeRes(R.string.ui7_general_ucase_cancel)
            .setTitleRes(R.string.ui7_ConfirmationRequired)
            .setResultListener { buttonClicked ->
                onDeleteConfirmed(codeId, buttonClicked)
            }
            .setCancelable(true)
            .show<Any?>()
    }

    private fun onDeleteConfirmed(codeId: String, buttonClicked: ButtonType) {
        // Only the positive button deletes; the negative button or a cancel does nothing.
        if (buttonClicked == ButtonType.POSITIVE) viewModel.deleteCodeById(codeId)
    }

    companion object {
        const val DEVICE_KEY = "DEVICE_KEY"

        @JvmStatic
        fun newIntent(context: Context, data: DeviceWithStaticData): Intent {
            val intent = Intent(context, InfraredCodesActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, matching getParcelable under
            // DEVICE_KEY in setupRecyclerView.
            intent.putExtra(DEVICE_KEY, data as Parcelable)
            return intent
        }
    }
}
