/*
 * Runs the smart start step where a new device gets a name and a room: the view model holds the
 * state and this fragment reacts to it. onCreateView binds the layout to the view model, then
 * onViewCreated passes the navigation argument to initialize before it sets up the views and
 * observes LiveData. Room items fill the spinner's adapter, and a start-data event hides the
 * keyboard and navigates to connection security. An error message opens an alert and a null one
 * closes it, and a successful save opens a non-cancelable room-name dialog built with the same
 * view model.
 */
package com.prilenia.uipro.smartstart.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.prilenia.databinding.SetupDeviceFragmentBinding
import com.prilenia.devices.colorpicker.RoomNameDialog
import com.prilenia.dialog.MessageDisplay
import com.prilenia.dropdown.DropDownAdapter
import com.prilenia.ui.fragment.injectable.BaseFragment
import com.prilenia.ui.common.extensions.toolbar.bindTitle
import com.prilenia.ui.extensions.ContextExtensionsKt.hideKeyboardForView
import com.prilenia.ui.extensions.ContextExtensionsKt.showKeyboard
import com.lordemex.android.R
import javax.inject.Inject

/**
 * Smart start screen where the newly added device is named and assigned a room.
 */
class SetupDeviceFragment : BaseFragment() {

    private lateinit var binding: SetupDeviceFragmentBinding
    /**
     * Kept so that onPause can hide this dialog's keyboard and a later save can replace it rather
     * than stack a second dialog.
     */
    private var progressDialog: RoomNameDialog? = null
    /**
     * Kept so that a null error message from the view model can dismiss the alert currently on
     * screen.
     */
    private var errorDialog: AlertDialog? = null

    @Inject
    lateinit var viewModelFactory: SetupDeviceViewModelFactory

    private val viewModel by viewModels<SmartStartDeviceNameViewModel> { viewModelFactory }
    private val args: SetupDeviceFragmentArgs by navArgs()

    /**
     * Lazy, so the adapter is first built in initViews, after the fragment has a context.
     */
    private val adapter: DropDownAdapter by lazy {
        DropDownAdapter(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SetupDeviceFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout update the views as this owner's lifecycle allows.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onPause() {
        // Only the dialog's keyboard is hidden; the dialog itself stays open across the pause.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.hideKeyboard()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observeViewModel, so the view model is set up from the passed-in args before
        // any observer is attached.
        viewModel.initialize(args.data)
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.footerLayout.bindTitle(R.string.ui8_smart_start_setup_device) {
            findNavController().navigateUp()
        }
        binding.roomSpinner.adapter = adapter
        binding.deviceNameInput.requestFocus()
        showKeyboard(context, binding.deviceNameInput)
    }

    private fun observeViewModel() {
        viewModel.getRoomItemsData().observe(viewLifecycleOwner, Observer {
            // The adapter gets a new list copied from the emitted items, then a full refresh.
            adapter.setItems(ArrayList(it))
            adapter.notifyDataSetChanged()
        })

        viewModel.getStartDataEvent().observe(viewLifecycleOwner, Observer {
            // Hidden before navigating so the keyboard does not stay over the next screen.
            hideKeyboardForView(context, binding.deviceNameInput)
            val action =
                SetupDeviceFragmentDirections.toConnectionSecurity(it)
            findNavController().navigate(action)
        })

        viewModel.errorDialog().observe(viewLifecycleOwner, Observer {
            // Null means the message was cleared, which the alert's own result listener does, so
            // any open alert is closed.
            if (it != null) {
                showErrorDialog(it)
            } else {
                errorDialog?.dismiss()
            }
        })

        viewModel.getDeviceNameData().observe(viewLifecycleOwner, Observer {
            binding.deviceNameInput.apply {
                // Moves the cursor to the end of the name each time the name changes; a null name
                // would throw here.
                setSelection(it!!.length)
            }
        })

        viewModel.getSaveSucceededData().observe(viewLifecycleOwner, Observer {
            // A false value is ignored, so an open progress dialog stays as it is.
            if (it) {
                showProgressDialog()
            }
        })
    }

    private fun showErrorDialog(msg: String) {
        errorDialog = MessageDisplay.MessageBuilder(context)
            .setStyle(MessageDisplay.MessageStyle.DIALOG)
            .setTitleRes(R.string.error)
            .setMessage(msg)
            .setNegativeRes(R.string.ok)
            .setResultListener {
                // Clearing the message comes back through the errorDialog observer as null.
                viewModel.setErrorDialogMessage(null)
            }
            .show() as AlertDialog
    }

    private fun showProgressDialog() {
        // A showing dialog is dismissed before its reference is replaced, so this method never
        // leaves two of its dialogs visible.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }

        progressDialog =
            RoomNameDialog(
                context,
                viewModel,
                viewModel
            )
                .apply {
                    setInitialName(getString(R.string.ui7_general_new_room))
                    setCancelable(false)
                    show()
                }
    }
}
