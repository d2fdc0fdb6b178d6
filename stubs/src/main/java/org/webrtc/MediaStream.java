// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this stream holds the tracks it is given.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** The audio and video tracks of a remote stream. */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
