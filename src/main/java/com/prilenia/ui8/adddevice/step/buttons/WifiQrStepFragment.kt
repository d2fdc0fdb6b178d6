/*
 * A Wi-Fi setup wizard step that shows the phone's current network name, asks for location access
 * and warns when the phone is on a cellular connection. When a kit button is handled, it encodes
 * the network name, the password and the encryption type into a QR image in the cache directory.
 * The file path goes into the button's first command before the presenter receives the click.
 * onCreate builds the permission helper, onCreateView inflates the binding, and showStep creates
 * and binds the step view model. onResume then refreshes the network name and runs the cellular
 * and permission checks.
 */
package com.prilenia.ui8.adddevice.step.buttons

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.wifi.SupplicantState
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.dialog.ValueHandler
import com.prilenia.core.viewmodel.FragmentUtils
import com.prilenia.databinding.DeviceSelectionBinding
import com.prilenia.fragments.ConfirmListener
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper
import com.prilenia.ui8.utils.permissions.LocationPermissionView
import com.prilenia.ui8.utils.permissions.PermissionGrantedCallback
import com.prilenia.util.DialogHelper
import com.lordemex.android.R
import com.lordemex.data.application.Injection
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton
import com.lordemex.data.utils.NetworkConnection
import java.io.FileOutputStream

