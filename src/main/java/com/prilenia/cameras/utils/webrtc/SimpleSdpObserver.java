/*
 * No-op WebRTC SdpObserver whose four callbacks ignore every result and failure, letting
 * subclasses override only the callbacks they need.
 */
package com.prilenia.cameras.utils.webrtc;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class SimpleSdpObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String s) {
    }

    @Override
    public void onSetFailure(String s) {
    }
}
