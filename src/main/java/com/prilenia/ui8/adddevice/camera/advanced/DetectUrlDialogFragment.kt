/*
 * Shows a modal dialog while the wizard detects a camera's RTSP URL. It injects its view-model
 * factory, binds the layout to a DetectUrlViewModel and watches three LiveData streams. A detected
 * URL goes to the StatusView listener and then the dialog closes. A close event only closes it,
 * and errors go to the toaster logger. Callers attach it through show(), which also stores the
 * listener.
 */
package com.prilenia.ui8.adddevice.camera.advanced

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.prilenia.databinding.DetectUrlDialogBinding
import com.prilenia.ui8.dialog.BaseDialogFragment
import com.prilenia.ui8.di.DependencyProvider
import com.prilenia.util.Logger
import javax.inject.Inject

class DetectUrlDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var detectUrlDialogViewModelFactory: AdvancedSettingsViewModelLazy

    private val viewModel: DetectUrlViewModel by viewModels { detectUrlDialogViewModelFactory }

    private lateinit var binding: DetectUrlDialogBinding

    private var listener: StatusView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        DependencyProvider.instance.injector.inject(this)

        binding = DetectUrlDialogBinding.inflate(inflater)
        // Lets LiveData expressions in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this
        binding.setDetectModel(viewModel)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        observeChanges()
        return binding.root
    }

    private fun observeChanges() {
        // These observers use viewLifecycleOwner, so they are removed together with the view.
        viewModel.rtspUrl.observe(viewLifecycleOwner) {
            listener?.showMessage(it)
            dismissAllowingStateLoss()
        }

        viewModel.getCloseView().observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        viewModel.error().observe(viewLifecycleOwner) {
            Logger.toaster.e(it)
        }
    }

    /**
     * The commit is only scheduled, so the listener assigned below is already set before the
     * fragment creates its view.
     */
    fun show(manager: FragmentManager, tag: String, listener: StatusView) {
        val transaction =  manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()

        this.listener = listener
    }
}
