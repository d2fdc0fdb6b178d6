/*
 * States reported by WebRtcManager to its subscribers.
 */
package com.prilenia.cameras.utils.webrtc

enum class WebRtcStatesEnum {
	WEB_RTC_ALERT,
	WEB_RTC_CONNECTED,
	WEB_RTC_FAILED
}
