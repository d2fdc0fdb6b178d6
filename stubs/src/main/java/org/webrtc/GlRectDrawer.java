// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this drawer draws nothing.
package org.webrtc;

/** The default OpenGL drawer. */
public class GlRectDrawer implements RendererCommon.GlDrawer {
}
