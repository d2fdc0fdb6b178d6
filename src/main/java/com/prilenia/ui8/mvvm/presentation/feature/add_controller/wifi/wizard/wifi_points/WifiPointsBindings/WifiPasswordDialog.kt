/*
 * Shows a Wi-Fi password dialog whose layout is data-bound to a WifiPointsViewModel kept in the
 * dialog's own view model store. onCreateView inflates and binds the layout, makes the window
 * background transparent, fires onReadyCallback, then starts observing dismissRequests. Any value
 * from dismissRequests closes the dialog. setDialogClickListener only passes the listener on to
 * the view model.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import com.prilenia.databinding.WifiPointsPasswordBinding
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.viewmodel.WifiPointsViewModel
import com.lordemex.android.R

class WifiPasswordDialog :  DialogFragment() {

    lateinit var binding: WifiPointsPasswordBinding
    var onReadyCallback : (()->Unit)? = null
    private val viewModel: WifiPointsViewModel
        get() = viewModelDelegate
    /**
     * The view model is created lazily on first use and scoped to this fragment's store, so each
     * dialog instance gets its own. Fragment's store needs the fragment to be attached before it
     * is first accessed.
     */
    private val viewModelDelegate by createViewModelLazy(WifiPointsViewModel::class, { viewModelStore}, null)

    private fun observeChanges() {
        with(viewModel.dismissRequests) {
            observe(this@WifiPasswordDialog, ::dismissDialog)
        }
    }

    private fun dismissDialog(b: Boolean?) {dismissAllowingStateLoss()}

    fun setDialogClickListener(dialogClickListener: WifiPointsBindings.PasswordListener){
        viewModel.setDialogClickListener(dialogClickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_set_password_for_wifi, container, false)
        binding.setWizardModel(viewModel)
        dialog?.window!!.setBackgroundDrawable( ColorDrawable( Color.TRANSPARENT ) )
        onReadyCallback?.invoke()
        observeChanges()
        return binding.root
    }
}
