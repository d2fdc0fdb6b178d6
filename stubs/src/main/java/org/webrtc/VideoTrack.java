// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this track delivers no frames; it keeps the sinks it is given.
package org.webrtc;

import java.util.LinkedHashSet;
import java.util.Set;

/** A video track of a stream. */
public class VideoTrack {
    private final String id;
    private final Set<VideoSink> sinks = new LinkedHashSet<>();

    public VideoTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
