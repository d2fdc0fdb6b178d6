/*
 * Checks the typed Wi-Fi password, then packs it with the chosen access point's network mode,
 * channel, SSID and security mode into a WirelessPassword. It sends that through
 * HikVisionWifiPasswordSource together with the verification code. Every outcome goes back through
 * the navigator: finish for short input or a failed send, goNext when sending starts, and goBack
 * after success.
 */
package com.prilenia.ui8.adddevice.devicename

import com.prilenia.presenter.BasePresenter
import com.lordemex.data.service.mios.models.controller.AccessPoint
import com.lordemex.data.service.mios.models.controller.PasswordValue
import com.lordemex.data.service.mios.models.controller.WPA
import com.lordemex.data.service.mios.models.controller.WirelessPassword
import com.lordemex.data.service.mios.models.controller.WirelessSecurity
import com.lordemex.domain.setup.HikVisionWifiPasswordSource

class WifiPasswordPresenterImpl(
    private val itemAccessPointItem: AccessPoint,
    private val verificationCode: String,
    view: DeviceNameNavigator
) : BasePresenter<DeviceNameNavigator>(view), DeviceNameView {

    /**
     * Eight characters is the minimum: "abcdefgh" is sent, while "abcdefg" only triggers finish.
     */
    private val minPasswordLength = 8

    override fun submitPassword(valuePassword: String) {
        if (valuePassword.length >= minPasswordLength) {
            // goNext clears any earlier error styling before the request starts.
            presenterView.goNext()
            val wirelessPassword = buildWirelessPassword(valuePassword)
            sendPassword(wirelessPassword)
        } else {
            presenterView.finish()
        }
    }

    private fun buildWirelessPassword(password: String): WirelessPassword {
        val networkMode = itemAccessPointItem.wirelessNetworkMode
        val channel = itemAccessPointItem.channel
        val ssid = itemAccessPointItem.ssid
        val securityMode = itemAccessPointItem.securityMode
        // wpaKeyLength matches the trimmed key, e.g. " abcdefgh " gives sharedKey "abcdefgh" and wpaKeyLength
        // 8.
        val wpa = WPA(sharedKey = password.trim(), wpaKeyLength = password.trim().length)
        val security = WirelessSecurity(
            wpa = wpa,
            securityMode = securityMode
        )
        return WirelessPassword(
            wireless = PasswordValue(
                wirelessNetworkMode = networkMode,
                channel = channel,
                ssid = ssid,
                wirelessSecurity = security
            )
        )
    }

    private fun sendPassword(password: WirelessPassword) {
        // The subscription goes to addSubscription, and the result is routed to onPasswordSent on
        // success or onPasswordSendFailed on error.
        addSubscription(
            executeUseCaseWithLoading(
                HikVisionWifiPasswordSource(verificationCode, password),
                true
            )
                .subscribe(
                    ::onPasswordSent,
                    ::onPasswordSendFailed
                )
        )
    }

    private fun onPasswordSent(@Suppress("UNUSED_PARAMETER") response: Void?) {
        // A success that arrives while the presenter is not started is dropped, and no prompt is
        // opened.
        if (isStarted) {
            presenterView.goBack()
        }
    }

    /**
     * A failed send shows the same error state as a password that is too short.
     */
    private fun onPasswordSendFailed(throwable: Throwable) = presenterView.finish()

}
