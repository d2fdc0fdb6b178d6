/*
 * Gives empty bodies for the four callbacks overridden here, so a subclass overrides only those it
 * reacts to.
 */
package com.prilenia.cameras.utils.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * No-op PeerConnection.Observer, like SimpleSdpObserver; subclasses override only the callbacks
 * they need.
 */
public class SimplePeerConnectionObserver implements PeerConnection.Observer {
    /**
     * Unless overridden, each gathered ICE candidate is ignored.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
    }
}
