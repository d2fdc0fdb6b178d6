/*
 * Builds a barcode scanner over the preview and overlay views when the view is created, then
 * starts it on each resume if camera permission is already granted, or when a request made through
 * requestCameraPermission comes back granted. The fragment is also the scanner's denied-permission
 * handler: it can open this app's system settings page or toast why the camera is needed.
 */
package com.prilenia.uipro.scancode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilenia.databinding.ScanCodeFragmentBinding
import com.prilenia.ui8.addcontroller.qr.permission.PermissionDeniedListener
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanListener
import com.prilenia.ui8.utils.barcodescanner.BarcodeScanner
import com.prilenia.util.Toaster
import com.lordemex.android.R

/**
 * Camera preview that scans codes and hands each one to its parent fragment (or activity) as a
 * ScanCodeListener. The scanner runs while the screen is shown and camera permission is held.
 */
class ScanCodeFragment : Fragment(), BarcodeScanListener, PermissionDeniedListener {

    interface ScanCodeListener {
        fun onCodeScanned(code: String)
    }

    private lateinit var binding: ScanCodeFragmentBinding
    private var barcodeScanner: BarcodeScanner? = null

    /**
     * Looked up on every scan, not cached; a parent fragment that implements the interface wins
     * over the activity, and with neither the code is dropped.
     */
    private val listener: ScanCodeListener?
        get() = parentFragment as? ScanCodeListener ?: activity as? ScanCodeListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanCodeFragmentBinding.inflate(inflater)
        // The fragment itself fills three of the scanner's parameters; a new scanner is made each
        // time the view is created.
        barcodeScanner = BarcodeScanner(
            requireActivity().application, requireContext(), this, this, this,
            binding.mPreview, binding.mOverlay
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without permission nothing starts here; the scanner starts later from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            barcodeScanner?.start()
        }
    }

    /** A null scan result is ignored. */
    override fun onBarcodeScanned(code: String?) {
        code?.let { listener?.onCodeScanned(it) }
    }

    fun requestCameraPermission() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, counts as not granted.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            barcodeScanner?.start()
        }
    }

    override fun onOpenSettings() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", requireContext().packageName, null)
        })
    }

    override fun onRationaleRequested() {
        Toaster.show(R.string.ui8_camera_scanning_permission_reason)
    }

    companion object {
        /**
         * Only results carrying this code start the scanner.
         */
        private const val CAMERA_PERMISSION_REQUEST = 2
    }
}