class WifiQrStepFragment : BaseStepFragment<ButtonStepView>(), ButtonStepHost, LocationPermissionView, PermissionGrantedCallback,
    ValueHandler<KitButton>, ConfirmListener {


    private lateinit var binding: DeviceSelectionBinding
    /**
     * Stays null until showStep runs with an attached activity, and handle does nothing while it
     * is null.
     */
    private var stepViewModel: ButtonStepViewModel? = null
    /**
     * Holds the last cellular warning so that a new one dismisses the old one first.
     */
    private var wifiDialog: AlertMessageDialog? = null
    /**
     * Used by confirmAction to start the location permission request.
     */
    private lateinit var handlerPermission: LocationPermissionHelper

    override fun updateCountdown(minutes: Int, seconds: Int) {
        Unit // Not implemented here
    }

    /**
     * Confirming the warning opens the system Wi-Fi settings through close and then dismisses the
     * dialog.
     */
    private fun onWifiDialogAction(dialog: AlertMessageDialog) {
        close()
        dialog.dismiss()
    }

    // Builds the Wi-Fi credentials text (SSID, password, encryption type) encoded in the QR code
    private fun buildWifiQrPayload(password: String): String {
        val wifiManager = Injection.provideContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val scanResults = wifiManager.scanResults

        // The name is empty unless the supplicant reports a completed association. The quotes that
        // WifiInfo puts around the name are removed so it can be compared with ScanResult.SSID,
        // which has none; for example "\"Home\"" becomes Home.
        var ssid = if (wifiInfo.supplicantState == SupplicantState.COMPLETED) wifiInfo.ssid else ""
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }

        // Encryption type of the current network as found in the scan results, -1 when not found
        var encryption = -1
        // The first scan result whose SSID matches decides the encryption, and the loop stops
        // there.
        for (result in scanResults) {
            if (result.SSID != ssid) continue

            val capabilities = result.capabilities
            // WEP is tested first. A network that lists both WPA2- and WPA- must be caught before
            // either single test: "[WPA-PSK][WPA2-PSK]" gives 4, "[WPA2-PSK]" gives 3, and an open
            // network gives 0.
            encryption = when {
                capabilities.contains("WEP") -> 1
                capabilities.contains("WPA2-") && capabilities.contains("WPA-") -> 4
                capabilities.contains("WPA2-") -> 3
                capabilities.contains("WPA-") -> 2
                else -> 0
            }
            break
        }

        // With no matching scan result, 255 is sent. For example, SSID Home, password abc and WPA2
        // give <S>Home</S><P>abc</P><T>3</T>.
        val encodingValue = if (encryption == -1) "255" else encryption.toString()
        return "<S>$ssid</S><P>$password</P><T>$encodingValue</T>"
    }

    private fun createQrBitmap(content: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        val hints = HashMap<EncodeHintType, String>()
        // The UTF-8 hint lets names and passwords outside ASCII be encoded.
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        return try {
            val bitMatrix: BitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are stored row by row, so with width 200 the module at (5, 2) lands
                    // at index 405. Dark modules become black and light ones become -1, which is
                    // opaque white.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) 0x000000 else -0x1
                }
            }
            Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565)
        } catch (e: Exception) {
            // Any encoding or bitmap failure is printed and turned into a null result.
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same completed-state check and quote stripping as buildWifiQrPayload, and feeds the
     * headline in onResume.
     */
    private fun currentSsid(): String {
        val wifiManager = Injection.provideContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
        val wifiInfo = wifiManager.connectionInfo
        var ssid = if (wifiInfo.supplicantState == SupplicantState.COMPLETED) wifiInfo.ssid else ""
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    override fun handle(kitButton: KitButton) {
        // The password is the step view model's subtitle, and nothing is sent while that is
        // missing.
        val password = stepViewModel?.getSubtitle()?.get() ?: return
        val configText = buildWifiQrPayload(password)
        // The QR image is 100 pixels narrower than iconView. If the view has not been laid out
        // yet, its width is 0, the size is negative, and createQrBitmap returns null.
        val size = binding.iconView.width - 100
        val qrBitmap = createQrBitmap(configText, size, size)
        // Each call truncates and rewrites the same cache file. When the bitmap is null, the file
        // is left empty but its path is still passed on.
        val path = context?.cacheDir?.absolutePath
        FileOutputStream("$path/qrImage.png").use { fos ->
            qrBitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
        // Only the first command's second argument receives the image path before the presenter
        // handles the button.
        kitButton.buttonCommand[0].action.secondArgument = "$path/qrImage.png"
        viewModel?.onButtonClick(kitButton)
    }

    fun showCellularWarningDialog() {
        // Dismissing first keeps a single warning on screen when this is called again.
        wifiDialog?.dismiss()
        activity?.let { context ->
            val dialog = AlertMessageDialog(activity)
            dialog.show()
            dialog.setMessageOnly(context.getString(R.string.ui8_connect_to_wifi_from_4g))
            dialog.setOkText(context.getString(R.string.ui7_general_ucase_Settings))
            dialog.setConfirmListener { onWifiDialogAction(dialog) }
            wifiDialog = dialog
        }
    }

    /**
     * Completing the permission flow, a permission message and an error all send the wizard back
     * to its first step.
     */
    override fun onPermissionFlowCompleted() {
        viewModel?.navigateToFirstStep()
    }

    override fun showStep(baseStepItem: BaseStepItem) {
        if (activity != null) {
            // The step view model is created only while activity is non-null.
            stepViewModel = ButtonStepFactory.Companion.build(requireActivity(), baseStepItem, this)
            binding.setHandler(stepViewModel)
        }
    }

    /**
     * Instead of leaving the step, this opens the system Wi-Fi settings.
     */
    override fun close() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun checkCellularConnection() {
        // Reached from requestPermissionsIfNeeded only when location access is already granted.
        if (Injection.provideNetworkConnectionUpdates().getNetworkConnection() == NetworkConnection.Cellular) {
            showCellularWarningDialog()
        }
    }

    override fun confirmAction() {
        // Starts the location permission request with true through the helper built in onCreate.
        handlerPermission.startLocationPermissionRequest(true)
    }

    override fun showPermissionMessage(message: String?) {
        viewModel?.navigateToFirstStep()
    }

    override fun showError(message: Int?) {
        viewModel?.navigateToFirstStep()
    }

    override fun createViewModel(): ButtonStepView? {
        // A presenter is made only when a WizardCallbackHub is found among the parents or the
        // context; otherwise the view model is null.
        val hub = FragmentUtils.findParentOrContext(this, WizardCallbackHub::class.java, false)
        return hub?.let { ButtonStepPresenter(this, it, getStepItem()) }
    }

    override fun onGranted() {
        Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            handlerPermission = LocationPermissionHelper(requireActivity(), this, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_add_device_step_template703,
            container,
            false
        )
        // Binds the presenter here, while the step view model is bound later in showStep.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The headline is refreshed on every resume, so returning from Wi-Fi settings shows the
        // new network.
        stepViewModel?.getHeadline()?.set(currentSsid())
        // With location granted, requestPermissionsIfNeeded checks cellular again. The second
        // dialog then replaces the first through the dismiss in showCellularWarningDialog.
        if (Injection.provideNetworkConnectionUpdates().getNetworkConnection() == NetworkConnection.Cellular) {
            showCellularWarningDialog()
        }
        requestPermissionsIfNeeded()
    }

    fun requestPermissionsIfNeeded() {
        // handlerPermission is set only when activity was non-null in onCreate, so this call assumes
        // that held.
        if (!LocationPermissionHelper.hasLocationAccess(requireActivity())) {
            // Without location access, the warning dialog is shown instead of the cellular check.
            DialogHelper.showLocationWarning(activity, this)
        } else {
            checkCellularConnection()
        }
    }

    companion object {

        fun newInstance(stepItem: BaseStepItem): WifiQrStepFragment {
            val fragment = WifiQrStepFragment()
            // The step item travels in the fragment arguments built by createArguments.
            fragment.arguments = createArguments(stepItem)
            return fragment
        }
    }

}
